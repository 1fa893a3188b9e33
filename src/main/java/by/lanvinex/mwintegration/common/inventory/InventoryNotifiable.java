/*
 * Inventory that forwards each change notification to a listener supplied at construction.
 */
package by.lanvinex.mwintegration.common.inventory;

import by.lanvinex.basicfml.inventory.Inventory;

public class InventoryNotifiable extends Inventory {

    private InventoryNotifiableListener listener;

    public InventoryNotifiable(InventoryNotifiableListener listener, int inventorySize) {
        super(inventorySize);
        this.listener = listener;
    }

    public InventoryNotifiable(InventoryNotifiableListener listener,
                               String inventoryName, int inventorySize) {
        super(inventoryName, inventorySize);
        this.listener = listener;
    }

    /**
     * Replaces the inherited change hook without calling super. With a null listener, the hook
     * does nothing.
     */
    @Override
    public void func_70296_d() {
        if (this.listener != null)
            this.listener.onInventoryNotified();
    }

    public interface InventoryNotifiableListener {

        /**
         * Does nothing unless the listener overrides it.
         */
        default void onInventoryNotified() {}
    }
}
