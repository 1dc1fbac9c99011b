/*
 * Draws only the masked foreground, scaled by drawScale around the pivot, without the shadow,
 * background, overlay or decoration that the base class paints.
 */
package app.badge;

import adaptiveicon.IconLayers;
import android.content.Context;
import android.graphics.Canvas;

public class ScaledBadgeDrawable extends BaseBadgeDrawable {
	public ScaledBadgeDrawable(IconLayers source, Context context, int shape) {
		super(source, context, shape);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.scale(drawScale, drawScale, pivotX, pivotY);

		mask.draw(canvas, paint);

		canvas.restore();
	}
}
