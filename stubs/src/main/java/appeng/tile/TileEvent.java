// Stand-in for Applied Energistics 2's TileEvent: only what this mod uses.
package appeng.tile;

import appeng.tile.events.TileEventType;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TileEvent {
	TileEventType value();
}
