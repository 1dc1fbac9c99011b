package com.belrero.itempicker;

import com.belrero.icon.CachedIcon;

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

/**
 * Builds AppInfo items whose icons come from the injected IconLoader as bitmaps.
 */
public class ActivityItemFactory implements AppInfoFactory {
  private IconLoader iconLoader;
  private Activity activity;

  public ActivityItemFactory(Activity activity, IconLoader iconLoader) {
    this.activity = activity;
    this.iconLoader = iconLoader;
  }

  /**
   * The icon the loader finds for the component (icon pack or quickbar icon), else the app's own
   * icon.
   */
  private Bitmap loadIcon(ComponentName componentName, android.graphics.drawable.Drawable fallback) {
    CachedIcon cached = iconLoader.loadIntent(new android.content.Intent(android.content.Intent.ACTION_MAIN).setComponent(componentName));
    if (cached != null && cached.getBitmap() != null) {
      return cached.getBitmap();
    }
    return fallback != null ? common.core.graphics.BitmapUtils.drawableToBitmap(fallback) : null;
  }

  @Override
  public AppInfo createFromLauncherInfo(LauncherActivityInfo launcherActivityInfo) {
    // The same component name keys the icon and identifies the item.
    Bitmap bitmap = loadIcon(launcherActivityInfo.getComponentName(), launcherActivityInfo.getIcon(0));
    IconBitmapDrawable icon = new IconBitmapDrawable(bitmap, activity);
    return new AppInfo(launcherActivityInfo.getLabel(), icon, launcherActivityInfo.getComponentName());
  }

  @Override
  public AppInfo createFromResolveInfo(PackageManager packageManager, ResolveInfo resolveInfo) {
    // The component is rebuilt from the activity's package and class name. Its label comes from
    // the PackageManager.
    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    Bitmap bitmap = loadIcon(componentName, resolveInfo.loadIcon(packageManager));
    IconBitmapDrawable icon = new IconBitmapDrawable(bitmap, activity);
    return new AppInfo(resolveInfo.loadLabel(packageManager), icon, componentName);
  }
}
