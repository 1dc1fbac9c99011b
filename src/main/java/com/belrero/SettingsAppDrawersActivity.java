/*
 * Shows the app drawers settings screen, whose rows come from preferenceFactory.createDrawerItem,
 * and routes activity results back into those rows.
 */
package com.belrero;

import android.content.Intent;
import android.os.Bundle;

import com.belrero.injection.StringResources;
import com.belrero.injection.RocketInjector;
import com.belrero.preferences.HiddenAppsItem;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsAppDrawersActivity extends SettingsBaseActivity {

    public HiddenAppsItem resultHandler;
    public SettingsItem preferenceItem;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_app_drawers_settings_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        preferenceFactory.createDrawerItem(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The checks run in order and at most one branch acts. A switch or full-screen list result
        // rebuilds every row. Otherwise resultHandler may consume the result. Request code 5522
        // with RESULT_OK notifies activityListener. Request code 1222 refreshes only
        // preferenceItem, when it is set.
        if(SettingsSwitchActivity.isSwitchResultOk(requestCode, resultCode, data) || SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data)) {
            refreshItems();
        } else if(resultHandler.onActivityResult(requestCode, resultCode, data)) {
            return;
        } else if(requestCode == 5522 && resultCode == RESULT_OK) {
            activityListener.notifyChanged();
        } else if(requestCode == 1222) {
            if(preferenceItem != null) {
                preferenceItem.refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RocketInjector.getComponent(getActivity()).getSettingsLifecycle();
        super.onCreate(savedInstanceState);
    }
}
