// Stand-in for Applied Energistics 2's MENetworkChannelsChanged: only what this mod uses.
package appeng.api.networking.events;

public class MENetworkChannelsChanged extends MENetworkEvent {
}
