/*
 * Handles the storage permission result for the wallpaper permission card. A grant refreshes the
 * wallpaper state and runs the caller's Runnable if it is still reachable; a denial shows a toast,
 * and a denial within 333 ms of the click also opens the app's system settings page.
 */
package com.belrero.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belrero.injection.LauncherComponent;
import com.belrero.injection.StringResources;

import common.permissions.request.PermissionCallback;

import java.lang.ref.WeakReference;

class StoragePermissionCallback extends PermissionCallback {

    final WeakReference activityRef;
    final LauncherComponent component;
    final WeakReference runnableRef;
    final long startTime;
    final Context context;

    StoragePermissionCallback(AdConfigFactory adConfigFactory, LauncherComponent component, WeakReference runnableRef, long startTime, Context context, WeakReference activityRef) {
        this.component = component;
        this.runnableRef = runnableRef;
        this.startTime = startTime;
        this.context = context;
        this.activityRef = activityRef;
    }

    @Override
    public void onPermissionGranted() {
        // The cache and wallpaper state are updated before the Runnable runs, so the Runnable sees
        // them already refreshed.
        component.getWallpaperCache().invalidateCache();
        component.getWallpaperState().setWallpaperChanged();
        if (runnableRef.get() != null) {
            ((Runnable) runnableRef.get()).run();
        }
    }

    @Override
    public void onPermissionDenied(String perm) {
        // A click at 1000 ms and a denial at 1200 ms give 200 < 333, taking the settings path;
        // settings open only if the activity is still alive.
        if (System.currentTimeMillis() - startTime < 333L) {
            Toast.makeText(context, StringResources.wallpaper_permission_setting_change_via_system_settings, Toast.LENGTH_LONG).show();
            if (activityRef.get() != null) {
                component.getActivityListener().openAppSettings((Activity) activityRef.get());
            }
        } else {
            Toast.makeText(context, StringResources.wallpaper_permission_setting_denied, Toast.LENGTH_LONG).show();
        }
    }
}
