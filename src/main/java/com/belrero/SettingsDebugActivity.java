/*
 * Shows the debug screen, whose rows come from preferenceFactory.createDebugItem, and exposes two
 * public click listeners. One listener collects launchable apps and hands a sorted text list to a
 * mail chooser. The other shows whether the notification listener is connected and can ask for its
 * service to restart. onActivityResult saves the chosen account name for request code 23346.
 */
package com.belrero;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Toast;

import com.belrero.injection.StringResources;
import com.belrero.notificationlistener.NotificationListenerInjector;
import com.belrero.notificationlistener.NotificationService;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsDebugActivity extends SettingsBaseActivity {

    /**
     * Queries every activity matching MAIN with the LAUNCHER category. Entries without activity
     * info or a package name are skipped, and the rest are sorted with TitleComparator before
     * being written out.
     */
    public final View.OnClickListener sendAppListClickListener = v -> {
        ItemListHolder holder = new ItemListHolder();

        final PackageManager pm = getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);

        holder.items = new ArrayList<>();

        for (ResolveInfo app: apps) {
            if(app.activityInfo == null || app.activityInfo.packageName == null) {
                continue;
            }

            ComponentName location = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);

            // add entry to launcher holder
            AppEntry entry = new AppEntry(location, app.loadLabel(pm).toString());
            holder.items.add(entry);
        }

        Collections.sort(holder.items, new TitleComparator());

        String packageList = "";

        for (AppEntry entry : holder.items) {
            // Each app adds one line of the form "[Camera] com.example.camera", so an app with
            // several launcher activities appears once per activity.
            packageList += "[" + entry.label + "] " + entry.componentName.getPackageName() + "\n";
        }

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@mail.example"});
        // The count in the subject is the number of entries kept after skipping.
        i.putExtra(Intent.EXTRA_SUBJECT, "Requested user app list (" + holder.items.size() + " in total)");
        i.putExtra(Intent.EXTRA_TEXT   , packageList);
        try {
            // Catching ActivityNotFoundException leaves the screen as it is when no app can handle
            // the chooser.
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // no app can handle the mail intent
        }
    };

    public final View.OnClickListener reconnectClickListener = v -> {
        DialogBuilder.DialogBuilderImpl dlgBuilder = new DialogBuilder.DialogBuilderImpl(this);
        // The title shows the static flag as it was when the dialog opened; it is not updated
        // afterwards.
        dlgBuilder.setTitle("Is connected: " + NotificationService.isListenerConnected);
        dlgBuilder.setMessage("Forcibly try and re-connect to NotificationListener?");

        dlgBuilder.setPositiveButton(getString(android.R.string.ok), (di, i) -> {
            Activity activity = getActivity();
            // OK asks the notification service manager to restart the service and then shows a
            // toast.
            NotificationListenerInjector.getComponent(activity).notificationServiceManager().tryAndTriggerServiceRestart();
            Toast.makeText(activity, "Attempted to re-connect to NotificationListener", Toast.LENGTH_LONG).show();
        });

        dlgBuilder.create().show();
    };

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_debug_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.addAll(preferenceFactory.createDebugItem(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the chosen account name is stored; any other result code stores "none".
        if (requestCode == 23346) {
            settingsController.putString("preference_crash_tracking_email", resultCode == Activity.RESULT_OK ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : "none");
        }
    }

}
