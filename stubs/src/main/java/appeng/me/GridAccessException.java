// Stand-in for Applied Energistics 2's GridAccessException: only what this mod uses.
package appeng.me;

public class GridAccessException extends Exception {
}
