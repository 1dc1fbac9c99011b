/*
 * Lays out a three-layer preview by hand: a full-bleed background image, a small square icon near
 * the bottom at one third of the width, and a larger, wider image placed above that icon.
 * onMeasure derives every size from the height and stores cellSize, largeIconSize and
 * largeIconWidth, which onLayout then uses to place the children. Layout therefore relies on a
 * measure pass having run first. Callers set the three images through setIconDrawables and can
 * switch the layer type of the two upper views.
 */
package com.belrero.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AppShortcutsPreviewView extends ViewGroup {
    private ImageView backgroundView;
    private ImageView smallView;
    private ImageView overlayView;
    /**
     * Side of the small icon, a fifth of the measured height; set in onMeasure and read in
     * onLayout.
     */
    private int cellSize;
    /**
     * Height of the top image, 3.5 cells.
     */
    private int largeIconSize;
    /**
     * Width of the top image, about 1.316 times its height.
     */
    private int largeIconWidth;

    public AppShortcutsPreviewView(Context context) {
        // Each constructor adds the background, small and overlay views in that order, so the
        // overlay is drawn on top.
        super(context);
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(backgroundView);
        smallView = new ImageView(getContext());
        smallView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(smallView);
        overlayView = new ImageView(getContext());
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(overlayView);
    }

    public AppShortcutsPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(backgroundView);
        smallView = new ImageView(getContext());
        smallView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(smallView);
        overlayView = new ImageView(getContext());
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(overlayView);
    }

    public AppShortcutsPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(backgroundView);
        smallView = new ImageView(getContext());
        smallView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(smallView);
        overlayView = new ImageView(getContext());
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(overlayView);
    }

    public AppShortcutsPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(backgroundView);
        smallView = new ImageView(getContext());
        smallView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(smallView);
        overlayView = new ImageView(getContext());
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(overlayView);
    }

    private int makeExactSpec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    public void invalidateAll() {
        backgroundView.invalidate();
        smallView.invalidate();
        overlayView.invalidate();
    }

    /**
     * Arguments map by position: overlay goes to the small view, and popup goes to the top view.
     */
    public void setIconDrawables(Drawable background, Drawable overlay, Drawable popup) {
        backgroundView.setImageDrawable(background);
        smallView.setImageDrawable(overlay);
        overlayView.setImageDrawable(popup);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        backgroundView.layout(0, 0, width, height);

        // thirds
        int smallIconLeft = (width/3 - cellSize/2);
        // The small icon is centred on the one-third line, with its bottom 5% of the height above
        // the bottom edge; for 900 by 500 with a 100 px cell, it spans 250 to 350 across and 375
        // to 475 down.
        int smallIconTop = height - (int) (height * .05f) - cellSize;
        smallView.layout(smallIconLeft, smallIconTop, smallIconLeft + cellSize, smallIconTop + cellSize);

        // Places the top image so the small icon's centre falls about 13.7% of the way across it,
        // with its bottom resting on the small icon's top; at 460 px wide that gives left 300 − 62
        // = 238 and top 375 − 350 = 25.
        int overlayLeft = smallIconLeft + cellSize/2 - (int) (largeIconWidth * 0.1366666f);
        int overlayTop = smallIconTop - largeIconSize;
        overlayView.layout(overlayLeft, overlayTop, overlayLeft + largeIconWidth, overlayTop + largeIconSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given whatever the mode, and measures every child with exact
        // specs.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For a 500 px height, cellSize is 100, largeIconSize 350, and largeIconWidth (int) 460.5
        // = 460.
        cellSize = (int) (height / 5f);

        backgroundView.measure(makeExactSpec(width), makeExactSpec(height));
        smallView.measure(makeExactSpec(cellSize), makeExactSpec(cellSize));

        largeIconSize = (int) (cellSize * 3.5f);
        largeIconWidth = (int) (largeIconSize * 1.315789f);
        overlayView.measure(makeExactSpec(largeIconWidth), makeExactSpec(largeIconSize));

        setMeasuredDimension(width, height);
    }

    /**
     * One-argument form that applies the layer type only to the small and overlay views, passing
     * no paint, then invalidates all three.
     */
    public void setLayerType(int type) {
        smallView.setLayerType(type, null);
        overlayView.setLayerType(type, null);
        invalidateAll();
    }
}
