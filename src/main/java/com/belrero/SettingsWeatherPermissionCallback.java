package com.belrero;

import android.content.Intent;
import android.net.Uri;

import com.belrero.injection.StringResources;
import com.belrero.weatherwidget.util.LocationUtil;

import app.device.flags.Constants;

import common.permissions.request.PermissionCallback;

/**
 * Handles the result of the location permission request for SettingsWeatherActivity.
 */
class SettingsWeatherPermissionCallback extends PermissionCallback {
    final SettingsWeatherActivity activity;

    SettingsWeatherPermissionCallback(SettingsWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Granting permission turns weather on if it is off; if it is already on, it is left as
        // is.
        if (!activity.settingsController.isWeatherEnabled()) {
            activity.settingsController.setWeatherEnabled(true);
        }

        // Remove the permission item and clear the loading state
        activity.removeItem(activity.permissionItem);
        activity.weatherWidget.setLoading(false);

        // The last known location is requested only while no pref_weather_widget_units unit has
        // been chosen.
        if (activity.settingsController.getString("pref_weather_widget_units", null) == null) {
            LocationUtil.getLastLocation(activity, activity);
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        // Show a generic error message with an option to open system settings page for this app
        activity.showLocationSnackbar(
                StringResources.permission_denied_message_location,
                StringResources.title_settings,
                v -> {
                    // Opens this app's details page in system settings. The package name goes in
                    // the URI, and the activity starts in a new task.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", Constants.getAppId(), null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                });
    }
}
