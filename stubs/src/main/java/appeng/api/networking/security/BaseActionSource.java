// Stand-in for Applied Energistics 2's BaseActionSource: only what this mod uses.
package appeng.api.networking.security;

public class BaseActionSource {
	public boolean isMachine() {
		return false;
	}
}
