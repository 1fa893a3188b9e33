// Stand-in for Applied Energistics 2's MENetworkEventSubscribe: only what this mod uses.
package appeng.api.networking.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MENetworkEventSubscribe {
}
