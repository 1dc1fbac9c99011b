package com.belrero.onboarding;

import android.content.SharedPreferences;

/**
 * Whether the companion app's promotion still waits to be shown; opening its sheet clears it.
 */
public class ActionDashPromo {
    private final SharedPreferences prefs;

    public ActionDashPromo(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setPending(boolean pending) {
        prefs.edit().putBoolean("pref_actiondash_promo_pending", pending).apply();
    }
}
