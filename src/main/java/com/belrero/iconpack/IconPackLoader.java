package com.belrero.iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.util.Log;

import app.device.flags.Constants;

import common.core.graphics.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds icon packs: picks the reader for the id (the pack's content provider when the id names an
 * authority, its appfilter XML otherwise, the launcher's own themed pack for the Pixel filter),
 * fills the pack's state from the disk cache or from the reader, and lists installed packs.
 */
public class IconPackLoader implements IconPackSource {
    /**
     * Intent actions that icon packs answer (the ADW and Nova conventions).
     */
    private static final String[] PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.novalauncher.THEME"};

    private final Context context;
    private final IconPackDiskCache diskCache;

    public IconPackLoader(Context context, IconPackDiskCache diskCache) {
        this.context = context.getApplicationContext();
        this.diskCache = diskCache;
    }

    /**
     * loadAdaptive also reads the pack's drawable definitions (its picker categories); resizeIcons
     * drops definitions whose drawables the pack does not hold. A pack that is not installed comes
     * back empty.
     */
    public IconPack loadIconPack(IconPackId id, int iconSize, boolean loadAdaptive, boolean resizeIcons, CalendarIconCache calendarIconCache) {
        if (id.packageName.equals(Constants.getAppId()) && IconPackIcon.PIXEL_APPFILTER_NAME.equals(id.appFilterName)) {
            IconPack pack = new ThemedIconLoader(context, id, iconSize, loadAdaptive, resizeIcons, calendarIconCache);
            readState(pack, new IconPackXmlParser(context, id, pack.resources, pack.state), loadAdaptive, resizeIcons);
            return pack;
        }
        Resources resources;
        try {
            resources = context.getPackageManager().getResourcesForApplication(id.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("IconPackLoader", "Icon pack not installed: " + id);
            return new IconPack(context, id, iconSize, loadAdaptive, resizeIcons, context.getResources());
        }
        IconPack pack = new IconPack(context, id, iconSize, loadAdaptive, resizeIcons, resources);
        IconPackParser parser = id.authority != null
                ? new ContentProviderIconPack(context, id, resources, pack.state)
                : new IconPackXmlParser(context, id, resources, pack.state);
        readState(pack, parser, loadAdaptive, resizeIcons);
        return pack;
    }

    /**
     * The component mappings are read first, then the drawable definitions, which replace the
     * mapped list when the pack has any. Installed packs go through the disk cache; the app's own
     * packs are read each time, since the cache keeps one entry per package and the app may hold
     * several packs.
     */
    private void readState(IconPack pack, IconPackParser parser, boolean loadAdaptive, boolean resizeIcons) {
        IconPackId id = pack.iconPackId;
        boolean cached = !id.packageName.equals(Constants.getAppId());
        if (cached && diskCache.loadFromCache(id, pack.state, loadAdaptive)) {
            return;
        }
        parser.parseIcons(true);
        parser.parseIconsWithOptions(resizeIcons, loadAdaptive);
        if (cached) {
            diskCache.saveToCache(id, pack.state, loadAdaptive);
        }
    }

    /**
     * The installed icon packs, sorted by label. With includeSysImages the launcher's own Pixel
     * pack comes first.
     */
    @Override
    public List<IconPackIcon> loadIconPacks(boolean includeSysImages) {
        PackageManager pm = context.getPackageManager();
        List<String> seen = new ArrayList<>();
        List<IconPackIcon> packs = new ArrayList<>();
        for (String action : PACK_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                String packageName = info.activityInfo.packageName;
                if (!seen.contains(packageName)) {
                    seen.add(packageName);
                    packs.add(new IconPackIcon(packageName, IconPackId.defaultAppFilterName,
                            info.loadLabel(pm).toString(), BitmapUtils.drawableToBitmap(info.loadIcon(pm))));
                }
            }
        }
        Collections.sort(packs);
        if (includeSysImages) {
            packs.add(0, new IconPackIcon(Constants.getAppId(), IconPackIcon.PIXEL_APPFILTER_NAME,
                    context.getString(StringResources.icon_pack_pixel_launcher),
                    BitmapUtils.drawableToBitmap(context.getResources().getDrawable(DrawableIds.ic_pixel_launcher))));
        }
        return packs;
    }
}
