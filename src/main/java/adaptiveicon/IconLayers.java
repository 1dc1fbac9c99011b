/*
 * Holds an icon's rasterized foreground plus either a background bitmap or only a background
 * color, and applies that background to a Paint.
 */
package adaptiveicon;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

public class IconLayers {

    public final Bitmap foreground;

    private Bitmap background;

    private int backgroundColor;

    public IconLayers(Bitmap foreground, int backgroundColor) {
        this(foreground, null, backgroundColor);
    }

    public IconLayers(Bitmap foreground, Bitmap background, int backgroundColor) {
        this.foreground = foreground;
        this.background = background;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * A background bitmap takes precedence over the color. It is set as a clamped shader, so its
     * edge pixels stretch outward if the drawn area is larger than the bitmap; the color is used
     * only when there is no bitmap.
     */
    public void applyTo(Paint backgroundPaint) {
        if (background != null) {
            BitmapShader shader = new BitmapShader(background,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            backgroundPaint.setShader(shader);
        } else {
            backgroundPaint.setColor(backgroundColor);
        }
    }

    @Override
    public String toString() {
        return "IconLayers{" +
                "fgLayer=" + foreground +
                ", bgLayer=" + background +
                '}';
    }

}
