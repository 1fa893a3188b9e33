// Stand-in for the AE2 fork's ICraftingPatternDetailsExtension: the crafting grid size of a pattern.
package appeng.apiext;

public interface ICraftingPatternDetailsExtension {
	int getCraftingMatrixWidth();

	int getCraftingMatrixHeight();
}
