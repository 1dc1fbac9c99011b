package com.belrero;

import android.app.Activity;

/**
 * Handler for attaching activities
 */

public interface ActivityListener {

    /**
     * Called with the activity being attached to the implementation.
     */
    void attachActivity(Activity activity);

    /**
     * Tells the attached screens that settings changed, so they rebind their rows.
     */
    void notifyChanged();

    /**
     * Opens the system's page for this app, where permissions can be granted.
     */
    void openAppSettings(Activity activity);
}
