/*
 * Stateless helpers used across the launcher for colour and unit maths, locale and device checks,
 * and queries that turn intent handlers into launchable activities. The app-finding methods
 * (dialer, SMS, email, wallpaper, market) query PackageManager and, where deduplication is used,
 * map each handler back to the launcher activity of its package via resolveTargetActivity and
 * containsActivity. The only shared state is two lazily filled Boolean caches, englishLocale and
 * isSamsungDevice, which are computed on first call and reused for the life of the process. Most
 * finders return null rather than an empty list when nothing matches.
 */
package app.launcher;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrero.injection.AttrResIds;
import app.resources.BooleanResourceIds;
import com.belrero.injection.ViewIds;
import app.resources.StringResources;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class LauncherUtils {

    /**
     * Evaluated once when the class loads, so it is a constant for the process.
     */
    public static final boolean isApi26OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /**
     * Null means not yet computed; isSamsungManufacturer fills it on first call.
     */
    private static Boolean isSamsungDevice = null;

    static {
        new Point();
    }

    /**
     * Arguments are ordered min, value, max; with min greater than max the result is min.
     */
    public static float clamp(float min, float val, float max) {
        return Math.max(min, Math.min(val, max));
    }

    /**
     * brightnessChange is scaled by 2.55 per unit, so 100 shifts a channel by the full 255; e.g.
     * +10 adds Math.round(25.5)=26, taking red 0x80 (128) to 154, and each channel is clamped to
     * 0..255. The input alpha is dropped and the result is always fully opaque.
     */
    public static int adjustColorBrightness(int color, int brightnessChange) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;

        red = (int) clamp(0, red + Math.round(brightnessChange*2.55), 255);
        green = (int) clamp(0, green + Math.round(brightnessChange * 2.55), 255);
        blue = (int) clamp(0, blue + Math.round(brightnessChange * 2.55), 255);

        return 0xFF << 24 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Scales by densityDpi/160, so on a 480 dpi screen 10 dp becomes 30 px; pxToDp below is the
     * exact inverse.
     */
    public static float dpToPx(float dp, Context context){
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(float px, Context context){
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * resolveAttribute is asked to follow references so data holds the final colour; its boolean
     * result is ignored, so an unresolved attribute yields the TypedValue default of 0.
     */
    public static int getThemeColorPrimary(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(AttrResIds.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null too, so null, empty or non-numeric
     * input all return defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Rounds to the nearest multiple, e.g. 17 with multiple 5 gives round(3.4)=3, so 15; exact
     * halves round up as Math.round does.
     */
    public static long roundToMultiple(double number, int multiple) {
        return multiple * Math.round(number / multiple);
    }

    /**
     * Follows activity-alias links: while targetActivity names a different class, it reloads
     * ActivityInfo for that target in the same package, ending at the real activity. It returns
     * the first ResolveInfo matching that explicit component, or null if a link cannot be found or
     * nothing resolves.
     */
    public static ResolveInfo resolveTargetActivity(Context context, ActivityInfo activityInfo) {
        while (activityInfo.targetActivity != null && !activityInfo.targetActivity.equals(activityInfo.name)) {
            String pkg = activityInfo.packageName;
            try {
                activityInfo = context.getPackageManager().getActivityInfo(new ComponentName(pkg, activityInfo.targetActivity), 0);
            } catch (PackageManager.NameNotFoundException ignore) {
                return null;
            }
        }
        if (activityInfo != null) {
            List<ResolveInfo> ris = context.getPackageManager().queryIntentActivities(new Intent().setComponent(new ComponentName(activityInfo.packageName, activityInfo.name)), 0);
            if (ris != null && ris.size() > 0) {
                return ris.get(0);
            }
        }
        return null;
    }

    /**
     * The three pieces keep the length: 15 chars, one digit, 12 chars, one digit and the rest give
     * the standard 36.
     */
    public static String randomUuidV4() {
        String uuid = UUID.randomUUID().toString();

        // Overwrites the characters at index 15 and 28 with fixed digits
        StringBuilder fractaUuid = new StringBuilder();

        fractaUuid.append(uuid.substring(0, 15));
        fractaUuid.append("4");
        fractaUuid.append(uuid.substring(16, 28));
        fractaUuid.append("5");
        fractaUuid.append(uuid.substring(29, uuid.length()));

        return fractaUuid.toString();
    }

    /**
     * The fallback is used only on non-English devices whose resolved string still equals
     * serverValueToCompare; English devices always get the primary string.
     */
    public static String getStringWithFallback(Context context, int resId, String serverValueToCompare, int fallbackResId) {
        String value = context.getString(resId);
        if (!isDeviceEnglish() && value.equals(serverValueToCompare)) {
            return context.getString(fallbackResId);
        }
        return value;
    }

    public static String getContentUriPath(Uri uri) {
        String path = null;
        if (uri.toString().indexOf("content") == 0) {
            String authority = uri.getHost();
            path = authority + uri.getPath();
        }
        return path;
    }

    /**
     * Matches by substring of the process name, so a package name also matches its ":suffix"
     * processes; excludeProcessNames must be non-null. Returns null, not an empty list, when
     * nothing matches.
     */
    public static ArrayList<RunningAppProcessInfo> findRunningProcesses(Context context, String packageNameContains, Set<String> excludeProcessNames) {
        ArrayList<RunningAppProcessInfo> matchedAppProcessInfos = new ArrayList<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfos != null && runningAppProcessInfos.size() > 0) {
            for (RunningAppProcessInfo appProcessInfo : activityManager.getRunningAppProcesses()) {
                String pname = appProcessInfo.processName;
                if (pname != null && pname.contains(packageNameContains)) {
                    if (!excludeProcessNames.contains(pname)) {
                        matchedAppProcessInfos.add(appProcessInfo);
                    }
                }
            }
        }
        return matchedAppProcessInfos.size() > 0 ? matchedAppProcessInfos : null;
    }

    /**
     * Finds activities handling ACTION_DIAL for a tel: URI, then reduces them to the launcher
     * entries of their apps.
     */
    public static List<ResolveInfo> getDialerApps(Context context) {
        Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:+13335557654"));
        return dedupeResolveInfos(context, context.getPackageManager().queryIntentActivities(intent, 0));
    }

    /**
     * For each handler it lists the launcher activities of the same package and keeps those whose
     * alias-resolved class equals the handler's resolved class, so a handler reached through an
     * alias maps to its launcher entry. The output holds launcher ResolveInfos, not the inputs,
     * each package/class pair once; handlers with no matching launcher entry are dropped, and null
     * is returned when nothing is kept.
     */
    public static List<ResolveInfo> dedupeResolveInfos(Context context, List<ResolveInfo> uniqueActivities) {
        if (uniqueActivities != null && uniqueActivities.size() > 0) {
            List<ResolveInfo> finalUniqueActivities = new ArrayList<>();
            for (ResolveInfo resolveInfo : uniqueActivities) {
                ActivityInfo appActivityInfo = resolveInfo.activityInfo;
                if (appActivityInfo != null) {
                    List<ResolveInfo> launcherActivities = getLauncherActivities(context, appActivityInfo.packageName);
                    ResolveInfo original = resolveTargetActivity(context, appActivityInfo);
                    if (launcherActivities != null && launcherActivities.size() != 0 && original != null) {
                        for (ResolveInfo launcherActivity : launcherActivities) {
                            ResolveInfo resolved = resolveTargetActivity(context, launcherActivity.activityInfo);
                            if (resolved != null) {
                                if (original.activityInfo.name.equals(resolved.activityInfo.name)) {
                                    if (!containsActivity(launcherActivity, finalUniqueActivities)) {
                                        finalUniqueActivities.add(launcherActivity);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            if (finalUniqueActivities.size() > 0) {
                return finalUniqueActivities;
            }
        }
        return null;
    }

    /**
     * Breadth-first: the root comes first, then all its children, then grandchildren, level by
     * level; non-ViewGroup views are leaves.
     */
    public static List<View> flattenViewTree(View root) {
        List<View> flatViewTree = new ArrayList<>();
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View pendingView = queue.remove(0);
            flatViewTree.add(pendingView);
            if (pendingView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) pendingView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    queue.add(viewGroup.getChildAt(i));
                }
            }
        }
        return flatViewTree;
    }

    /**
     * A TextView with ViewIds.title inside the toolbar layout takes precedence over the
     * toolbar's built-in title.
     */
    public static void setToolbarTitle(Toolbar toolbar, CharSequence title) {
        TextView titleText = toolbar.findViewById(ViewIds.title);
        if (titleText != null) {
            titleText.setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    /**
     * A null list is ignored; each process is logged and then killed by pid.
     */
    public static void killProcesses(ArrayList<RunningAppProcessInfo> killProcessesInfo) {
        if (killProcessesInfo != null) {
            for (ActivityManager.RunningAppProcessInfo app : killProcessesInfo) {
                Log.d("DA-Util", "MainApplication: killProcess:" + app.processName);
                android.os.Process.killProcess(app.pid);
            }
        }
    }

    /**
     * Only the RGB channels are tested, so any alpha with zero RGB counts as black.
     */
    public static boolean isBlackColor(int c) {
        return (c >> 16 & 0xFF) == 0 && (c >> 8 & 0xFF) == 0 && (c & 0xFF) == 0;
    }

    /**
     * Masking with 0x00ffffff drops the alpha byte, so 0x80FF0000 equals 0xFFFF0000.
     */
    public static boolean colorsEqualIgnoringAlpha(int color1, int color2) {
        return (color1 & 0x00ffffff) == (color2 & 0x00ffffff);
    }

    public static boolean isConfigFlagSet(Context context, String key) {
        return app.util.ConfigLookup.isConfigFlagSet(context, key);
    }

    /**
     * Cache for isDeviceEnglish; null until first computed, then never recomputed, so later locale
     * changes are not seen.
     */
    static Boolean englishLocale = null;

    /**
     * Equality is by both activity class name and package; entries without activityInfo never
     * match.
     */
    private static boolean containsActivity(ResolveInfo resolveInfo, List<ResolveInfo> list) {
        if (resolveInfo.activityInfo != null) {
            for (ResolveInfo info : list) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null
                        && activityInfo.name.equals(resolveInfo.activityInfo.name)
                        && info.activityInfo.packageName.equals(resolveInfo.activityInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only in portrait on devices where neither tablet resource flag is set.
     */
    public static boolean isPhonePortrait(Resources resources) {
        Configuration config =  resources.getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT 
                && !resources.getBoolean(BooleanResourceIds.is_tablet)
                && !resources.getBoolean(BooleanResourceIds.is_large_tablet);
    }

    static boolean isEnglish(String language) {
        return language != null && language.equals("en");
    }

    /**
     * Copies in iteration order; a null element throws on unboxing.
     */
    public static int[] toIntArray(List<Integer> list) {
        int[] ret = new int[list.size()];
        Iterator<Integer> iterator = list.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next();
        }
        return ret;
    }

    public static Integer getConfigValue(Context context, String key) {
        return app.util.ConfigLookup.getConfigValue(context, key);
    }

    /**
     * Returns the raw query result when it is null or empty; otherwise expands each mailto
     * handler's package into all its launcher activities. One composer package is swapped for its
     * sibling UI package before the lookup, and a package reached by several handlers contributes
     * its activities once per handler.
     */
    public static List<ResolveInfo> getEmailApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> emailApps = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:example@example.com")), 0);
        if (emailApps == null || emailApps.size() <= 0) {
            return emailApps;
        } else {
            List<ResolveInfo> launcherActivities = new ArrayList<>();
            for (ResolveInfo info : emailApps) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null) {
                    String packageName = activityInfo.packageName;
                    if (packageName.equals("com.samsung.android.email.composer")) {
                        packageName = "com.samsung.android.email.ui";
                    }
                    List<ResolveInfo> gmailReso = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), 0);
                    if (gmailReso != null && gmailReso.size() > 0) {
                        for (ResolveInfo info2 : gmailReso) {
                            launcherActivities.add(info2);
                        }
                    }
                }
            }
            return launcherActivities;
        }
    }

    public static boolean isApi8OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * ViewCompat reports the resolved layout direction across API levels.
     */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    public static ResolveInfo getFirstLauncherActivity(Context context, String packageName) {
        List<ResolveInfo> launcherActivities = getLauncherActivities(context, packageName);
        if (launcherActivities != null && launcherActivities.size() > 0) {
            return launcherActivities.get(0);
        }
        return null;
    }

    /**
     * On API 19+ the default SMS app's launcher activities are returned when it has any;
     * otherwise, and on older releases, sms: VIEW handlers are deduplicated as for the dialer.
     */
    public static List<ResolveInfo> getSmsApps(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSmsPackage != null) {
                List<ResolveInfo> launcherActivities = getLauncherActivities(context, defaultSmsPackage);
                if (launcherActivities != null) {
                    return launcherActivities;
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:+13335557654"));
        return dedupeResolveInfos(context, context.getPackageManager().queryIntentActivities(intent, 0));
    }

    public static boolean isApi9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Unlike the other finders this passes the query result through unchanged, so it may be empty.
     */
    public static List<ResolveInfo> getMarketApps(Context context) {
        return context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.APP_MARKET"), 0);
    }

    public static List<ResolveInfo> getLauncherActivities(Context context, String packageName) {
        List<ResolveInfo> launcherActivities = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), 0);
        if (launcherActivities != null && launcherActivities.size() > 0) {
            return launcherActivities;
        }
        return null;
    }

    public static boolean isApi11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Excludes the process named by the fracta_process_name string resource.
     */
    public static ArrayList<RunningAppProcessInfo> findOtherProcesses(Context context, String packageNameContains) {
        return findRunningProcesses(context, packageNameContains, Collections.singleton(context.getString(StringResources.fracta_process_name)));
    }

    public static List<ResolveInfo> getWallpaperApps(Context context) {
        List<ResolveInfo> wpApps = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
        if (wpApps != null && wpApps.size() > 0) {
            return wpApps;
        }
        return null;
    }

    public static boolean isApi12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * First activity in the package that handles ACTION_SET_WALLPAPER, or null.
     */
    public static ResolveInfo getFirstWallpaperActivity(Context context, String packageName) {
        List<ResolveInfo> wallpaperActivities = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(packageName), 0);
        if (wallpaperActivities != null && wallpaperActivities.size() > 0) {
            return wallpaperActivities.get(0);
        }
        return null;
    }

    /**
     * On API 24+ every locale in the user's list is checked, so a list such as [fr, en] counts as
     * English; only when none matches (or on older releases) is the single default Locale used.
     * The answer is cached in englishLocale.
     */
    public static boolean isDeviceEnglish() {
        if (englishLocale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList list = LocaleList.getDefault();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        if (isEnglish(list.get(i).getLanguage())) {
                            englishLocale = true;
                            break;
                        }
                    }
                }
            }
            if (englishLocale == null) {
                englishLocale = isEnglish(Locale.getDefault().getLanguage());
            }
        }
        return englishLocale;
    }

    /**
     * True only below API 26 when the named config flag is not set.
     */
    public static boolean isAdaptiveIconPackNeeded(Context context) {
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && !LauncherUtils.isConfigFlagSet(context, "com.belrero.adaptiveiconpack");
    }

    /**
     * Targets the store app package directly; any launch failure, such as that app being absent,
     * is reported with a short toast.
     */
    public static void openPlayStoreListing(Context context, String packageId) {
        try {
            Intent openStore = new Intent(Intent.ACTION_VIEW);
            openStore.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
            openStore.setPackage("com.android.vending");
            context.startActivity(openStore);
        } catch (Exception e) {
            Toast.makeText(context, StringResources.google_play_launch_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True for API 17, 18, 19 and 22 and above; 20, 21 and 16 or lower give false.
     */
    public static boolean isSdkInRange() {
        return Build.VERSION.SDK_INT == 17 || Build.VERSION.SDK_INT == 18 || Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT > 21;
    }

    /**
     * The manufacturer is compared case-insensitively and the model must contain one of the listed
     * markers; the result is cached after the first call.
     */
    public static boolean isSamsungManufacturer() {
        if (isSamsungDevice == null) {
            isSamsungDevice = false;
            if (Build.MANUFACTURER.toLowerCase().equals("samsung") &&
                    (Build.MODEL.contains("GT-") || Build.MODEL.contains("SCH") ||
                            Build.MODEL.contains("SPH") || Build.MODEL.contains("SGH") ||
                            Build.MODEL.contains("SM-"))) {
                isSamsungDevice = true;
            }
        }
        return isSamsungDevice;
    }
}
