/*
 * Builds a calendar icon showing today's day of month for packages listed in an XML app filter,
 * which is read from the resources of the app whose id Constants.getAppId() returns. The
 * constructor first hands itself to the icon pack manager, because iconStore and iconProvider are
 * used right after and are not assigned inside this class. It then parses the filter into
 * componentToDrawable and, if asked, fetches an IconPack used to scale loaded bitmaps. getIcon
 * resolves today's color and drawable ids, layers the drawable over the color with
 * AdaptiveIconRenderer, and tags the result with a fixed palette. bitmapCache keeps at most one
 * bitmap, because it is cleared before every insert.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import app.device.flags.Constants;

import iconpack.AppComponentProvider;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

import app.palette2.PaletteParser;

import com.belrero.s4.ImageLabelerProvider;

import common.core.graphics.BitmapUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CalendarIconCache {
    /**
     * Assigned through CalendarIconCacheInjector; it supplies the icon size and a bitmap cache.
     */
    IconPackSettings iconProvider;
    /**
     * Null unless similarEffect was set; when it is present, loadIcon passes each loaded bitmap
     * through scaleBitmap.
     */
    IconPack bitmapEffect;
    /**
     * Set by loadAppFilter and read by findIconIds; it stays null if the app cannot be found.
     */
    private Resources resources;
    IconPackCache iconStore;

    /**
     * Maps a package name to a drawable name; findIconIds only checks whether the key is present.
     */
    private HashMap<String, String> componentToDrawable = new HashMap();
    /**
     * Keyed either by one drawable id or by the sum of a color id and a drawable id.
     */
    private HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    AdaptiveIconRenderer iconRenderer;
    /**
     * Passed to both layerIcon and renderIconAuto, so the layering and the render use the same
     * density.
     */
    int iconDensity;

    public CalendarIconCache(Context context, boolean strict, boolean similarEffect, int iconDensity) {
        IconPackLocator.getIconPackManager(context).injectProvider(this);
        iconRenderer = AppComponentProvider.getAppComponent(context).getIconFactory();
        this.iconDensity = iconDensity;

        // With strict set, only entries for com.google.android.calendar are kept.
        loadAppFilter(context, strict, "appfilter_calendar_icons");

        // The IconPack is requested at iconProvider's icon size, so iconProvider must already be
        // injected at this point.
        if (similarEffect) {
            this.bitmapEffect = iconStore.getIconPack(
                    context,
                    new IconPackId(Constants.getAppId(), IconPackIcon.PIXEL_APPFILTER_NAME),
                    iconProvider.getIconSize(),
                    false,
                    false,
                    this
            );
        }
    }

    /**
     * Returns null for id 0 or when the drawable cannot be turned into a bitmap; otherwise it
     * returns the cached bitmap or a newly loaded one.
     */
    private Bitmap loadIcon(Context context, ComponentName name, int drawableResId, boolean cacheInBitmapPool, boolean colorComplement) {
        if (drawableResId == 0) {
            return null;
        }

        // A hit returns at once, skipping scaling, pooling and palette tagging.
        Bitmap loadedIcon = bitmapCache.get(drawableResId);
        if (loadedIcon != null) {
            Log.d("IconCache", "Use cached Calendar icon");
            return loadedIcon;
        }

        loadedIcon = BitmapUtils.drawableToBitmap(context.getResources().getDrawable(drawableResId));
        if (loadedIcon == null) {
            return null;
        }

        Bitmap bitmap = loadedIcon;
        if (this.bitmapEffect != null) {
            loadedIcon = bitmapEffect.scaleBitmap(bitmap);
        }

        // When requested, the result is also put into iconProvider's bitmap cache.
        if (cacheInBitmapPool) {
            this.iconProvider.getBitmapCache().put(loadedIcon);
            if (loadedIcon != loadedIcon) {
                loadedIcon.recycle();
            }
        }

        // Only in this case is the bitmap tagged with the fixed palette for the component's
        // package and stored as the single cache entry; loadBackedIcon passes false, so its
        // foregrounds never take the slot.
        if (colorComplement) {

            ImageLabelerProvider.getInstance().setPalette(
                    loadedIcon,
                    PaletteParser.fromJson("{  \n" +
                            "   \"v\":\"-10713637#6499\",\n" +
                            "   \"lm\":\"-3749685#66\",\n" +
                            "   \"dv\":\"-15191187#0\",\n" +
                            "   \"lv\":\"-10185239#4\"\n" +
                            "}"), name.getPackageName()
            );

            bitmapCache.clear();
            bitmapCache.put(drawableResId, loadedIcon);
        }

        return loadedIcon;
    }

    /**
     * Expects the pair as (color id, drawable id) and returns null when the pair, or either id in
     * it, is null or zero.
     */
    private Bitmap loadBackedIcon(Context context, ComponentName name, Pair<Integer, Integer> drawableResId, boolean cacheInBitmapPool) {
        if (drawableResId != null && drawableResId.first != null && drawableResId.first != 0 && drawableResId.second != null && drawableResId.second != 0) {

            // The cache key is the sum of the two ids, so a color id of 5 and a drawable id of 7
            // give key 12.
            int bitmapID = drawableResId.first + drawableResId.second;

            Bitmap bitmapLoaded = bitmapCache.get(bitmapID);
            if (bitmapLoaded != null) {
                return bitmapLoaded;
            }

            // The color resource becomes a solid background layer.
            Drawable background = new ColorDrawable(context.getResources().getColor(drawableResId.first));
            // If the foreground cannot be loaded, no icon is rendered and nothing is cached.
            Bitmap foreground = loadIcon(context, name, drawableResId.second, cacheInBitmapPool, false);
            if (foreground == null) {
                return null;
            }
            IconLayers icon = iconRenderer.layerIcon(
                    new BitmapDrawable(context.getResources(), foreground),
                    background,
                    iconDensity
            );

            Bitmap bitmapRaw = iconRenderer.renderIconAuto(icon, iconDensity);

            // The final rendered bitmap, not the foreground, receives the palette, keyed to the
            // component's package name.
            ImageLabelerProvider.getInstance().setPalette(
                    bitmapRaw,
                    PaletteParser.fromJson("{  \n" +
                            "   \"v\":\"-10713637#6499\",\n" +
                            "   \"lm\":\"-3749685#66\",\n" +
                            "   \"dv\":\"-15191187#0\",\n" +
                            "   \"lv\":\"-10185239#4\"\n" +
                            "}"
                    ), name.getPackageName()
            );

            // Clearing first keeps only today's icon, so an icon rendered for an earlier day is
            // dropped once a new one is stored.
            bitmapCache.clear();
            bitmapCache.put(bitmapID, bitmapRaw);

            return bitmapRaw;
        } else {
            return null;
        }
    }

    /**
     * Returns (color id, drawable id) for today, or null when the package is not in the filter or
     * either resource is missing. For example, on day 7 it looks up
     * ic_launcher_google_calendar_7_bg and ic_launcher_google_calendar_7_fg.
     */
    private Pair<Integer, Integer> findIconIds(String packageName) {
        Pair<Integer, Integer> iconIds = null;
        if (componentToDrawable.get(packageName) != null) {
            String idPlainName = "ic_launcher_google_calendar_" + getDayOfMonth();

            // resources is non-null here, because loadAppFilter adds entries only after it has
            // obtained resources.
            int idBg = resources.getIdentifier(idPlainName.concat("_bg"), "color", Constants.getAppId());
            int idFg = resources.getIdentifier(idPlainName.concat("_fg"), "drawable", Constants.getAppId());
            // getIdentifier returns 0 when no resource has that name, so both ids must be found.
            if (idFg > 0 && idBg > 0) {
                iconIds = new Pair<Integer, Integer>(idBg, idFg);
            }
        }

        return iconIds;
    }

    /**
     * Calculate tag for calendar icons
     */
    public static String getDayOfMonth() {
        // Gives 1 to 31 from the default calendar, with no zero padding, which matches the
        // resource names built in findIconIds.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    private void loadAppFilter(Context context, boolean strict, String name) {
        XmlResourceParser xpp = null;

        PackageManager packageManager = context.getPackageManager();

        try {
            // If the app is not installed, the exception is swallowed and xpp stays null, so the
            // map stays empty.
            resources = packageManager.getResourcesForApplication(Constants.getAppId());
            int appfilterid = resources.getIdentifier(name, "xml", Constants.getAppId());

            if (appfilterid != 0) {
                xpp = resources.getXml(appfilterid);
            }

        } catch (PackageManager.NameNotFoundException e) {
        }

        if (xpp == null) {
            return;
        }

        HashMap<CharSequence, Boolean> existing = new HashMap<>();

        try {
            // Walks every parser event and acts only on start tags named item.
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                String element;
                if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    element = xpp.getName();
                    if ("item".equals(element)) {
                        String component = xpp.getAttributeValue(null, "component");
                        String drawable = xpp.getAttributeValue(null, "drawable");
                        if (!existing.containsKey(drawable)) {
                            existing.put(drawable, true);
                        }

                        ComponentName componentName = null;
                        // "ComponentInfo{" has 14 characters and the last character is the closing
                        // brace, so "ComponentInfo{pkg/.Cls}" becomes "pkg/.Cls".
                        if (component != null && component.startsWith("ComponentInfo{")) {
                            int start = 14;
                            int end = component.length() - 1;
                            component = component.substring(start, end);
                            componentName = ComponentName.unflattenFromString(component);
                        }
                        // Entries without a parsable component or a drawable are skipped, and a
                        // later entry for the same package overwrites an earlier one.
                        if (componentName != null && !TextUtils.isEmpty(drawable)
                                && (!strict || componentName.getPackageName().equalsIgnoreCase("com.google.android.calendar"))) {
                            componentToDrawable.put(componentName.getPackageName(), drawable);
                        }
                    }
                } else if (xpp.getEventType() != XmlPullParser.END_TAG) {
                    xpp.getEventType();
                }
                xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // xpp is known to be non-null here because of the early return above.
            xpp.close();
        }
    }

    /**
     * componentName must not be null; the result is null whenever no day icon can be found or
     * built.
     */
    public Bitmap getIcon(Context context, ComponentName componentName, boolean cacheInBitmapPool) {
        return loadBackedIcon(
                context,
                componentName,
                findIconIds(componentName.getPackageName()),
                cacheInBitmapPool
        );
    }
}
