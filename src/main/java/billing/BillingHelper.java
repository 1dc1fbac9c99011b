/*
 * Wraps the injected BillingService for one Activity. The constructor fetches the service and
 * starts its setup, and launchPurchase starts a purchase flow from that Activity.
 * handleActivityResult must be fed the Activity's results so the service can finish the flow.
 * After dispose the service reference is null, so result handling then returns false, and the
 * other calls need the service still in place.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.launcher.LauncherUtils;

import com.belrero.injection.RocketInjector;

import common.core.billing.BillingListener;

public class BillingHelper {

    BillingService.PurchaseListener purchaseListener;

    private Activity activity;

    private BillingService billingService;

    public BillingHelper(Activity activity, BillingListener callback, String[] skus) {
        new InventoryListener() {};
        purchaseListener = new BillingService.PurchaseListener() {};

        this.activity = activity;
        billingService = RocketInjector.getComponent(activity).getActionBuilder();

        Log.d("AL3Iab", "Starting setup.");

        billingService.startSetup(new BillingService.SetupListener() {

        });
    }

    /**
     * Call when you're done with billing
     */
    public void dispose() {
        Log.d("AL3Iab", "Destroying helper.");
        if (billingService != null) {
            billingService.dispose();
            billingService = null;
        }
    }

    public void launchPurchase(String sku) {
        // 5661 is passed as the flow's request code, and a fresh random UUID is passed as the
        // extra string for each purchase.
        billingService.launchPurchaseFlow(activity, sku, 5661, purchaseListener, LauncherUtils.randomUuidV4());
    }

    /**
     * Handles onActivityResult for billing.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("AL3Iab", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        if (billingService == null) {
            return false;
        }
        if (billingService.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("AL3Iab", "onActivityResult handled by IABUtil.");
            return true;
        } else {
            return false;
        }
    }

    public boolean isSubscriptionSupported() {
        return billingService.isSubscriptionSupported();
    }

}
