/*
 * Loads app and activity icons through PackageManager and rasterizes them into ARGB bitmaps,
 * badged for a user profile. Activity icons are cached per ComponentName for the life of this
 * provider, while package icons are rebuilt on each call. Every lookup that fails falls back to
 * the system default app icon, whose bitmap is built once on first use and then reused.
 */
package com.belrero.s4;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.belrero.adaptiveiconpack.R;
import com.belrero.iconpack.picker.IconPickerSizes;

import common.icon.loader.IconLoader;

import java.util.HashMap;
import java.util.Map;

public class AppIconProvider extends IconLoader {
    private final PackageManager packageManager;
    private final int iconSize;
    private final int iconDensity;
    /**
     * Only getActivityIcon fills this; entries are never removed here.
     */
    private final Map<ComponentName,Bitmap> iconCache = new HashMap<>();
    private Bitmap defaultIcon;

    public AppIconProvider(Context context) {
        this.packageManager = context.getPackageManager();
        this.iconSize = IconPickerSizes.scale(context.getResources().getDimensionPixelSize(R.dimen.app_icon_size));
        // Used as the target density when loading drawables from resources.
        this.iconDensity = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getLauncherLargeIconDensity();
    }

    private Bitmap drawableToBitmap(Drawable d) {
        return drawableToBitmap(d, android.os.Process.myUserHandle());
    }

    private Bitmap drawableToBitmap(Drawable d, android.os.UserHandle user) {
        // Adds the given user's badge, if any, before rasterising.
        d = packageManager.getUserBadgedIcon(d, user);
        // Clamped to at least 1×1, because drawables with no intrinsic size report -1 and
        // createBitmap rejects sizes of zero or less.
        Bitmap b = Bitmap.createBitmap(
                Math.max(d.getIntrinsicWidth(), 1),
                Math.max(d.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(c);
        // Detaches the bitmap from the canvas, so the canvas holds no reference to it.
        c.setBitmap(null);
        return b;
    }

    /**
     * A missing resource is swallowed and the default icon is used instead.
     */
    private Drawable loadDensityIcon(Resources resources, int iconId) {
        Drawable icon = null;
        try {
            icon = resources.getDrawableForDensity(iconId, iconDensity);
        } catch (Resources.NotFoundException e) {
        }
        return icon != null ? icon : getDefaultIcon();
    }

    private Drawable getDefaultIcon() {
        return loadDensityIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    private Bitmap createDefaultIcon() {
        return drawableToBitmap(getDefaultIcon());
    }

    /**
     * Built on first use and then returned as the same instance on every call.
     */
    @Override
    public Bitmap getDefaultBitmap() {
        if (defaultIcon == null) {
            defaultIcon = createDefaultIcon();
        }
        return defaultIcon;
    }

    @Override
    public Bitmap getIcon(Intent intent) {
        return getActivityIcon(intent);
    }

    /**
     * Rebuilt and badged on every call with no caching; an unknown package yields the default
     * bitmap.
     */
    @Override
    public Bitmap getIcon(String packageName, int userHandle) {
        try {
            Drawable unbadged = packageManager.getApplicationIcon(packageName);
            // UserHandle.of needs API 24; older systems badge for the calling user.
            android.os.UserHandle user = android.os.Build.VERSION.SDK_INT >= 24
                    ? android.os.UserHandle.of(userHandle) : android.os.Process.myUserHandle();
            return drawableToBitmap(unbadged, user);
        } catch (PackageManager.NameNotFoundException e) {
            return getDefaultBitmap();
        }
    }

    /**
     * Intents without an explicit component get the default icon without a lookup. Unresolvable
     * intents also get the default, but it is not cached, so a later call tries to resolve them
     * again.
     */
    @Override
    public Bitmap getActivityIcon(Intent intent) {
        final ComponentName component = intent.getComponent();
        if (component == null) {
            return getDefaultBitmap();
        }
        final Bitmap b = iconCache.get(component);
        if (b != null) {
            return b;
        }

        final ResolveInfo resolved = packageManager.resolveActivity(intent, 0);
        if (resolved != null) {
            final Bitmap icon = drawableToBitmap(resolved.loadIcon(packageManager));
            iconCache.put(component, icon);
            return icon;
        }

        return getDefaultBitmap();
    }
}
