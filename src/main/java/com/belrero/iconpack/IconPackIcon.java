/*
 * Describes one icon pack by its IconPackId together with a drawable name and bitmap shown for it.
 * The static lookups go through the application's IconPackComponent, found by IconPackLocator.
 * findByPackage loads every pack and returns the first whose id has the given package name, or
 * null when none matches or the source returns null. Instances order by drawableName.
 */
package com.belrero.iconpack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

public class IconPackIcon implements Comparable {

    public static String PIXEL_APPFILTER_NAME = "appfilter_pixel_launcher";

    public IconPackId key;
    public String drawableName;
    public Bitmap bitmap;

    public IconPackIcon(IconPackId key, String name, Bitmap bitmap) {
        this.key = key;
        this.drawableName = name;
        this.bitmap = bitmap;
    }

    public IconPackIcon(String packageName, String appFilterName, String drawableName, Bitmap bitmap) {
        this(new IconPackId(packageName, appFilterName), drawableName, bitmap);
    }

    public static IconPackIcon findByPackage(Context context, String packageName, boolean includeSysImages) {
        List<IconPackIcon> iconPacks = IconPackIcon.loadAll(context, includeSysImages);
        for (IconPackIcon icp : iconPacks != null ? iconPacks : Collections.<IconPackIcon>emptyList()) {
            if (icp.key.packageName.equals(packageName)) {
                return icp;
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static List<IconPackIcon> loadAll(Context context, boolean includeSysImages) {
        IconPackComponent manager = IconPackLocator.getIconPackManager(context);
        IconPackSource source = manager.getIconPackSource();
        return source.loadIconPacks(includeSysImages);
    }

    public int getIconCount(Context context) {
        IconPackComponent manager = IconPackLocator.getIconPackManager(context);
        IconPackSettings iconPackLoader = manager.getLoader();
        // Only the appfilter named "vector_icon_drawables" counts system images.
        boolean includeSysImages = key.appFilterName.equals("vector_icon_drawables");
        return iconPackLoader.getIconCount(includeSysImages);
    }

    @Override
    public int compareTo(Object o) {
        return drawableName.compareTo(((IconPackIcon) o).drawableName);
    }

    @Override
    public String toString() {
        return drawableName + ", " + key.toString();
    }
}
