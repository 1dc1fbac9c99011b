/*
 * Factory contract that builds a lifecycle handler for a given activity and configuration.
 */
package com.belrero.activityhooks;

import android.app.Activity;

public interface ActivityHandlerFactory {

    ActivityLifecycleHandler create(Activity activity, ActivityHandlerConfig config);
}
