// Stand-in for NotEnoughItems' VisiblityData: only what this mod uses.
package codechicken.nei;

public class VisiblityData {
	public boolean showSubsetDropdown = true;
	public boolean showUtilityButtons = true;
}
