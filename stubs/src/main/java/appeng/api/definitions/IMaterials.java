// Stand-in for Applied Energistics 2's IMaterials: only what this mod uses.
package appeng.api.definitions;

public interface IMaterials {
	IItemDefinition certusQuartzCrystal();

	IItemDefinition certusQuartzCrystalCharged();

	IItemDefinition blankPattern();
}
