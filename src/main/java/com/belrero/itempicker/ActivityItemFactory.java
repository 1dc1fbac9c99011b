/*
 * Turns launcher entries and resolved intent activities into AppInfo items for the picker. Each
 * item gets a label, its component and an icon: the IconLoader supplies a Bitmap, which an
 * IconBitmapDrawable bound to the activity wraps.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.pellevan.itempicker.launcher.AppInfo;
import com.pellevan.itempicker.launcher.AppInfoFactory;

import launcher.graphics.IconBitmapDrawable;
import com.belrero.icon.IconLoader;

public class ActivityItemFactory implements AppInfoFactory {
  private IconLoader iconLoader;
  private Activity activity;

  public ActivityItemFactory(Activity activity, IconLoader iconLoader) {
    this.activity = activity;
    this.iconLoader = iconLoader;
  }

  @Override
  public AppInfo createFromLauncherInfo(LauncherActivityInfo launcherActivityInfo) {
    Bitmap bitmap = iconLoader.loadIcon(launcherActivityInfo.getComponentName());
    IconBitmapDrawable icon = new IconBitmapDrawable(bitmap, activity);
    return new AppInfo(launcherActivityInfo.getLabel(), icon, launcherActivityInfo.getComponentName());
  }

  @Override
  public AppInfo createFromResolveInfo(PackageManager packageManager, ResolveInfo resolveInfo) {
    // ResolveInfo has no ComponentName of its own, so one is built from the activity's package and
    // class name, matching what the launcher path takes from getComponentName.
    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    Bitmap bitmap = iconLoader.loadResolveIcon(resolveInfo);
    IconBitmapDrawable icon = new IconBitmapDrawable(bitmap, activity);
    return new AppInfo(resolveInfo.loadLabel(packageManager), icon, componentName);
  }
}
