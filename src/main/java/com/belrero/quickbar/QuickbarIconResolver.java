/*
 * Turns a component, intent or action into a bitmap icon for quickbar items by trying several
 * sources in a fixed order and returning the first non-null bitmap. For an intent,
 * getIconForIntent tries the intent's component, then a vector chosen from its action, then
 * resolveIconFromIntent, which looks for a launchable package by the intent's package, MIME type
 * or content authority. Each such package is turned back into a component and handed to
 * getIconForComponent. For a component, that tries an icon the app declares in meta-data, then
 * drawables searched by name inside the target package, then the two name maps held by this
 * instance. The resources and drawable loader given at construction supply this app's own
 * drawables and vectors.
 */
package com.belrero.quickbar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.device.flags.Constants;

import com.belrero.injection.DrawableIds;

import common.core.graphics.BitmapUtils;
import app.launcher.LauncherUtils;

import java.util.HashMap;
import java.util.List;

public class QuickbarIconResolver {

    /**
     * Drawable names tried in this order inside the target package, as the last fallback of
     * getIconFromPackage; the first one that resolves is used.
     */
    private static final String[] notificationIconNames = {
        "ic_stat_notify",
        "ic_status_icon",
        "notification",
        "ic_notification_action_message",
        "notification_icon",
        "ic_stat_notify_logo",
        "ic_stat_notification_logo",
        "ic_stat_notification_icon",
        "ic_stat_notification",
        "ic_notify_white",
        "notifybar",
        "fb_white_icon",
        "orca_notification_icon",
        "ic_sms_light",
        "icn_notification",
        "stat_notify_chat",
        "notification_ghost_sm",
        "quantum_ic_w_gplus_multiple_notifications_white_24",
        "stat_notify_musicplayer",
        "ub__ic_stat_notify_logo",
        "ic_stat_yt_notification_logo",
        "notification_square",
        "stat_notify_multiple_gplus"
    };

    /**
     * Format patterns filled with the lowercased app label and tried in order by findAppIconId.
     * For example, label "Maps" with "ic_stat_%s" gives "ic_stat_maps". A label with spaces keeps
     * them in the name.
     */
    private static final String[] appIconPatterns = {
        "ic_stat_%s",
        "ic_%s_white",
        "%s_notification_icon",
        "%s_android_notification_icon",
        "quantum_ic_%s_white_24",
        "ic_%s_white_24dp"
    };

    /**
     * Translates a stored icon key to a drawable name in this app's package; getIconFromMap reads
     * it only for keys containing neither "ic_" nor "games_".
     */
    private HashMap<String, String> iconNameMap;

    /**
     * Per-component icon key, read first by getIconFromMap.
     */
    private HashMap<ComponentName, String> componentIconNames;

    /**
     * Loads this app's drawables by resource id, used for all vic_ vector fallbacks and for
     * map-based icons.
     */
    androidx.appcompat.widget.AppCompatDrawableManager drawableLoader;
    Resources resources;

    /**
     * Starts with empty component and icon name maps, so only package and label lookups find
     * icons until entries are added.
     */
    public QuickbarIconResolver(Resources resources, androidx.appcompat.widget.AppCompatDrawableManager drawableLoader) {
        this.resources = resources;
        this.drawableLoader = drawableLoader;
        this.iconNameMap = new HashMap<>();
        this.componentIconNames = new HashMap<>();
    }

    /**
     * Reads the app's label, lowercases it, and returns the id of the first appIconPatterns
     * drawable found in that package. getIdentifier gives 0 for a missing name, so the result is 0
     * for an empty label, no match, or an unknown package, whose exception is printed and
     * swallowed.
     */
    private static int findAppIconId(Context context, Resources res, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
            if (appInfo != null) {
                String labelRaw = pm.getApplicationLabel(appInfo).toString();
                if (labelRaw.length() > 0) {
                    String label = labelRaw.toLowerCase();
                    for (String pattern : appIconPatterns) {
                        String iconName = String.format(pattern, label);
                        int id = res.getIdentifier(iconName, "drawable", pkg);
                        if (id > 0) {
                            return id;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * getIdentifier returns 0 for a name the package lacks, hence the > 0 check; a missing or
     * unloadable drawable gives null.
     */
    private static Bitmap loadDrawableBitmap(Resources res, String name, String pkg) {
        int id = res.getIdentifier(name, "drawable", pkg);
        if (id > 0) {
            try {
                return BitmapUtils.drawableToBitmap(res.getDrawable(id));
            } catch (Resources.NotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Tries three routes to a launchable package: the explicit package or the component's package,
     * then the first activity matching a typed intent, then the provider owning a content URI.
     * Once a launch intent is found, getIconForComponent's result is returned even if it is null,
     * so later routes are skipped. http and https data get the vic_public vector; anything else
     * yields null.
     */
    private Bitmap resolveIconFromIntent(Context context, Intent intent) {
        String pkg = intent.getPackage();
        if (pkg == null && intent.getComponent() != null) {
            pkg = intent.getComponent().getPackageName();
        }
        if (pkg != null) {
            Intent pkgIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (pkgIntent != null) {
                return getIconForComponent(context, pkgIntent.getComponent());
            }
        }

        if (intent.getType() != null) {
            // Only intents with a MIME type are queried; the first entry of the list the package
            // manager returns decides the package.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                ResolveInfo resolveInfo = list.get(0);
                String topPackage = resolveInfo.activityInfo.packageName;
                Intent pkgIntent = context.getPackageManager().getLaunchIntentForPackage(topPackage);
                if (pkgIntent != null) {
                    return getIconForComponent(context, pkgIntent.getComponent());
                }
            }
        }

        Integer vectorId = null;
        if (intent.getData() != null && intent.getData().getScheme() != null) {
            String scheme = intent.getData().getScheme();
            switch (scheme) {
                case "content":
                    String path = LauncherUtils.getContentUriPath(intent.getData());
                    if (path != null) {
                        // The string from LauncherUtils is looked up as a provider authority, and
                        // the owning package's launch component supplies the icon.
                        ProviderInfo resolved = context.getPackageManager().resolveContentProvider(path, 0);
                        if (resolved != null) {
                            Intent pkgIntent = context.getPackageManager().getLaunchIntentForPackage(resolved.packageName);
                            if (pkgIntent != null) {
                                return getIconForComponent(context, pkgIntent.getComponent());
                            }
                        }
                    }
                    // A content URI whose provider is unknown or not launchable leaves vectorId
                    // null, so the method returns null.
                    break;
                case "http":
                case "https":
                    vectorId = DrawableIds.vic_public;
                    break;
            }
        }

        if (vectorId != null) {
            return BitmapUtils.drawableToBitmap(drawableLoader.getDrawable(context, vectorId));
        }
        return null;
    }

    /**
     * Same lookup as loadDrawableBitmap, then scaled by BitmapUtils; a missing drawable stays
     * null.
     */
    private static Bitmap loadScaledBitmap(Resources res, String name, String pkg) {
        Bitmap bmp = loadDrawableBitmap(res, name, pkg);
        return bmp != null ? BitmapUtils.scaleBitmap(bmp, true) : null;
    }

    /**
     * Reads the integer meta-data entry "action_launcher_quickbar_icon" from the target app and
     * loads that drawable from the app's own resources. Every failure, including an app without a
     * meta-data bundle or an unknown package, is caught and yields null.
     */
    public static Bitmap getMetadataIcon(Context context, ComponentName component) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                // -1 is the default, so an app without the key skips loading.
                int iconId = applicationInfo.metaData.getInt("action_launcher_quickbar_icon", -1);
                if (iconId > -1) {
                    Drawable iconDrawable = context.getPackageManager().getResourcesForApplication(component.getPackageName()).getDrawable(iconId);
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(iconDrawable);
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Order: app-declared meta-data icon, then drawables found by name in the target package, then
     * this resolver's maps. A null component returns null at once, which lets getIconForIntent
     * pass intents without a component.
     */
    public Bitmap getIconForComponent(Context context, ComponentName component) {
        if (component == null) {
            return null;
        }

        Bitmap bitmap = getMetadataIcon(context, component);
        if (bitmap == null) {
            bitmap = getIconFromPackage(context, component);
        }

        if (bitmap == null) {
            bitmap = getIconFromMap(context, component);
        }

        return bitmap;
    }

    /**
     * The intent itself must be non-null; each later step runs only when the earlier ones gave
     * null.
     */
    public Bitmap getIconForIntent(Context context, Intent intent) {
        Bitmap bitmap = getIconForComponent(context, intent.getComponent());
        if (bitmap == null) {
            bitmap = getIconForAction(context, intent.getAction());
        }
        if (bitmap == null) {
            bitmap = resolveIconFromIntent(context, intent);
        }
        return bitmap;
    }


    /**
     * Only the call, send-to and quick-contact actions have vectors; any other action, or null,
     * gives null.
     */
    public Bitmap getIconForAction(Context context, String action) {
        if (action == null) {
            return null;
        }
        Integer vectorId = null;
        switch (action) {
            case Intent.ACTION_CALL:
                vectorId = DrawableIds.vic_call;
                break;
            case Intent.ACTION_SENDTO:
                vectorId = DrawableIds.vic_message;
                break;
            case android.provider.ContactsContract.QuickContact.ACTION_QUICK_CONTACT:
                vectorId = DrawableIds.vic_contacts;
                break;
        }

        if (vectorId != null) {
            return BitmapUtils.drawableToBitmap(drawableLoader.getDrawable(context, vectorId));
        }
        return null;
    }

    /**
     * A key containing "ic_" is used directly as a drawable name in this app's package; one
     * containing "games_" gets the gamepad vector; any other key is first translated through
     * iconNameMap. For example, key "ic_foo" resolves the drawable "ic_foo", while "games_x" gives
     * vic_gamepad.
     */
    public Bitmap getIconFromMap(Context context, ComponentName component) {
        String iconName = componentIconNames.get(component);

        if (iconName != null) {

            Integer resId = null;
            Integer vectorId = null;

            if (iconName.contains("ic_")) {
                resId = resources.getIdentifier(iconName, "drawable", Constants.getAppId());
            } else {
                if (iconName.contains("games_")) {
                    vectorId = DrawableIds.vic_gamepad;
                } else {
                    iconName = iconNameMap.get(iconName);
                    resId = resources.getIdentifier(iconName, "drawable", Constants.getAppId());

                }
            }

            // resId stays null on the games_ branch and is 0 when a name isn't found, so the
            // vector branch runs only for games_ keys.
            if (resId != null && resId > 0) {
                return BitmapUtils.drawableToBitmap(drawableLoader.getDrawable(context, resId));
            } else if(vectorId != null) {
                return BitmapUtils.drawableToBitmap(drawableLoader.getDrawable(context, vectorId));
            }
        }
        return null;
    }

    /**
     * Searches the target app's own resources: a fixed drawable name for a few known packages,
     * then label-based names via findAppIconId, then each notificationIconNames entry in order. An
     * unknown package is caught and yields null.
     */
    Bitmap getIconFromPackage(Context context, ComponentName component) {
        try {
            String pkg = component.getPackageName();
            Resources res = context.getPackageManager().getResourcesForApplication(pkg);
            Bitmap bmp;

            switch (pkg) {
                case "com.facebook.katana":
                    bmp = loadScaledBitmap(res, "fb_ic_app_facebook_filled_24", pkg);
                    if (bmp != null) {
                        return bmp;
                    }
                    // When a known name is missing, break leads on to the generic searches below.
                    break;
                case "com.facebook.orca":
                    bmp = loadScaledBitmap(res, "orca_notification_icon", pkg);
                    if (bmp != null) {
                        return bmp;
                    }
                    break;
                case "com.google.android.calendar":
                    // This package always gets this app's vic_today vector and never reaches the
                    // generic search.
                    return BitmapUtils.drawableToBitmap(drawableLoader.getDrawable(context, DrawableIds.vic_today));
            }

            final int id = findAppIconId(context, res, pkg);
            if (id > 0) {
                bmp = BitmapUtils.drawableToBitmap(res.getDrawable(id));
                if (bmp != null) {
                    return bmp;
                }
            }

            for (String name : notificationIconNames) {
                bmp = loadDrawableBitmap(res, name, pkg);
                if (bmp != null) {
                    return bmp;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
