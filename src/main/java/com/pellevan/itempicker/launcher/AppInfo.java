/*
 * Wraps one launchable activity as a picker item, built from a LauncherActivityInfo, from a
 * ResolveInfo plus its PackageManager, or from given parts. The label is the title, the icon is
 * shown as is, and the value is the flattened component name. Equality and hash code use only the
 * component name, so two entries for the same activity match even when their label or icon differ.
 */
package com.pellevan.itempicker.launcher;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.pellevan.itempicker.PickerItem;

public class AppInfo extends PickerItem {
  private CharSequence label;
  private final Drawable icon;
  private final ComponentName componentName;

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AppInfo(LauncherActivityInfo info) {
    label = info.getLabel();
    // Density 0 asks the platform for the icon at its default density.
    icon = info.getIcon(0);
    componentName = info.getComponentName();
  }

  public AppInfo(PackageManager pm, ResolveInfo info) {
    label = info.loadLabel(pm);
    icon = loadIconOrDefault(pm, info);
    ActivityInfo ai = info.activityInfo;
    componentName = new ComponentName(ai.packageName, ai.name);
  }

  public AppInfo(CharSequence label, Drawable icon, ComponentName componentName) {
    this.label = label;
    this.icon = icon;
    this.componentName = componentName;
  }

  private Drawable loadIconOrDefault(PackageManager pm, ResolveInfo info) {
    // A ResolveInfo may yield no icon; the system's generic app icon at default density is used in
    // that case.
    Drawable icon = info.loadIcon(pm);
    return icon == null ?
        Resources.getSystem().getDrawableForDensity(android.R.mipmap.sym_def_app_icon, 0) :
        icon;
  }

  //=========== PickerItem =================================================================

  @Override
  public Drawable getIcon() {
    return icon;
  }

  @Override
  public CharSequence getTitle() {
    return label;
  }

  @Override
  public String getValue() {
    // Package and class name joined by a slash, which ComponentName.unflattenFromString can turn
    // back into the component.
    return componentName.flattenToString();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof AppInfo) {
      AppInfo other = (AppInfo) o;
      return componentName.equals(other.componentName);
    }

    return false;
  }

  public ComponentName getComponentName() {
    return componentName;
  }

  @Override
  public int hashCode() {
    return componentName != null ? componentName.hashCode() : 0;
  }

}
