// Stand-in for Applied Energistics 2's IStorageGrid: only what this mod uses.
package appeng.api.networking.storage;

import appeng.api.storage.IStorageMonitorable;

public interface IStorageGrid extends IStorageMonitorable {
}
