/*
 * Gets the app component by casting the application context to ComponentProvider, which
 * MainApplication implements; any other application class makes get throw ClassCastException.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.Context;

import com.belrero.iconpack.IconPackLocator;

import iconpack.AppComponentProvider;

public class AppComponents {
    public static AppComponent get(Context context) {
        return ((AppComponents.ComponentProvider) context.getApplicationContext()).getManager();
    }


    interface ComponentProvider extends IconPackLocator.IconPackHost, AppComponentProvider.ComponentProvider {
        AppComponent getManager();
    }
}
