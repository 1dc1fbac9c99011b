/*
 * Builds launcher-style icon drawables for this app and for other packages. The selected icon pack
 * is tried first, and it is used only when icon packs are enabled in settings. When the pack has
 * no icon, the adaptive renderer composes foreground and background layers instead. All rendering
 * goes through the injected AdaptiveIconRenderer, and layers are sized with the injected icon
 * size. resolveIconPack reads the settings and the pack cache on every call, so a change of pack
 * shows on the next load.
 */
package com.belrero.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.device.flags.Constants;

import com.belrero.AppSettings;
import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackCache;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpack.IconPackLocator;
import com.belrero.injection.AppItemInfo;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;

import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

import iconpack.AppComponentProvider;

public class BadgeIcons {

    /**
     * Packs the flags into two bits: labelsContacts sets the low bit, and the adaptive bit counts
     * only when jellyBeadMr2 is also set. For example, (true, true, false) gives 2 and (true,
     * false, true) gives 1.
     */
    public static int resolveMode(boolean adaptiveIcons, boolean jellyBeadMr2, boolean labelsContacts) {
        if (jellyBeadMr2 && adaptiveIcons) {
            return labelsContacts ? 3 : 2;
        }
        return labelsContacts ? 1 : 0;
    }

    /**
     * Gives the icon for this app's own package: the pack's version first, then the mipmap
     * foreground and background layers, then the injected default icon.
     */
    public static Drawable loadIcon(Context context, int size) {
        IconPack iconPack = resolveIconPack(context);
        Drawable icon = null;

        if (iconPack != null) {
            icon = loadLaunchIcon(context, Constants.getAppId(), size, false);
        }

        if (icon == null) {
            Resources resources = context.getResources();
            AppItemInfo iconProvider =
                    RocketInjector.getComponent(context)
                            .getAppItemInfo();

            AdaptiveIconRenderer adaptiveIcons =
                    AppComponentProvider.getAppComponent(context).getIconFactory();
            // getIdentifier returns 0 when a name is missing, so the layered path runs only when
            // both mipmaps exist in this app's package.
            int fgId = resources.getIdentifier("ic_launcher" + "_foreground", "mipmap", Constants.getAppId());
            int bgId = resources.getIdentifier("ic_launcher" + "_background", "mipmap", Constants.getAppId());

            if (fgId > 0 && bgId > 0) {
                // The layers are combined at the injected icon size and then rendered to a bitmap
                // that is size pixels across.
                IconLayers layers = adaptiveIcons.layerIcon(androidx.core.content.ContextCompat.getDrawable(context, fgId),
                        androidx.core.content.ContextCompat.getDrawable(context, bgId), iconProvider.getIconSize());
                icon = new BitmapDrawable(resources, adaptiveIcons.renderIconAuto(layers, size));
            } else {
                // Without both mipmap layers, the injected icon is returned as it is, without
                // being scaled to size.
                icon = iconProvider.getIcon();
            }
        }

        return icon;
    }

    /**
     * fgId names a drawable resource, while bgId names a colour resource that becomes a flat
     * background layer.
     */
    public static Drawable loadIconWithColor(Context context, int size, int fgId, int bgId) {
        return composeIcon(context, size,
                androidx.core.content.ContextCompat.getDrawable(context, fgId),
                new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, bgId)));
    }

    /**
     * Stacks the two drawables as adaptive layers at the injected icon size and renders them to a
     * bitmap of the requested size.
     */
    public static Drawable composeIcon(Context context, int size,
                                       Drawable foreground, Drawable background) {
        int iconBackMask = RocketInjector.getComponent(context).getAppItemInfo().getIconSize();

        AdaptiveIconRenderer adaptiveIconRenderer =
                AppComponentProvider.getAppComponent(context).getIconFactory();
        IconLayers layers = adaptiveIconRenderer.layerIcon(foreground, background, iconBackMask);

        return new BitmapDrawable(context.getResources(), adaptiveIconRenderer.renderIconAuto(layers, size));
    }

    /**
     * Returns the pack's icon for packageName, or else the composed fgId/bgId icon when no pack is
     * enabled or the pack has nothing for that package.
     */
    public static Drawable loadAppIcon(Context context, String packageName, int size, int fgId, int bgId) {
        Drawable icon = loadLaunchIcon(context, packageName, size, false);
        return (icon == null) ? loadIconWithColor(context, size, fgId, bgId) : icon;
    }

    /**
     * Returns null when no pack is enabled, when the package has no launch activity, or when the
     * pack has neither layers nor a bitmap for it; callers use null to choose their fallback.
     */
    private static Drawable loadLaunchIcon(Context context, String packageName, int size, boolean monochrome) {
        IconPack iconPack = resolveIconPack(context);

        if (iconPack == null) {
            return null;
        }

        // The component of the launch intent is the key for every pack lookup that follows.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null || intent.getComponent() == null) {
            return null;
        }

        AdaptiveIconRenderer adaptiveIconRenderer =
                AppComponentProvider.getAppComponent(context).getIconFactory();
        ComponentName component = intent.getComponent();
        // monochrome selects the pack's component drawable instead of its normal drawable, and the
        // same flag is passed on to the bitmap lookup.
        IconLayers layers = monochrome
                ? iconPack.getComponentDrawable(component)
                : iconPack.getDrawable(component);

        if (layers != null) {
            return new BitmapDrawable(context.getResources(), adaptiveIconRenderer.renderIconAuto(layers, size));
        } else {
            Bitmap icon = iconPack.getIcon(intent.getComponent(), monochrome);

            if (icon != null) {
                Drawable drawable = new BitmapDrawable(context.getResources(), icon);
                AppSettings settings =
                        RocketInjector.getComponent(context).getAppSettings();

                if (settings.isIconShapeEnabled()) {
                    // The pack's bitmap is cut to the chosen icon shape.
                    int shape = settings.getIconShape();
                    // The bitmap is paired with a transparent background colour, so only the
                    // pack's image shows inside the chosen shape.
                    return adaptiveIconRenderer.createRenderer(new IconLayers(icon, Color.TRANSPARENT), shape);
                }

                return drawable;
            }

            return null;
        }
    }


    /**
     * Returns null when icon packs are disabled; otherwise returns the selected pack from the
     * cache, loading it at the injected icon size on a miss.
     */
    private static IconPack resolveIconPack(Context context) {
        LauncherComponent injector = RocketInjector.getComponent(context);
        AppSettings settings = injector.getAppSettings();

        if (!settings.isIconPackEnabled()) {
            return null;
        }

        int iconSize = injector
                .getAppItemInfo()
                .getIconSize();

        IconPackId id = settings.getIconPack();
        IconPackCache iconPackCache = IconPackLocator.getIconPackManager(context).getIconPackCache();
        IconPack iconPack = iconPackCache.getCachedIconPack(id);

        if (iconPack == null) {
            // A load that still finds no pack returns null here, and callers treat that as no
            // pack.
            iconPack = iconPackCache.getIconPack(context, id, iconSize, false, false, null);
        }

        return iconPack;
    }
}
