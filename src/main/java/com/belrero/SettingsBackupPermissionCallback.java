/*
 * Handles the storage-permission result for the backup screen: a grant launches the activity's
 * backup helper, and a denial shows a long snackbar above the navigation bar using the activity's
 * insets.
 */
package com.belrero;

import com.belrero.injection.StringResources;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.google.android.material.snackbar.Snackbar;

import common.permissions.request.PermissionCallback;

class SettingsBackupPermissionCallback extends PermissionCallback {

    final SettingsBackupActivity activity;

    SettingsBackupPermissionCallback(SettingsBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.backupHelper.launch(activity);
    }

    @Override
    public void onPermissionDenied(String message) {
        // The message argument is not shown; the text comes from the storage-required string
        // resource.
        SnackbarInsetsKt.showAboveNavBar(Snackbar.make(
                activity.coordinatorView, StringResources.permission_storage_required_backups, Snackbar.LENGTH_LONG), activity.screenInsets
        );
    }
}
