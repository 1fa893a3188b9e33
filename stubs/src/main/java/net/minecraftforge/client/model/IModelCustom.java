// Stand-in for Forge's IModelCustom: only what this mod uses.
package net.minecraftforge.client.model;

public interface IModelCustom {
	void renderAll();

	void renderPart(String partName);
}
