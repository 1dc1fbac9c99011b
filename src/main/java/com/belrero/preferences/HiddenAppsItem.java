/*
 * A settings row that lists hidden apps in its summary and, on click, opens the app picker
 * preselected with them under request code 2442. The picker's result is a JSON array of flattened
 * component names. It replaces the stored hidden set, notifies listeners of the change and asks
 * the row to update.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belrero.AppSettings;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.SettingsAppPickerActivity;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class HiddenAppsItem extends SettingsItem {

    protected AppSettings prefs;

    protected HiddenAppsItem(SettingsHost accessor) {
        super(accessor);
        LauncherComponent launcherComponent = RocketInjector.getComponent(accessor);
        launcherComponent.inject(this);
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host) {
            super(new HiddenAppsItem(host));
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2442) {
            // Cancelled results leave the set alone; the request is still claimed below.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String resultData = data.getStringExtra("com.pellevan.picker.RESULT");
                    if (resultData == null) {
                        Log.e("HiddenAppsSettings", "returned null result with status OK");
                        return true;
                    }

                    JSONArray hiddenApps = new JSONArray(resultData);
                    // This checks the raw string's length, so an empty array "[]" (length 2)
                    // passes and clears every hidden app.
                    if (resultData.length() > 0) {
                        Set<String> hiddenKeys = new HashSet<>();
                        for (int i = 0; i < hiddenApps.length(); i++) {
                            // Each entry is a flattened component name turned back into the key
                            // form the preferences use.
                            ComponentName cn = ComponentName.unflattenFromString(hiddenApps.getString(i));
                            hiddenKeys.add(AppSettings.toKey(cn));
                        }
                        prefs.setHiddenApps(hiddenKeys);
                        prefs.notifyHiddenAppsChanged();
                        requestUpdate();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the stored set stays as it was.
                    Log.e("HiddenAppsSettings", e.getMessage(), e);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The hidden apps by name, sorted; no summary while none is hidden. An app that is no longer
     * installed is left out.
     */
    @Override
    public CharSequence getSummaryText() {
        PackageManager pm = host.getActivity().getPackageManager();
        List<String> names = new ArrayList<>();
        for (String key : prefs.getHiddenApps()) {
            try {
                names.add(pm.getActivityInfo(AppSettings.getCNameForKey(key), 0).loadLabel(pm).toString());
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("HiddenAppsSettings", "not installed: " + key);
            }
        }
        // Sorted by label, so the summary order does not follow the stored set's order.
        Collections.sort(names);
        return names.isEmpty() ? null : TextUtils.join(", ", names);
    }

    @Override
    public boolean onItemClick(View view) {
        // The clicked view's context must be an Activity, since it starts the picker.
        Activity activity = (Activity) view.getContext();

        SettingsAppPickerActivity.PickerIntentBuilder builder = new SettingsAppPickerActivity.PickerIntentBuilder(activity);
        builder.setTitle(getTitle().toString());
        // The picker requires a purchase, gets the third entry of the upgrade titles array, and
        // checks the feature under this item's key.
        builder.setPurchaseRequired(true, host.getResources().getStringArray(ArrayRes.app_drawer_upgrade_ad_titles)[2]);
        builder.setPurchaseFeature(getKey());

        Set<String> excludedKeys = prefs.getHiddenApps();
        java.util.List<String> flattenedCnames = new java.util.ArrayList<>();
        // Stored keys are turned back into flattened component names, the same form the picker
        // returns, so currently hidden apps show as selected.
        for (String key : excludedKeys) {
            flattenedCnames.add(AppSettings.getCNameForKey(key).flattenToString());
        }
        builder.setSelectedItems(flattenedCnames);

        activity.startActivityForResult(builder.build(), 2442);
        return true;
    }
}
