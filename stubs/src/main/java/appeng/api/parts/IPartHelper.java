// Stand-in for Applied Energistics 2's IPartHelper: only what this mod uses.
package appeng.api.parts;

public interface IPartHelper {
	void setItemBusRenderer(IPartItem i);
}
