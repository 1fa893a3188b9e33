// Stand-in for Applied Energistics 2's MENetworkPowerStatusChange: only what this mod uses.
package appeng.api.networking.events;

public class MENetworkPowerStatusChange extends MENetworkEvent {
}
