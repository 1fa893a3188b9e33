// Stand-in for Applied Energistics 2's IBoxProvider: only what this mod uses.
package appeng.api.parts;

public interface IBoxProvider {
}
