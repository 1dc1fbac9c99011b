package com.belrero;

import android.content.pm.ApplicationInfo;

import app.device.flags.Constants;
import app.resources.SettingsCallback;
import app.resources.SettingsProvider;

import com.belrero.adaptiveiconpack.application.MainApplication;
import com.belrero.injection.DaggerLauncherComponent;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsItemMembersInjector;
import com.pellevan.settings.SettingsStub;

/**
 * The settings app's Application. It extends the icon pack app's MainApplication, which provides
 * the icon pack component (AppComponentProvider.ComponentProvider, IconPackLocator.IconPackHost),
 * and adds the settings component (RocketInjector.ComponentProvider) and the members every
 * settings row receives (SettingsProvider.SettingsSupplier). Both are created once, on first use.
 */
public class LauncherApplication extends MainApplication implements RocketInjector.ComponentProvider, SettingsProvider.SettingsSupplier {

    private LauncherComponent launcherComponent;
    private SettingsCallback settingsCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // MainApplication sets the icon pack app's id; this app answers to its own package name.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Constants.setConstants(getPackageName(), debuggable);
    }

    @Override
    public synchronized LauncherComponent getComponent() {
        if (launcherComponent == null) {
            launcherComponent = DaggerLauncherComponent.builder().application(this).build();
        }
        return launcherComponent;
    }

    /**
     * Every settings row shares the ribbon styler and the set of keys with pending marks.
     */
    @Override
    public synchronized SettingsCallback get() {
        if (settingsCallback == null) {
            settingsCallback = new SettingsItemMembersInjector(getComponent().getTextStyler(), new SettingsStub());
        }
        return settingsCallback;
    }
}
