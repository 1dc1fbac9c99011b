/*
 * Analytics events of the settings. Each method writes one debug line, with its arguments in plain
 * text, under the tag "Analytics".
 */
package com.belrero.analytics;

import android.util.Log;

/**
 * Analytics events of the settings screens. No analytics service is part of this program: the
 * delegate writes each event to the log.
 */
public interface AnalyticsContract {

    class Delegate {
        private static final String TAG = "Analytics";

        /**
         * Source and type are written as "source/type"; for example, source 2, type 1 and message
         * "cancelled" log "purchase request error 2/1: cancelled".
         */
        public void onPurchaseRequestTriggerError(int purchaseSource, int purchaseType, String message) {
            Log.d(TAG, "purchase request error " + purchaseSource + "/" + purchaseType + ": " + message);
        }

        /**
         * The delay is logged in milliseconds along with the product id.
         */
        public void onPurchaseRequestTriggerStart(int purchaseSource, int purchaseType, String sku, long delay) {
            Log.d(TAG, "purchase request " + purchaseSource + "/" + purchaseType + " " + sku + " after " + delay + " ms");
        }

        /** The Plus upgrade was shown. */
        public void track() {
            Log.d(TAG, "upgrade shown");
        }

        public void onUpgradeCancel(int purchaseSource, long duration) {
            Log.d(TAG, "upgrade cancelled " + purchaseSource + " after " + duration + " ms");
        }

        public void onSearchEngineChanged(String engine) {
            Log.d(TAG, "search engine " + engine);
        }

        public void onQuickbarListValidateFailure() {
            Log.d(TAG, "quickbar list failed validation");
        }

        /**
         * The referrer is logged as a raw number; AnalyticsDefinitions turns the same number into
         * the store label "settings_" + referrer.
         */
        public void onAdaptivePackInstallSelection(int referrer) {
            Log.d(TAG, "adaptive pack install " + referrer);
        }

        public void onAdaptivePackUpsellImpression(int referrer) {
            Log.d(TAG, "adaptive pack upsell shown " + referrer);
        }

        public void sendTestEvent(String message) {
            Log.d(TAG, "test event: " + message);
        }
    }
}
