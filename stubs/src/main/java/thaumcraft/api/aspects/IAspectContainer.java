// Stand-in for Thaumcraft 4's IAspectContainer: only what this mod uses.
package thaumcraft.api.aspects;

public interface IAspectContainer {
	AspectList getAspects();

	void setAspects(AspectList aspects);

	boolean doesContainerAccept(Aspect tag);

	int addToContainer(Aspect tag, int amount);

	boolean takeFromContainer(Aspect tag, int amount);

	boolean takeFromContainer(AspectList ot);

	boolean doesContainerContainAmount(Aspect tag, int amount);

	boolean doesContainerContain(AspectList ot);

	int containerContains(Aspect tag);
}
