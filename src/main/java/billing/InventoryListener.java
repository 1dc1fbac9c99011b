package billing;

/**
 * Told when the billing backend has listed the owned products. It has no events to hear yet:
 * IabProducts queries them itself.
 */
public interface InventoryListener {
}
