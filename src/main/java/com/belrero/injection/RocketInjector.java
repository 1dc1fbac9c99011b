/*
 * Resolves the app-wide LauncherComponent for a context. The ValueProvider object is cast, so it
 * must be a LauncherComponent or a ClassCastException follows; otherwise the application context
 * is cast to ComponentProvider.
 */
package com.belrero.injection;

import android.content.Context;

import app.provider.ValueProvider;
import com.pellevan.settings.SettingsHost;

public class RocketInjector {
    public static LauncherComponent getComponent(SettingsHost host) {
        // With an override set, the context is never touched. Without one, a null activity throws
        // NullPointerException.
        return getComponent(host.getActivity());
    }

    public static LauncherComponent getComponent(Context context) {
        LauncherComponent component;
        // A component set on the provider takes precedence over the application's one
        Object overrideComponent = ValueProvider.get();
        if (overrideComponent != null) {
            component = (LauncherComponent) overrideComponent;
        } else {
            component = ((RocketInjector.ComponentProvider)context.getApplicationContext()).getComponent();
        }

        return component;
    }

    public interface ComponentProvider {
        LauncherComponent getComponent();
    }
}
