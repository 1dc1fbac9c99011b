package billing;

import android.app.Activity;
import android.content.Intent;

/**
 * Abstraction over the in-app billing backend, obtained through the injector.
 */
public interface BillingService {

    /**
     * Releases the backend; BillingHelper drops its reference afterwards.
     */
    void dispose();

    void startSetup(SetupListener setupListener);

    void launchPurchaseFlow(Activity activitiy, String sku, int purchaseResultCode,
                            PurchaseListener purchaseListener, String extra);

    interface PurchaseListener {
    }

    interface SetupListener {
    }

    boolean isSubscriptionSupported();

    /**
     * @return The ids of the products the user owns.
     */
    java.util.List<String> queryPurchasedSkus();

    /**
     * @return Whether the result was handled.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
