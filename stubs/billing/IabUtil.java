package billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing backend (Google Play billing, not served). It answers unpaid:
 * no product is owned, subscriptions are unsupported and a purchase flow buys nothing.
 */
public class IabUtil implements BillingService {

    @Override
    public void dispose() {
    }

    @Override
    public void startSetup(SetupListener setupListener) {
    }

    @Override
    public void launchPurchaseFlow(Activity activity, String sku, int purchaseResultCode,
                                   PurchaseListener purchaseListener, String extra) {
        Log.d("IABUtil", "Billing is not available here; nothing bought: " + sku);
    }

    @Override
    public boolean isSubscriptionSupported() {
        return false;
    }

    @Override
    public List<String> queryPurchasedSkus() {
        return new ArrayList<>();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
