/*
 * Shows how a quick-bar item will look over the wallpaper. A full-size background layer draws the
 * wallpaper, shifted left by this view's horizontal screen position, with a band in the theme's
 * vibrant color over it. A centered foreground image on top shows the drawable built by
 * showDrawablePreview. setTint then updates that foreground in place.
 */
package com.belrero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import javax.inject.Inject;

import app.palette.ThemeSettings;
import com.belrero.injection.RocketInjector;
import com.belrero.quickbar.shading.ColorOverlayDrawable;
import com.belrero.quickbar.shading.QuickBarUtils;
import com.belrero.wallpaperstate.WallpaperState;

public class QuickbarItemTintPreviewView extends FrameLayout {
    /**
     * Set only in init, which every constructor calls, so setTint and showDrawablePreview can rely
     * on it being non-null.
     */
    private ImageView foregroundImage;

    @Inject
    ThemeSettings colorScheme;

    @Inject
    WallpaperState wallpaperState;

    @Inject
    QuickBarUtils previewHost;

    public QuickbarItemTintPreviewView(Context context) {
        super(context);
        init();
    }

    public QuickbarItemTintPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickbarItemTintPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QuickbarItemTintPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Must run before the background is built, because the WallpaperTintDrawable constructor
        // reads wallpaperState and colorScheme and would dereference null otherwise.
        RocketInjector.getComponent(getContext()).inject(this);

        ImageView background = new ImageView(getContext());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageDrawable(new WallpaperTintDrawable());
        background.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // FrameLayout draws children in the order they are added, so adding the background first
        // keeps the foreground icon on top.
        addView(background);

        foregroundImage = new ImageView(getContext());
        foregroundImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        FrameLayout.LayoutParams lpIcon = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lpIcon.gravity = Gravity.CENTER;

        foregroundImage.setLayoutParams(lpIcon);
        addView(foregroundImage);
    }

    public void setTint(int tint) {
        Drawable foregroundDrawable = foregroundImage.getDrawable();
        // Only a ColorOverlayDrawable receives the value, through its setRotation. Any other
        // drawable is left as is and just redrawn.
        if (foregroundDrawable instanceof ColorOverlayDrawable) {
            ((ColorOverlayDrawable) foregroundDrawable).setRotation(tint);
        }

        invalidate();
    }

    public void showDrawablePreview(Drawable image, int tint, int padding) {
        Drawable drawable = previewHost.buildDrawable(
                getContext(),
                image, tint, 0, padding,
                false);
        foregroundImage.setImageDrawable(drawable);
        invalidate();
    }

    private class WallpaperTintDrawable extends Drawable {
        private Paint paint;
        private Drawable wallpaper;
        private float inset;
        private int[] screenLocation;

        private WallpaperTintDrawable() {
            wallpaper = wallpaperState.getBestWallpaperPreviewDrawable();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Bounds are set to the full display so that, after the horizontal shift in draw, the
            // part of the wallpaper behind this view's screen position lands inside the view.
            wallpaper.setBounds(0, 0, dm.widthPixels, dm.heightPixels);

            // The inset is six density-independent units. For example, at density 2.0 it is 12px,
            // so in a 48px-tall view the color band spans y 12 to 36.
            inset = getResources().getDisplayMetrics().density * 6;
            screenLocation = new int[2];

            paint = new Paint();
            paint.setColor(colorScheme.getVibrantColor());
        }

        @Override
        public void draw(Canvas canvas) {
            // Shift the wallpaper so it lines up with this view's position on screen.
            QuickbarItemTintPreviewView.this.getLocationOnScreen(screenLocation);

            // save and restore confine the translation to the wallpaper, so the band below is
            // drawn in the drawable's own coordinates.
            canvas.save();
            // Only x is shifted. The wallpaper's top stays at the drawable's top rather than
            // following the view's vertical screen position.
            canvas.translate(-screenLocation[0], 0);
            wallpaper.draw(canvas);
            canvas.restore();

            canvas.drawRect(
                    getBounds().left,
                    getBounds().top + inset,
                    getBounds().right,
                    getBounds().bottom - inset,
                    paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reporting TRANSLUCENT tells the framework this drawable may not cover every pixel,
            // so content behind it is still drawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
