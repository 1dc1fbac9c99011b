/*
 * Serves as the Application class and as the ComponentProvider that AppComponents.get casts the
 * application context to. getManager builds the component from a new AppModule on its first call
 * and returns that same object afterwards. onCreate sets up crash reporting, then initializes
 * helpers in a fixed order.
 */
package com.belrero.adaptiveiconpack.application;

import android.app.Application;

import app.device.flags.Constants;

import com.belrero.iconpack.picker.PickerConfig;
import com.belrero.iconpack.registry.IconPackLoader;
import com.crashlytics.android.Crashlytics;

import common.core.graphics.BitmapUtils;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends Application implements AppComponents.ComponentProvider {
    private AppComponent appComponent;

    @Override public AppComponent getManager() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    @Override
     public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // This is the registry IconPackLoader, a different class from the iconpack IconPackLoader
        // the component supplies; its return value is discarded.
        IconPackLoader.getInstance(this);
        Constants.setConstants("com.belrero.adaptiveiconpack", false);
        BitmapUtils.init(this);
        PickerConfig.init(this);
    }
}
