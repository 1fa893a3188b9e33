// Stand-in for Applied Energistics 2's ISimplifiedBundle: only what this mod uses.
package appeng.api.parts;

public interface ISimplifiedBundle {
}
