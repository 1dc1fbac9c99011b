package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up installed packages, keeping what it finds until cleared. A package being installed is a
 * "config flag"; its version code is its "config value".
 */
public final class ConfigLookup {

    private static final Map<String, PackageInfo> packages = new HashMap<>();
    private static Context appContext;

    private ConfigLookup() {
    }

    private static synchronized PackageInfo find(Context context, String packageName) {
        appContext = context.getApplicationContext();
        if (!packages.containsKey(packageName)) {
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                info = null;
            }
            packages.put(packageName, info);
        }
        return packages.get(packageName);
    }

    public static boolean isConfigFlagSet(Context context, String packageName) {
        return find(context, packageName) != null;
    }

    /** The installed version code, or null when the package is missing. */
    public static Integer getConfigValue(Context context, String packageName) {
        PackageInfo info = find(context, packageName);
        return info == null ? null : info.versionCode;
    }

    /** When the package was last installed or updated, or 0 when it is missing. */
    public static long getPackageStamp(Context context, String packageName) {
        PackageInfo info = find(context, packageName);
        return info == null ? 0L : info.lastUpdateTime;
    }

    /** Whether some installed activity answers the intent. */
    public static boolean isAvailable(Intent intent) {
        return appContext != null && intent != null
                && intent.resolveActivity(appContext.getPackageManager()) != null;
    }

    public static synchronized void clear() {
        packages.clear();
    }

    public static void reload() {
        clear();
    }
}
