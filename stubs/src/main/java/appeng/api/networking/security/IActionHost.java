// Stand-in for Applied Energistics 2's IActionHost: only what this mod uses.
package appeng.api.networking.security;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;

public interface IActionHost extends IGridHost {
	IGridNode getActionableNode();
}
