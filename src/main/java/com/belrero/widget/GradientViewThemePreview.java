/*
 * Paints a theme-tinted glow. A radial shader built from the theme's light color sits on the
 * paint, an alpha-only gradient bitmap masks it from transparent down to the 20.59% line of the
 * height, and a solid rectangle fills everything below. The shader depends on the view size, so it
 * is rebuilt on every measure and, once a size is known, on every color change. The bitmap is
 * built once in the constructor and stretched to the full width when drawn.
 */
package com.belrero.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.belrero.injection.RocketInjector;

import app.palette.ThemeSettings;
import app.launcher.LauncherUtils;
import androidx.core.graphics.ColorUtils;

public class GradientViewThemePreview extends View {

    /**
     * White until refreshColor runs in the constructor. Start is the theme color and end is the
     * outer color of the radial gradient.
     */
    private int startColor = 0xffffffff;
    private int endColor = 0xffffffff;
    final ThemeSettings theme;

    private final RectF outerRect = new RectF();
    private final RectF innerRect = new RectF();
    private final Paint paint  = new Paint();
    private final Interpolator  interpolator = new AccelerateInterpolator();

    /**
     * A narrow 2 dp by 500 dp strip that is stretched horizontally, since the gradient varies only
     * vertically.
     */
    private final int bitmapHeight;
    private final int bitmapWidth;

    private final float baseAlpha;
    private final int maxAlpha;


    private final Bitmap gradientBitmap;
    private int width;
    private int height;

    public GradientViewThemePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        theme = RocketInjector.getComponent(context).getThemeSettings();
        bitmapHeight = (int) LauncherUtils.dpToPx(500f , context);
        bitmapWidth = (int) LauncherUtils.dpToPx(2f, context);
        baseAlpha = 100;
        maxAlpha = 153;

        refreshColor();
        gradientBitmap = createGradientBitmap();
    }

    private void updateShader() {
        // The gradient's center sits at 1.05 × height, below the bottom, and the start color fills
        // out to the radius minus the height. Example: 1000 × 2000 gives radius 2100 and a first
        // stop of 100 / 2100, about 0.048, so the solid start color just reaches the bottom
        // middle.
        float radius = Math.max(height, width) * 1.05f;
        float cx = width * 0.5f;
        int cy = height;

        int[] colors = {startColor, startColor, endColor};
        float[] pos = {0f, (radius - cy) / radius, 1f};

        Shader shader = new RadialGradient(cx, cy * 1.05f, radius, colors, pos, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    public Bitmap createGradientBitmap() {
        // ALPHA_8 stores only coverage, so drawing it with a paint takes its color from the
        // paint's shader.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);

        int startColor = 0x00ffffff;
        int endColor = ColorUtils.setAlphaComponent(Color.WHITE, 242);
        int centerColor = Color.WHITE;

        Paint paint = new Paint(Paint.DITHER_FLAG);
        // Coverage goes from none at the top to 242 at 80% of the height and full at the bottom,
        // where it meets the solid rectangle.
        Shader shader = new LinearGradient(0, 0, 0, bitmapHeight, new int[]{startColor, endColor, centerColor}, new float[]{0f, 0.80f, 1f}, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        canvas.drawRect(0, 0, bitmapWidth, bitmapHeight, paint);
        return bitmap;
    }

    public void setColor(int color) {
        // Alpha is capped at 153. The end color is black at alpha 153, since only the alpha of
        // TRANSPARENT is replaced.
        startColor = ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color), maxAlpha));
        endColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, maxAlpha);
        // Before the first measure the size is 0, and the shader waits for onMeasure.
        if (width + height > 0) updateShader();
    }

    public void refreshColor() {
        setColor(theme.getLightColor());
    }

    @Override protected void onDraw(Canvas canvas) {
        // Places the bitmap so its bottom lands at 20.59% of the view height, with most of it
        // above the top.
        float outerY = 0.2059f * height - bitmapHeight;
        // The interpolation input is fixed, so the result is the same each frame:
        // AccelerateInterpolator squares 0.29 to 0.0841, and 155 × 0.0841 is about 13, giving
        // alpha 113.
        float dAlpha = (255 - baseAlpha) * interpolator.getInterpolation(0.29f);
        paint.setAlpha((int) (baseAlpha + dAlpha));

        // round the boundary between bitmap and solid fill down to a whole pixel
        float boundary = (float) Math.floor(outerY + bitmapHeight);

        outerRect.set(0, outerY, width, boundary);
        innerRect.set(0, boundary, width, height);
        canvas.drawBitmap(gradientBitmap, null, outerRect, paint);
        canvas.drawRect(innerRect, paint);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are kept for onDraw and the shader, which is rebuilt on each measure.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        if (width + height > 0) updateShader();
    }
}
