// Stand-in for Applied Energistics 2's IDefinitions: only what this mod uses.
package appeng.api.definitions;

public interface IDefinitions {
	IMaterials materials();
}
