// Stand-in for Applied Energistics 2's MENetworkCellArrayUpdate: only what this mod uses.
package appeng.api.networking.events;

public class MENetworkCellArrayUpdate extends MENetworkEvent {
}
