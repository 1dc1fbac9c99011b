/*
 * Renders an adaptive icon as a masked badge: a translucent drop shadow, then the background and
 * foreground layers, each painted through its paint's shader and clipped by an IconMask for the
 * chosen shape. onBoundsChange builds a base shader matrix that maps the middle two thirds of the
 * foreground onto the bounds inset by 2%. setLayerScale enlarges each layer on top of that matrix,
 * around the inset centre. Both paths go through applyShaderMatrix, so shape, layer scale and
 * bounds can change in any order.
 */
package app.badge;

import adaptiveicon.IconLayers;
import adaptiveicon.IconMask;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Property;

import launcher.graphics.IconBitmapDrawable;

public class BaseBadgeDrawable extends IconBitmapDrawable {
	// Shader scale of the foreground paint
	private float paintScale = 1f;

	// Shader scale of the background paint
	private float haloScale = 1f;

	/**
	 * A uniform scale that draw applies around the pivot to everything except the decoration.
	 */
	protected float drawScale = 1f;

	private float offsetX;
	private float offsetY;

	private float shadowOffset;

	/**
	 * The centre of the inset rect; both the draw scaling and the layer scaling pivot here.
	 */
	protected float pivotX;
	protected float pivotY;

	private IconLayers source;
	private Matrix matrix;
	/**
	 * When non-null, this is used instead of getBounds() for the inset, mask and matrix
	 * calculations.
	 */
	private Rect boundsOverride;
	private BadgeOverlay overlay;
	private ColorFilter colorFilter;

	protected Paint paint;
	protected Paint backgroundPaint;
	protected Paint dropShadowPaint;

	protected IconMask mask;

	/**
	 * Each instance has its own, as icons are rendered on several threads at once.
	 */
	private final Matrix scratchMatrix = new Matrix();

	static {
		new Property<BaseBadgeDrawable, Float>(Float.class, "layer_scale") {
			@Override
			public Float get(BaseBadgeDrawable object) {
				return object.layerScale;
			}

			@Override
			public void set(BaseBadgeDrawable object, Float value) {
				object.setLayerScale(value);
			}
		};
	}

	/**
	 * The last value given to setLayerScale, which the layer_scale Property reads back.
	 */
	float layerScale;

	public BaseBadgeDrawable(IconLayers source, Context context, int shape) {
		super(source.foreground, context);
		this.source = source;

		matrix = new Matrix();
		mask = IconMask.forShape(shape);

		setupPaints(source);
		onBoundsChange(getBounds());
	}

	private void applyShaderMatrix(Paint paint, float scale, float translateX, float translateY) {
		Shader shader;

		if( (shader = paint.getShader()) != null ) {
			shader.getLocalMatrix(scratchMatrix);
			// Each call starts again from the base matrix, so extra scales never build up across
			// calls.
			scratchMatrix.set(matrix);
			scratchMatrix.postScale(scale, scale, pivotX, pivotY);
			scratchMatrix.postTranslate(translateX, translateY);
			shader.setLocalMatrix(scratchMatrix);
		}
	}

	private void setupPaints(IconLayers source) {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source.foreground, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

		backgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		source.applyTo(backgroundPaint);

		dropShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dropShadowPaint.setColor(Color.argb(64, 0, 0, 0));
	}

	private RectF getInsetRect() {
		Rect bounds = getBoundsOrOverride();
		float inset = getInset();

		return new RectF(
				bounds.left + inset,
				bounds.top + inset,
				bounds.right - inset,
				bounds.bottom - inset
		);
	}

	private Rect getBoundsOrOverride() {
		return boundsOverride != null ? boundsOverride : getBounds();
	}

	/**
	 * For bounds 100px wide this gives a 2px inset on each side and a 96px inset rect.
	 */
	private float getInset() {
		return 0.02f * getBoundsOrOverride().width();
	}

	public void setShape(int shape) {
		mask = IconMask.forShape(shape);
		mask.setBounds(getInsetRect());
		invalidateSelf();
	}

	public void setLayerScale(float scale) {
		// At scale 1 the foreground grows by 14% and the background by 35%.
		paintScale = 1f + scale * 0.14f;
		applyShaderMatrix(paint, paintScale, offsetX, offsetY);

		haloScale = 1f + scale * 0.35f;
		applyShaderMatrix(backgroundPaint, haloScale, 0f, 0f);

		layerScale = scale;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.scale(drawScale, drawScale, pivotX, pivotY);

		canvas.save();
		// The shadow is the mask shape shifted down by half the inset, and it is drawn first so
		// that both layers cover it.
		canvas.translate(0, shadowOffset);
		mask.drawShape(canvas, dropShadowPaint);
		canvas.restore();

		mask.draw(canvas, backgroundPaint);

		mask.draw(canvas, paint);

		if( overlay != null ) {
			overlay.drawOverlay(canvas, mask, colorFilter);
		}

		canvas.restore();
		// This runs after the restore, so drawScale does not apply to the decoration.
		getDecorator().draw(canvas, decoration);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// source is null if this runs from the super constructor; the constructor makes the call
		// again once paints exist.
		if( source == null ) return;

		RectF insetRect = getInsetRect();

		mask.setBounds(insetRect);

		float inset = getInset();

		shadowOffset = inset * 0.5f;

		pivotX = insetRect.centerX();
		pivotY = insetRect.centerY();

		float width = source.foreground.getWidth();
		// For a 96px inset rect and a 144px foreground, scale = 96 / 96 = 1 and offset = -24 + 2 =
		// -22, so foreground pixel 24 lands on the inset edge at left + 2.
		float scale = insetRect.width() / (0.6666667f * width);

		// Shift so the middle two thirds of the foreground fill the inset rect
		float offset = -(width * 0.16666666f * scale) + inset;

		Rect bounds2 = getBoundsOrOverride();

		matrix.reset();
		matrix.setScale(scale, scale, 0f, 0f);
		matrix.postTranslate(
				bounds2.left + offset,
				bounds2.top + offset
		);

		applyShaderMatrix(paint, paintScale, offsetX, offsetY);
		applyShaderMatrix(backgroundPaint, haloScale, 0f, 0f);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		// The filter is kept as well so the overlay draws with the same filter as both layers.
		paint.setColorFilter(colorFilter);
		backgroundPaint.setColorFilter(colorFilter);
		this.colorFilter = colorFilter;
		invalidateSelf();
	}

	public interface BadgeOverlay {
		void drawOverlay(Canvas canvas, IconMask mask, ColorFilter colorFilter);
	}
}
