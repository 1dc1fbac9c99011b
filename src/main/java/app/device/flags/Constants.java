/*
 * Holds process-wide values that are computed once when the class loads: OS-level flags from
 * Build.VERSION, fixed boolean switches, and ready-built Intents for a documents screen, an app
 * store and a weather screen. The documents Intent picks its activity class through
 * resolveDocumentsActivity, which reads the level flags. appId and debugFlag stay null until
 * setConstants runs, and their getters throw until then.
 */
package app.device.flags;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/** Build constants. */
public class Constants {

    private static String appId;
    /**
     * Boxed so that null can mean "not set yet"; isDebug throws while it is null.
     */
    private static Boolean debugFlag;

    /**
     *  The current OS is Android N, Android Nougat (or greater), or a preview build after Android M
     */
    public final static boolean isApi24OrLater =
            (
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M
            ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.M
            &&
                    Build.VERSION.PREVIEW_SDK_INT > 0
            );

    /**
     *  The current OS is Android O, Android Oreo (or greater)
     */
    public final static boolean isApi26OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    /**
     * Documents intent launch entry point which is version specific, use when opening documents
     */
    public final static Intent documentsIntent = new Intent(Intent.ACTION_VIEW)
                                                        .addCategory(Intent.CATEGORY_DEFAULT)
                                                        .setData(Uri.parse("content://com.android.externalstorage.documents/root/primary"))
                                                        .setComponent(
                                                                new ComponentName(
                                                                        "com.android.documentsui",
                                                                        resolveDocumentsActivity()
                                                                )
                                                        )
                                                        ;

    /**
     * Market intent, for opening application markets/stores
     */
    public final static Intent marketIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MARKET);

    /**
     * The static initializer calls this while building documentsIntent. It works only because
     * isApi26OrLater and isApi24OrLater are declared earlier in the class. If they were moved
     * below, both would still read false here, and every device would get the DocumentsActivity
     * name.
     */
    private static String resolveDocumentsActivity()
    {
        // Checks the newest level first. On API 26 both flags are true, so testing isApi24OrLater
        // first would return the pre-26 class name.
        if(isApi26OrLater)
            return "com.android.documentsui.files.FilesActivity";
        else if(isApi24OrLater)
            return "com.android.documentsui.FilesActivity";
        else
            return "com.android.documentsui.DocumentsActivity";
    }

    /**
     * True for SDK 25 and below, which makes it the exact opposite of isApi26OrLater.
     */
    public static boolean isPreOreo = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1;

    public static boolean isEnabledByDefault = true;
    public static boolean isDisabledByDefault = false;

    public static boolean isEnabledCompat = true;

    /**
     * Computed once at class load, so assigning isEnabledCompat later leaves this value unchanged.
     */
    public static boolean isDisabledCompat = !isEnabledCompat;

    public static boolean isLegacyMode = false;
    /**
     * Like isDisabledCompat, fixed at load and not updated when isLegacyMode changes.
     */
    public static boolean isModernMode = !isLegacyMode;

    public static boolean isExperimental = false;

    public static boolean isDefaultOn = true;
    public static boolean isDefaultOnAlt = true;

    public static boolean isOptOut = false;

    // Android 5.1, API 22
    public static boolean isApi22OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

    /**
     * Names an explicit component in another app's package. Starting it throws
     * ActivityNotFoundException when that package or activity is not installed.
     */
    public static final Intent weatherIntent = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("dynact://velour/weather/ProxyActivity"))
            .setComponent(new ComponentName(
                    "com.google.android.googlequicksearchbox",
                    "com.google.android.apps.gsa.velour.DynamicActivityTrampoline")
            );

    // Android Marshmallow, 6
    public static boolean isApi23OrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;

    public static String getAppId() {
        // Throws instead of returning null, so a missing setConstants call shows up at first use.
        if (appId == null) {
            throw new IllegalArgumentException("Must call Constant.setConstants(BuildConfig.APPLICATION_ID)");
        }
        return appId;
    }

    public static void setConstants(String id, boolean debugFlag) {
        Constants.appId = id;
        // Qualified with the class name because the parameter of the same name hides the field.
        Constants.debugFlag = debugFlag;
    }

    public static boolean isDebug() {
        if (debugFlag == null) {
            throw new IllegalArgumentException("Must call Constant.setConstants(BuildConfig.DEBUG)");
        }
        // The Boolean is unboxed here; the check above throws first, so null never reaches this
        // line.
        return debugFlag;
    }
}
