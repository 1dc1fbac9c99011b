package app.badge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A callback that receives a drawable and a bitmap together.
 */
public interface DrawableBitmapCallback {
	void apply(Drawable drawable, Bitmap bitmap);
}
