package common.core.billing;

/**
 * Listens to a BillingHelper. It has no events to hear yet: purchases are read back through
 * IabProducts.
 */
public interface BillingListener {
}
