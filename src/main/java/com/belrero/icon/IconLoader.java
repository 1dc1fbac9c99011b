/*
 * Loads icons from drawable resources, intents, trigger actions, components and packages, and
 * turns each into an iconSize-square bitmap through normalizeIcon. Loaders that return a
 * CachedIcon also record an IconSource, whose toJson text loadSource parses to reload the same
 * icon by the same route. Intent and component icons ask the lazily obtained quickbar resolver
 * first, then fall back to the package manager or the default icon. A source that finds nothing
 * yields null.
 */
package com.belrero.icon;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatDrawableManager;

import com.belrero.TriggerAction;
import com.belrero.quickbar.QuickbarIconResolver;

import common.core.graphics.BitmapUtils;

import dagger.Lazy;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"RestrictedApi"})
public class IconLoader {
    protected Context context;
    // AppCompat's process-wide drawable manager, fetched once in the constructor and used to turn
    // drawable ids into drawables.
    protected AppCompatDrawableManager iconCache;
    protected Resources resources;
    private int iconSize;
    // Filled on the first getDefaultIcon call; it stays null until then, and also when
    // normalization yields null.
    private Bitmap defaultIcon;
    // get() is called on each load, not in the constructor.
    protected Lazy<QuickbarIconResolver> items;

    /**
     * Icons come out as iconSize-square bitmaps; drawables load through AppCompat's drawable
     * manager, intents through the quickbar resolver.
     */
    public IconLoader(Context context, Lazy<QuickbarIconResolver> items, int iconSize) {
        this.context = context;
        this.resources = context.getResources();
        this.iconCache = AppCompatDrawableManager.get();
        this.items = items;
        this.iconSize = iconSize;
    }

    private CachedIcon loadResourceIcon(int id, String resourceName) {
        // The IconSource keeps only the resource name, which loadSource later resolves again
        // through loadDrawable.
        Bitmap bitmap = this.normalizeIcon(BitmapUtils.drawableToBitmap(this.iconCache.getDrawable(this.context, id)));
        return bitmap != null ? new CachedIcon(new IconSource(resourceName, null, null), bitmap) : null;
    }

    // True unless both sides equal iconSize; with iconSize 48, a 48x48 bitmap passes and a 48x47
    // one does not.
    private boolean isWrongSize(Bitmap bitmap) {
        if (!(bitmap.getWidth() == this.iconSize && bitmap.getHeight() == this.iconSize)) {
            return true;
        }
        return false;
    }

    private Bitmap normalizeIcon(Bitmap bitmap) {
        // Null passes straight through, so each loader can chain from a lookup that found nothing.
        if (bitmap == null) {
            return null;
        }
        bitmap = BitmapUtils.prepareBitmap(bitmap, false);
        if (isWrongSize(bitmap)) {
            // Scaling ignores aspect ratio: with iconSize 48, a 96x64 bitmap becomes a stretched
            // 48x48; the true flag filters while scaling.
            bitmap = Bitmap.createScaledBitmap(bitmap, this.iconSize, this.iconSize, true);
        }
        return bitmap;
    }

    public CachedIcon loadResource(int resId) {
        // The entry name is what the IconSource stores, so loadDrawable can find the id again by
        // name.
        String resourceName = this.resources.getResourceEntryName(resId);
        return resourceName != null ? this.loadResourceIcon(resId, resourceName) : null;
    }

    public CachedIcon loadIntent(Intent intent) {
        Bitmap icon = normalizeIcon(items.get().getIconForIntent(context, intent));
        return icon != null ? new CachedIcon(new IconSource(null, intent, null), icon) : null;
    }

    /**
     * The intent's icon, or the default icon when none is found.
     */
    public Bitmap getIcon(Intent intent) {
        CachedIcon icon = loadIntent(intent);
        return icon != null ? icon.getBitmap() : getDefaultIcon();
    }

    /**
     * The system's default app icon, iconSize square; the same instance on every call.
     */
    public Bitmap getDefaultIcon() {
        if (defaultIcon == null) {
            defaultIcon = normalizeIcon(BitmapUtils.drawableToBitmap(context.getPackageManager().getDefaultActivityIcon()));
        }
        return defaultIcon;
    }

    public CachedIcon loadTrigger(TriggerAction triggerAction) {
        CachedIcon cachedIcon;
        Integer trigger = triggerAction.getActionIndex();

        // A known action index tries that action's alternative icon resource first.
        if (trigger != null) {
            // ACTIONS is indexed directly by the action index. An icon found here is recorded as a
            // resource source, not a trigger source, so loadSource reloads it by resource name.
            cachedIcon = this.loadResource(TriggerAction.ACTIONS[trigger].altIconRes);
        } else {
            cachedIcon = null;
        }

        if (cachedIcon == null) {
            // Runs when there is no index or the alternative resource did not load; only this
            // route records the trigger itself.
            Bitmap bitmap = normalizeIcon(triggerAction.loadIcon(this.context));
            if (bitmap != null) {
                cachedIcon = new CachedIcon(new IconSource(null, null, triggerAction), bitmap);
            }
        }

        return cachedIcon;
    }

    /**
     * The quickbar resolver's icon for the activity, iconSize square; else the activity's own icon.
     * Null when the activity is gone.
     */
    public Bitmap loadIcon(ComponentName component) {
        Bitmap icon = normalizeIcon(items.get().getIconForComponent(context, component));
        if (icon != null) {
            return icon;
        }
        try {
            return normalizeIcon(BitmapUtils.drawableToBitmap(context.getPackageManager().getActivityIcon(component)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * As loadIcon, with the resolved activity's own icon as the fallback.
     */
    public Bitmap loadResolveIcon(ResolveInfo resolveInfo) {
        ComponentName component = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        Bitmap icon = normalizeIcon(items.get().getIconForComponent(context, component));
        // ResolveInfo.loadIcon needs no lookup by name, so this path has no NameNotFoundException
        // to catch.
        return icon != null ? icon : normalizeIcon(BitmapUtils.drawableToBitmap(resolveInfo.loadIcon(context.getPackageManager())));
    }

    /**
     * The app's launcher icon, iconSize square; the round styles (2 and 3) crop it to a circle.
     * Null when the package is gone.
     */
    public Bitmap getIconBitmap(String packageName, int iconShape) {
        Bitmap icon;
        try {
            icon = normalizeIcon(BitmapUtils.drawableToBitmap(context.getPackageManager().getApplicationIcon(packageName)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (icon == null || (iconShape != 2 && iconShape != 3)) {
            return icon;
        }
        // A fresh ARGB_8888 bitmap starts fully transparent, so everything outside the drawn
        // circle stays clear.
        Bitmap round = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Centre and radius come from the width: with iconSize 48 the circle has centre (24, 24)
        // and radius 24, touching all four edges.
        new Canvas(round).drawCircle(icon.getWidth() / 2f, icon.getHeight() / 2f, icon.getWidth() / 2f, paint);
        return round;
    }

    /**
     * The icon again from the origin that IconSource.toJson recorded; null when it is gone.
     */
    public CachedIcon loadSource(String json) throws JSONException, URISyntaxException {
        JSONObject source = new JSONObject(json);
        // Keys are tested in the order toJson picks them: resource, intent, then trigger. An
        // object with none of them reaches getString("trigger"), which throws JSONException.
        if (source.has("resource")) {
            return loadDrawable(source.getString("resource"));
        } else if (source.has("intent")) {
            // Intent.parseUri reverses Intent.toUri(0) and throws URISyntaxException on malformed
            // text.
            return loadIntent(Intent.parseUri(source.getString("intent"), 0));
        }
        return loadTrigger(new TriggerAction(source.getString("trigger")));
    }

    public CachedIcon loadDrawable(String drawableName) {
        // The lookup only searches drawables in this app's own package.
        int resId = this.resources.getIdentifier(drawableName, "drawable", this.context.getPackageName());
        // getIdentifier returns 0 when no such drawable exists
        return resId > 0 ? this.loadResourceIcon(resId, drawableName) : null;
    }
}
