/*
 * Builds AppInfo items from launcher records on Lollipop and later, or from resolve records plus a
 * PackageManager before that.
 */
package com.pellevan.itempicker.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public interface AppInfoFactory {
  AppInfo createFromLauncherInfo(LauncherActivityInfo info);

  AppInfo createFromResolveInfo(PackageManager pm, ResolveInfo info);
}
