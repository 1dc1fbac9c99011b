package com.belrero;

import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.Task;

import common.permissions.request.PermissionChecker;

import f.b_2;

/**
 * Static setters that fill SettingsBackupActivity fields. They must run before the activity uses
 * backupHelper, backupManager, locationHelper or permissionHelper.
 */
public final class SettingsBackupInjector implements b_2<SettingsBackupActivity> {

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
