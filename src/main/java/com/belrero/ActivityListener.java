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
}
