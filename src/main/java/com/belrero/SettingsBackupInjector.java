/*
 * Fills the four collaborators of a SettingsBackupActivity by writing its fields directly, one
 * static method per field, with no checks; a null argument is stored as is, and a second call
 * keeps only the last value.
 */
package com.belrero;

import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.Task;

import app.permissions.PermissionChecker;


/**
 * Static setters that fill SettingsBackupActivity fields. They must run before the activity uses
 * backupHelper, backupManager, activityHandlerFactory or permissionHelper.
 */
public final class SettingsBackupInjector {

    /**
     * SettingsBackupPermissionCallback launches this helper once storage permission is granted, so
     * it has to be set before that.
     */
    public static void injectBackupHelper(SettingsBackupActivity instance, ShortcutLauncher backupHelper) {
        instance.backupHelper = backupHelper;
    }

    public static void injectBackupManager(SettingsBackupActivity instance, Task backupManager) {
        instance.backupManager = backupManager;
    }

    public static void injectActivityHandlerFactory(SettingsBackupActivity instance, ActivityHandlerFactory activityHandlerFactory) {
        instance.activityHandlerFactory = activityHandlerFactory;
    }

    public static void injectPermissionHelper(SettingsBackupActivity instance, PermissionChecker permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
}
