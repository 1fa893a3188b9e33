/*
 * An AE2 action source that reports itself as a machine on every call.
 */
package by.lanvinex.mwicontent.ae2.util;

import appeng.api.networking.security.BaseActionSource;

public final class TileEntityActionSource extends BaseActionSource
{
	public boolean isMachine()
	{
		return true;
	}
}
