/*
 * Builds the backup screen with rows for import, export, restore, the current backup status and
 * restoring the default layout. Export and restore both start in showSourceDialog, where the user
 * chooses device storage or a document. The fields are filled by injection at the top of
 * populateItems, which creates restoreHelper from them. Activity results go to restoreHelper
 * first, then to the export branch for request code 55, and otherwise to the base class.
 * Permission results are passed on to permissionHelper.
 */
package com.belrero;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.belrero.injection.ArrayRes;
import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.activityhooks.Task;
import com.belrero.activityhooks.ActivityHandlerConfig;
import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.ActivityLifecycleHandler;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

import app.permissions.PermissionChecker;

import java.util.ArrayList;

public class SettingsBackupActivity extends SettingsBaseActivity implements ActivityHandlerConfig {
    PermissionChecker permissionHelper;
    ActivityHandlerFactory activityHandlerFactory;
    Task backupManager;
    ShortcutLauncher backupHelper;

    private ActivityLifecycleHandler restoreHelper;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_backup_and_restore_title);
    }

    /**
     * Runs the device option directly on API 18 and below. Otherwise it shows a dialog whose two
     * views run the matching Runnable when tapped.
     */
    void showSourceDialog(int title, Runnable onDeviceRunnable, Runnable onDocumentsRunnable) {
        if (Build.VERSION.SDK_INT <= 18) { // no document picker below API 19 - use device storage
            onDeviceRunnable.run();
            return;
        }
        // Inflated without a parent because the view becomes the dialog's content.
        View sourceView = LayoutInflater.from(this).inflate(LayoutIds.view_settings_backup_location, null);
        sourceView.findViewById(ViewIds.backup_source_device).setOnClickListener(v -> onDeviceRunnable.run());
        sourceView.findViewById(ViewIds.backup_source_documents).setOnClickListener(v -> onDocumentsRunnable.run());

        DialogBuilder.DialogBuilderImpl sourceDialog = new DialogBuilder.DialogBuilderImpl(this);
        sourceDialog.setTitle(title);
        sourceDialog.setView(sourceView);
        sourceDialog.create().show();
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        // Injection has to happen first: activityHandlerFactory, permissionHelper and
        // backupHelper are all used below.
        RocketComponentFactory.getComponent(this).inject(this);
        // Created only after injection, since it needs activityHandlerFactory. This activity
        // serves as both the context and the handler config.
        restoreHelper = activityHandlerFactory.create(this, this);

        SettingsItem.SettingsItemBuilder importItem = new SettingsItem.SettingsItemBuilder(this);
        importItem.setTitleRes(StringResources.preference_import_title);
        importItem.setSummaryRes(StringResources.preference_import_summary);
        // The import row does no work here: it finishes with RESULT_OK so the calling screen can
        // act on the result.
        importItem.setClickListener(v -> finishWithResult());
        items.add(importItem.build());

        items.add(preferenceFactory.createDivider(this));

        SettingsItem.SettingsItemBuilder backupItem = new SettingsItem.SettingsItemBuilder(this);
        backupItem.setTitle(getString(StringResources.preference_backup_export_title));
        backupItem.setSummary(getString(StringResources.preference_backup_export_summary));
        // Exporting to the device first asks for storage permissions, and SettingsBackupPermissionCallback
        // continues once they are answered. Exporting to a document opens the picker under request
        // code 55.
        backupItem.setClickListener(v -> showSourceDialog(StringResources.backup_source_title,
                () -> permissionHelper.requestPermissions(this, getResources().getStringArray(ArrayRes.permissions_storage), new SettingsBackupPermissionCallback(this)),
                () -> {
                    if (Build.VERSION.SDK_INT >= 19) {
                        backupHelper.pickExportDocument(this, 55);
                    }
                }));
        items.add(backupItem.build());

        SettingsItem.SettingsItemBuilder restoreItem = new SettingsItem.SettingsItemBuilder(this);
        restoreItem.setTitleRes(StringResources.preference_backup_restore_title);
        restoreItem.setSummaryRes(StringResources.preference_backup_restore_summary);
        restoreItem.setClickListener(v -> showSourceDialog(StringResources.backup_source_title, restoreHelper::restoreFromDevice, restoreHelper::restoreFromDocuments));
        items.add(restoreItem.build());

        // The status is read once, when the rows are built, so it shows a new value only after the
        // list is rebuilt.
        items.add(preferenceFactory.createBackupStatusItem(this, backupHelper.getBackupStatus()));

        items.add(preferenceFactory.createDivider(this));

        SettingsItem.SettingsItemBuilder layoutItem = new SettingsItem.SettingsItemBuilder(this);
        layoutItem.setTitleRes(StringResources.preference_restore_default_layout_title);
        layoutItem.setSummaryRes(StringResources.preference_restore_default_layout_summary);
        // Restoring the default layout is handed to backupHelper, and SettingsBackupCallbacks
        // receives the outcome.
        layoutItem.setClickListener(v -> backupHelper.restoreDefaultLayout(this, new SettingsBackupCallbacks(this)));
        items.add(layoutItem.build());
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true return means restoreHelper consumed the result, so it reaches neither the export
        // branch nor super.
        if (restoreHelper.onActivityResult(requestCode, resultCode, data))
            return;

        // Request code 55 exports only on RESULT_OK with data; a cancel does nothing. Results with
        // this code never reach super.
        if (requestCode == 55) {
            if (resultCode == RESULT_OK && data != null)
                backupHelper.exportToDocument(this, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super so that permissionHelper, which holds the callback given to
        // requestPermissions, can react to the answer.
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }
}
