/*
 * Draws a drawable inline in text, aligned to the baseline, with padding on each side: getSize
 * reserves the extra width and draw shifts the image into it before ImageSpan does the drawing.
 */
package app.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class BadgeImageSpan extends ImageSpan {
	private final Drawable drawable;
	private final int padding;

	public BadgeImageSpan(Drawable drawable, int padding) {
		super(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

		this.drawable = drawable;
		this.padding = padding;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		int size = super.getSize(paint, text, start, end, fm);

		return size + padding * 2;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		float fontHeight = 0.7f * paint.getTextSize();
		// The image moves down by half the gap between its own height and 70% of the text size,
		// e.g. a 40px drawable with 20px text gives 0.5 * (40 - 14) = 13px.
		float offset = 0.5f * (drawable.getIntrinsicHeight() - fontHeight);

		canvas.save();
		canvas.translate(padding, offset);

		super.draw(canvas, text, start, end, x, top, y, bottom, paint);

		canvas.restore();
	}
}
