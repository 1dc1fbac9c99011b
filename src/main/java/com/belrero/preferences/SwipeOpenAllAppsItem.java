/*
 * A settings row bound to the "pref_swipe_open_all_apps" key whose change handling only acts when
 * the value becomes false.
 */
package com.belrero.preferences;

import com.belrero.AppSettings;
import com.belrero.GestureRegistry;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class SwipeOpenAllAppsItem extends SettingsItem {

    public SwipeOpenAllAppsItem(SettingsHost host) {
        super(host);
        setKey("pref_swipe_open_all_apps");
    }

    @Override
    protected void dispatchChanged(boolean value) {
        if (!value) {
            // Dependencies are fetched from the component on each change, since this class injects
            // no fields.
            LauncherComponent component = RocketInjector.getComponent(host);
            AppSettings theme = component.getAppSettings();
            GestureRegistry reg = component.getGestureRegistry();
            if (theme.isSwipeOpenAllAppsEnabled()) {
                reg.getGesture(2);
            }
        }
    }
}
