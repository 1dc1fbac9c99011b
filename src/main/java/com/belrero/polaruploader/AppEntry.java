/*
 * Loads the label, icon and launch activity path for one app component from the PackageManager.
 * The constructor returns early, leaving these fields null, when the package is unknown or no
 * activity answers an intent for the component. isValid then reports false.
 */
package com.belrero.polaruploader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import common.core.graphics.BitmapUtils;

import java.util.List;

class AppEntry
{
    final ApplicationInfo appInfo;
    ComponentName component;
    String label;
    Bitmap icon;
    String launchActivity;

    AppEntry(Context context, ComponentName componentName)
    {
        appInfo = loadApplicationInfo(context, componentName.getPackageName());
        if(appInfo == null)
        {
            return;
        }

        // queryIntentActivities with an explicit component checks whether that activity exists. An
        // empty result returns before component is set.
        List<?> services = context.getPackageManager().queryIntentActivities(new Intent().setComponent(componentName), 0);
        if(services == null || services.size() < 1)
        {
            return;
        }

        component = componentName;
        label = appInfo.loadLabel(context.getPackageManager()).toString();
        icon = BitmapUtils.drawableToBitmap(loadIconDrawable(context));
        launchActivity = getLaunchActivityPath(context);
    }

    private ApplicationInfo loadApplicationInfo(Context context, String packageName)
    {
        try
        {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }

    private String getLaunchActivityPath(Context context)
    {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
        if(launchIntent == null)
        {
            return null;
        }

        ComponentName component = launchIntent.getComponent();

        if(component == null)
        {
            return null;
        }

        // Class names starting with a dot are relative to the package, so the package name is
        // prefixed. For example, package com.a with class .Main gives com.a/com.a.Main, while
        // class com.a.Main gives the same path directly.
        String path = component.getClassName().startsWith(".") ?
                component.getPackageName() + "/" + component.getPackageName() + component.getClassName() :
                component.getPackageName() + "/" + component.getClassName();

        return path;
    }

    private Drawable loadIconDrawable(Context context)
    {
        return appInfo.loadIcon(context.getPackageManager());
    }

    boolean isValid()
    {
        // launchActivity is null when the package has no launch intent or that intent names no
        // component, and either case makes the entry invalid.
        return component != null && appInfo != null && icon != null && launchActivity != null;
    }
}
