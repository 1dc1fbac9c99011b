/*
 * Turns a font string into a Typeface, keeps the last result, and applies a typeface to every
 * TextView under a view.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.fonts.FontFileLoader;

public class FontLoader {

    private final Context context;

    private Typeface typeface;

    public FontLoader(Context context) {
        this.context = context;
    }

    private static Typeface loadResourceFont(Context context, String font) {
        // Strings of 13 characters or fewer return null before any lookup.
        if (font.length() <= 13) {
            return null;
        }

        // The resource name is the text before the first dot, e.g. "my_font_name.downloadable"
        // gives "my_font_name". An identifier of 0 means there is no such font resource.
        String resourceFont = font.split("\\.")[0];

        Resources resources = context.getResources();

        int fontId = resources.getIdentifier(resourceFont, "font", context.getPackageName());
        if (fontId != 0) {
            return androidx.core.content.res.ResourcesCompat.getFont(context, fontId);
        }

        return null;
    }

    public static void applyTypeface(View view, Typeface typeface) {
        if (typeface == null)
            return;
        List<View> allViews = LauncherUtils.flattenViewTree(view);
        for (View child : allViews) {
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    public Typeface load(String filter) {
        try {
            // The .ttf test runs first and uses contains, so a string holding .ttf anywhere goes
            // to the file loader even if it ends with .downloadable. Any exception leaves the
            // stored typeface null.
            if (filter != null && filter.contains(".ttf")) {
                typeface = FontFileLoader.load(context, filter);
            } else if (filter != null && filter.endsWith(".downloadable")) {
                typeface = loadResourceFont(context, filter);
            } else {
                typeface = Typeface.create(filter, Typeface.NORMAL);
            }
        } catch (Exception e) {
            typeface = null;
        }

        return typeface;
    }

    public void clear() {
        typeface = null;
    }

    public Typeface getTypeface() {
        return typeface;
    }

}
