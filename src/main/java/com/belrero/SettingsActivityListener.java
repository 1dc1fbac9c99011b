package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pellevan.settings.SettingsActivity;

import java.lang.ref.WeakReference;

/**
 * Tracks the settings screen in front. notifyChanged rebuilds that screen's rows so they show
 * values changed elsewhere (by a picker, for example).
 */
public class SettingsActivityListener implements ActivityListener {

    private WeakReference<Activity> current = new WeakReference<>(null);

    @Override
    public void attachActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void notifyChanged() {
        Activity activity = current.get();
        if (activity instanceof SettingsActivity && !activity.isFinishing()) {
            ((SettingsActivity) activity).refreshItems();
        }
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted.
     */
    @Override
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
