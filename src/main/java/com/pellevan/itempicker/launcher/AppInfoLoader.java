/*
 * Lists every launcher activity as AppInfo items, sorted by label in the default locale's
 * collation order. From Lollipop on it asks LauncherApps once per user profile, so each profile's
 * activities appear, and the same component in two profiles gives two items that compare equal.
 * Before Lollipop it queries the PackageManager for MAIN/LAUNCHER activities once. A factory
 * decides how each record becomes an AppInfo, and the default factory calls the matching AppInfo
 * constructor.
 */
package com.pellevan.itempicker.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads AppInfo items for all launcher activities, sorted by label.
 */
public class AppInfoLoader {
  /**
   * Before JELLY_BEAN_MR1 the list holds a single null. Only the Lollipop branch of
   * collectAppInfos reads the handles, so that null is never passed on.
   */
  private static List<UserHandle> getUserHandles(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
      return manager.getUserProfiles();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return Collections.singletonList(Process.myUserHandle());
    } else {
      return Collections.singletonList((UserHandle) null);
    }
  }

  public static List<AppInfo> queryAppInfos(Context context, AppInfoFactory factory) {
    List<AppInfo> result = collectAppInfos(context, getUserHandles(context), factory);
    // Sorts the freshly built list in place; each call makes a new comparator and so a new
    // Collator.
    Collections.sort(result, new AppInfoLabelComparator());

    return result;
  }

  private static List<AppInfo> collectAppInfos(Context context, List<UserHandle> handles,
                                               AppInfoFactory factory) {
    List<AppInfo> result = new ArrayList<>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      for (UserHandle user : handles) {

        LauncherApps launcherApps =
            (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // A null package name asks for the launcher activities of every package in that profile.
        final List<LauncherActivityInfo> apps = launcherApps.getActivityList(null, user);
        for (LauncherActivityInfo info : apps) {
          result.add(factory.createFromLauncherInfo(info));
        }
      }
    } else {
      final PackageManager pm = context.getPackageManager();
      Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

      final List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
      for (ResolveInfo info : apps) {
        result.add(factory.createFromResolveInfo(pm, info));
      }
    }

    return result;
  }

  public static List<AppInfo> getAppInfos(final Context context) {
    return queryAppInfos(context, new DefaultAppInfoFactory());
  }

  private static class DefaultAppInfoFactory implements AppInfoFactory {
    @Override
    public AppInfo createFromLauncherInfo(LauncherActivityInfo info) {
      return new AppInfo(info);
    }

    @Override
    public AppInfo createFromResolveInfo(PackageManager pm, ResolveInfo info) {
      return new AppInfo(pm, info);
    }
  }

  private static class AppInfoLabelComparator implements Comparator<AppInfo> {
    private Collator collator;

    public AppInfoLabelComparator() {
      // Uses the Collator for the default locale at construction time, so labels are ordered by
      // language rules rather than by raw char codes.
      collator = Collator.getInstance();
    }

    public final int compare(AppInfo a, AppInfo b) {
      return collator.compare(a.getTitle().toString(), b.getTitle().toString());
    }
  }
}
