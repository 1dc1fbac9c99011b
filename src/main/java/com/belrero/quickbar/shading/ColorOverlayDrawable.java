/*
 * Wraps another drawable and paints a colored pattern over it into an offscreen ARGB bitmap, which
 * draw then copies at the bounds' origin. Bounds changes allocate, replace or free that bitmap.
 * Changes to colors, rotation, alpha or color filter re-render it through redraw, which either
 * hands the inner ColorLayer to a DrawableBitmapCallback or draws the layer straight onto the
 * bitmap. ColorLayer draws the wrapped drawable, then rotates and zooms the canvas about its
 * center so that the subclass's drawColors paints the pattern. The bitmap stays blank until bounds
 * are non-empty and colors holds at least one entry.
 */
package com.belrero.quickbar.shading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.badge.BadgeMarker;
import app.badge.DrawableBitmapCallback;

public abstract class ColorOverlayDrawable extends Drawable implements BadgeMarker {
    /**
     * Reused on every ColorLayer draw and reset first each time, so it holds no state between
     * frames.
     */
    private final Matrix rotationMatrix = new Matrix();
    private final ColorLayer overlay;
    private Drawable drawable;
    /**
     * Offscreen cache with the same size as the bounds; null while the bounds are empty, and draw
     * and redraw then do nothing.
     */
    private Bitmap bitmap;
    private int[] colors;
    private int rotation;
    private DrawableBitmapCallback renderer;

    public ColorOverlayDrawable(Drawable drawable)
    {
        this.drawable = drawable;
        this.overlay = new ColorLayer();
        // Goes through the overridden setBounds, so non-empty bounds already allocate the bitmap
        // here; redraw then returns early because colors is still null, so drawColors is not
        // called before the subclass's own fields exist.
        setBounds(drawable.getBounds());
    }

    private void recycleBitmap()
    {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Re-renders the whole bitmap; callers invoke it after any state that feeds ColorLayer
     * changes, since draw only copies the cached pixels.
     */
    protected void redraw()
    {
        if (bitmap == null) {
            return;
        }

        if (colors == null || colors.length < 1) {
            return;
        }

        // Clears to fully transparent so the previous pattern and icon do not blend with the new
        // one.
        bitmap.eraseColor(0);
        if (renderer != null) {
            renderer.apply(overlay, bitmap);
        }
        else {
            // A canvas over the bitmap gives ColorLayer bitmap coordinates, with its origin at the
            // bitmap's top-left.
            Canvas canvas = new Canvas(bitmap);
            overlay.draw(canvas);
        }
        // Without this the host keeps showing the old frame, because the bitmap changed outside a
        // draw pass.
        invalidateSelf();
    }

    /**
     * Degrees; ColorLayer applies them about the bitmap's center on the next redraw.
     */
    public void setRotation(int rotation)
    {
        this.rotation = rotation;
        redraw();
    }

    /**
     * Receives a canvas that is already rotated and zoomed, with colors holding at least one
     * entry, since redraw returns early otherwise.
     */
    protected abstract void drawColors(Canvas canvas, int [] colors);
    public void setColors(int [] colors)
    {
        this.colors = colors;
        redraw();
    }

    /**
     * Drawn with no Paint, so this drawable's own alpha and filter apply only through the wrapped
     * drawable baked into the bitmap.
     */
    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getBounds().left, getBounds().top, null);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    /**
     * Reallocates only when the size changes: moving 0,0,48,48 to 10,10,58,58 keeps the bitmap
     * with no redraw, and draw just offsets by 10.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (bounds.width() == 0 || bounds.height() == 0) {
            recycleBitmap();
            return;
        }

        if (bitmap == null
                || bitmap.getWidth() != bounds.width()
                || bitmap.getHeight() != bounds.height()) {
            recycleBitmap();
            bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            redraw();
        }
    }

    /**
     * Forwarded to the wrapped drawable, then re-rendered, because that drawable's pixels live
     * inside the cached bitmap.
     */
    @Override
    public void setAlpha(int i) {
        drawable.setAlpha(i);
        redraw();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Set on the wrapped drawable first, so its bounds are current when the super call
        // triggers onBoundsChange and ColorLayer translates by them.
        drawable.setBounds(left, top, right, bottom);
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
        redraw();
    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        // No redraw here, so the flag takes effect only at the next re-render.
        drawable.setFilterBitmap(filterBitmap);
    }

    /**
     * Ignores its own alpha and color filter; those are forwarded to the wrapped drawable by the
     * outer class instead.
     */
    private class ColorLayer extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            // The wrapped drawable paints at its bounds, so shifting by -left,-top lands it at the
            // bitmap's origin.
            canvas.translate(-drawable.getBounds().left, -drawable.getBounds().top);
            drawable.draw(canvas);
            canvas.restore();

            // A unit diagonal vector; once rotated, one of its components gives the zoom factor.
            float [] colorCornerSpace = new float [] { 1.0f, 1.0f };

            rotationMatrix.reset();

            // Folds the angle by 90 until it lies within ±90, used only for the zoom: 120 becomes
            // 30, -120 becomes -30, and 200 becomes 20. The canvas still rotates by the full angle.
            int r = rotation;
            while (r > 90) {
                r -= 90;
            }
            while (r < -90) {
                r += 90;
            }

            rotationMatrix.setRotate(r);
            rotationMatrix.mapVectors(colorCornerSpace);

            // The component grows from 1 at 0° to √2 at ±45°, then falls back to 1 at ±90°; at 30°
            // the vector (1,1) maps to about (0.366, 1.366), so z is about 1.366, and at -30° the
            // x component gives the same value.
            float z = Math.abs(r > 0 ? colorCornerSpace[1] : colorCornerSpace[0]);
            // The center of the bitmap, used as the pivot for both the rotation and the zoom.
            float x = canvas.getWidth() * 0.5f;
            float y = canvas.getHeight()* 0.5f;
            canvas.save();
            canvas.rotate(rotation, x, y);
            canvas.scale(z, z, x, y);
            drawColors(canvas, colors);
            canvas.restore();
        }

        @Override
        public void setAlpha(int i) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            // Reported as translucent because the layer is drawn over transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
