// Stand-in for Applied Energistics 2's INetworkInfo: only what this mod uses.
package appeng.core.sync.network;

public interface INetworkInfo {
}
