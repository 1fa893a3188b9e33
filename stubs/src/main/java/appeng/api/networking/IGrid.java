// Stand-in for Applied Energistics 2's IGrid: only what this mod uses.
package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid {
	MENetworkEvent postEvent(MENetworkEvent ev);
}
