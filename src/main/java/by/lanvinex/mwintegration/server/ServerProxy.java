/*
 * Server-side IProxy implementation that declares no members of its own.
 */
package by.lanvinex.mwintegration.server;

import by.lanvinex.basicfml.util.IProxy;

public class ServerProxy
implements IProxy
{
}
