package com.belrero;

import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.Task;

import app.permissions.PermissionChecker;


/**
 * Static setters that fill SettingsBackupActivity fields. They must run before the activity uses
 * backupHelper, backupManager, locationHelper or permissionHelper.
 */
public final class SettingsBackupInjector {

    public static void injectBackupHelper(SettingsBackupActivity instance, ShortcutLauncher backupHelper) {
        instance.backupHelper = backupHelper;
    }

    public static void injectPrefs(SettingsBackupActivity instance, Task prefs) {
        instance.backupManager = prefs;
    }

    public static void injectCloud(SettingsBackupActivity instance, ActivityHandlerFactory cloud) {
        instance.locationHelper = cloud;
    }

    public static void injectNavigator(SettingsBackupActivity instance, PermissionChecker navigator) {
        instance.permissionHelper = navigator;
    }
}
