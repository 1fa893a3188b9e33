// Stand-in for Applied Energistics 2's AEApi: only what this mod uses.
package appeng.api;

import appeng.core.Api;

public final class AEApi {
	public static IAppEngApi instance() {
		return Api.INSTANCE;
	}
}
