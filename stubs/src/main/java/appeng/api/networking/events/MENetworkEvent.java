// Stand-in for Applied Energistics 2's MENetworkEvent: only what this mod uses.
package appeng.api.networking.events;

public class MENetworkEvent {
}
