/*
 * Wraps a list of icon drawables as one drawable laid out in a row. Size and gap come from
 * dimension resources, the icons' bounds are set once in the constructor, and draw, setAlpha and
 * setColorFilter simply pass through to every icon. The intrinsic size reports the extent of the
 * row so a host can size it.
 */
package com.belrero.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.belrero.R;

import java.util.List;

public class GroupedIconsDrawable extends Drawable {
    private final int iconSize;
    private final int iconGap;

    /**
     * The list is kept as given, and the icons' own bounds are changed by this class.
     */
    private final List<Drawable> icons;

    public GroupedIconsDrawable(Context context, List<Drawable> icons) {
        Resources resources = context.getResources();

        this.iconSize = resources.getDimensionPixelSize(R.dimen.settings_item_grouped_icon_size);
        this.iconGap = resources.getDimensionPixelSize(R.dimen.settings_item_grouped_icon_gap);
        this.icons = icons;

        layoutIcons();
    }

    /**
     * Runs only from the constructor, so the icons start at x 0 and do not move when this
     * drawable's bounds change.
     */
    private void layoutIcons() {
        for (int i = 0; i < icons.size(); i++) {
            int left = i * iconSize + i * iconGap;

            Drawable icon = icons.get(i);
            icon.setBounds(left, 0, left + iconSize, iconSize);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        for (Drawable drawable : icons) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable drawable : icons) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable drawable : icons) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return iconSize;
    }

    @Override
    public int getIntrinsicWidth() {
        // For 3 icons of size 24 with gap 8: 24 * 3 + 8 * 2 = 88; an empty list gives -iconGap.
        return iconSize * icons.size() + iconGap * (icons.size() - 1);
    }
}
