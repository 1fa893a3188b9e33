/*
 * Optional factories for an integration's side-specific proxies, each given the ContentManager.
 * Both return null by default, and the client factory exists only on the client side.
 */
package by.lanvinex.mwintegration.common.integrations;

import by.lanvinex.basicfml.util.IProxy;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

public interface IntegrationProxy {

    @SideOnly(Side.CLIENT)
    default IProxy createClientProxy(ContentManager manager) {
        return null;
    }

    default IProxy createServerProxy(ContentManager manager) {
        return null;
    }
}
