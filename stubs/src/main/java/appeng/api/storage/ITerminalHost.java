// Stand-in for Applied Energistics 2's ITerminalHost: only what this mod uses.
package appeng.api.storage;

import appeng.api.util.IConfigurableObject;

public interface ITerminalHost extends IStorageMonitorable, IConfigurableObject {
}
