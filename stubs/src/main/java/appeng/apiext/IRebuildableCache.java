// Stand-in for the AE2 fork's IRebuildableCache: only what this mod uses.
package appeng.apiext;

public interface IRebuildableCache {
	void rebuildCache();
}
