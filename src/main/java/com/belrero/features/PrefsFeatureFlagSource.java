package com.belrero.features;

import android.content.SharedPreferences;

import app.device.flags.Constants;

import com.belrero.IabProducts;
import com.belrero.LazyProducts;

/**
 * Feature flags without a remote source: no feature is switched on remotely and no trial is
 * running, so features follow the purchases alone. isPurchased asks the store's answer (IabProducts),
 * which is unpaid unless a purchase was really made.
 */
public class PrefsFeatureFlagSource implements FeatureFlagSource {

    private final SharedPreferences prefs;
    private final LazyProducts products;

    public PrefsFeatureFlagSource(SharedPreferences prefs, LazyProducts products) {
        this.prefs = prefs;
        this.products = products;
    }

    @Override
    public boolean isTrialActive() {
        return false;
    }

    @Override
    public boolean isPurchased() {
        return products.getProducts().isPlus();
    }

    @Override
    public boolean isEnabled(String featureNameId) {
        return false;
    }

    /**
     * The id the user gave for crash reports, or null.
     */
    @Override
    public String getAccountId() {
        String email = prefs.getString("preference_crash_tracking_email", null);
        return "none".equals(email) ? null : email;
    }

    @Override
    public String getUserTier() {
        return isPurchased() ? "plus" : "free";
    }

    @Override
    public boolean isDebugBuild() {
        return Constants.isDebug();
    }

    @Override
    public boolean isForced() {
        return false;
    }

    /**
     * No remote source picks another product, so Plus is sold as the plain Plus product.
     */
    @Override
    public String getPlusSku() {
        return IabProducts.productIds[0];
    }

    /**
     * Read from the preferences and purchases, which are at hand from the start.
     */
    @Override
    public boolean isLoaded() {
        return true;
    }
}
