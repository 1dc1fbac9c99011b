/*
 * A horizontal LinearLayout of tab views that paints an underline below the selected tab, sliding
 * it and blending its color toward the next tab as the scroll offset grows. setIndicatorPosition
 * stores the position and fraction and invalidates, and onDraw reads them on the next frame.
 * Colors come from the caller's TabColorizer when one is set, otherwise from the built-in
 * SimpleTabColorizer, which starts with white and cycles its color array by position.
 * setIndicatorColors and setDividerColors clear the custom colorizer, so the built-in one takes
 * over again.
 */
package com.pellevan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;

    private final int defaultIndicatorColor;
    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final Paint dividerPaint;
    private final float dividerFraction;

    private final SimpleTabColorizer defaultColorizer;
    private final Paint tabIndicatorPaint;
    private SlidingTabLayout.TabColorizer tabColorizer;

    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; clearing this flag makes onDraw run so the
        // underline is painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // Resolves the theme's foreground color; only its RGB is kept, since withAlpha replaces
        // the alpha.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        defaultIndicatorColor =
                withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColorArray(Color.WHITE);
        defaultColorizer.setColorsIgnored(withAlpha(themeForegroundColor, (byte) 0x20));

        selectedIndicatorPaint = new Paint();
        selectedIndicatorPaint.setColor(defaultIndicatorColor);
        // Two density-independent units converted to pixels and truncated, e.g. density 3 gives 6
        // px, density 1.5 gives 3 px.
        selectedIndicatorThickness = (int) (2 * density);

        tabIndicatorPaint = new Paint();

        dividerFraction = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    /**
     * Keeps the red, green and blue of color and substitutes the given alpha.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * ratio weights color1 and 1 - ratio weights color2, e.g. red channels 200 and 100 at ratio
     * 0.25 give 0.25*200 + 0.75*100 = 125; the result is always fully opaque because the input
     * alphas are dropped.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * onDraw treats a positive positionOffset as the fraction moved from position toward the next
     * tab.
     */
    void setIndicatorPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        invalidate();
    }

    /**
     * At least one color is needed, because getIndicatorColor takes the position modulo the array
     * length.
     */
    void setIndicatorColors(int... colors) {
        tabColorizer = null;
        defaultColorizer.setIndicatorColorArray(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        tabColorizer = null;
        defaultColorizer.setColorsIgnored(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();

        Math.min(Math.max(0, dividerFraction), 1);

        final SlidingTabLayout.TabColorizer tabColorizer =
                this.tabColorizer != null ? this.tabColorizer : this.defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // selectedPosition must index an existing child here, or getChildAt yields no view to
            // measure.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation happens only while moving and only when a next tab exists, so the last
            // tab draws its own bounds and color.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor is weighted by the offset, so at offset 0.25 the line is 25% the
                    // next tab's color and 75% the current one.
                    color = blendColors(nextColor, color, selectionOffset);
                }
                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges: current left 0, next left 200 and offset 0.25
                // give 0.25*200 + 0.75*0 = 50.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            tabIndicatorPaint.setColor(color);

            // The bar covers the bottom selectedIndicatorThickness pixels of the strip, between
            // the interpolated edges.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, tabIndicatorPaint);
        }
    }

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            // The modulo cycles the colors, e.g. with 3 colors, position 4 uses index 1.
            return indicatorColors[position % indicatorColors.length];
        }

        void setIndicatorColorArray(int... colors) {
            indicatorColors = colors;
        }

        void setColorsIgnored(int... colors) {
        }
    }
}
