// Stand-in for NotEnoughItems' TaggedInventoryArea: a type only, as this mod uses it.
package codechicken.nei.api;

public class TaggedInventoryArea {
}
