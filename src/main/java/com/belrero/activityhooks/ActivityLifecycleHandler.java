package com.belrero.activityhooks;

import android.content.Intent;

/**
 * Receives start, stop and activity-result callbacks for one activity.
 */
public interface ActivityLifecycleHandler {

    void onStart();

    void onStop();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Restores from a backup on device storage.
     */
    void restoreFromDevice();

    /**
     * Restores from a backup document chosen in the system picker.
     */
    void restoreFromDocuments();
}
