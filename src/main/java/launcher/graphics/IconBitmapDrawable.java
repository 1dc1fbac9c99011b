package launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable of one icon bitmap, drawn into its bounds, with an optional decoration (such as a
 * badge) that the decorator draws on top. Written from its subclass app/badge/BaseBadgeDrawable.
 */
public class IconBitmapDrawable extends Drawable {

    /** Something drawn over the icon, within the bounds it is given. */
    public interface Decoration {
        void draw(Canvas canvas, Rect bounds);
    }

    /** Draws the drawable's decoration, if any, in the drawable's bounds. */
    public class Decorator {
        public void draw(Canvas canvas, Decoration decoration) {
            if (decoration != null) {
                decoration.draw(canvas, getBounds());
            }
        }
    }

    protected final Bitmap bitmap;
    protected final Context context;
    protected final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    protected Decoration decoration;
    private final Decorator decorator = new Decorator();

    public IconBitmapDrawable(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
        this.context = context;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Decorator getDecorator() {
        return decorator;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), bitmapPaint);
        decorator.draw(canvas, decoration);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return bitmapPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
