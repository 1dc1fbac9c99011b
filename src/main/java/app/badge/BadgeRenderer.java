/*
 * Holds the contracts for badge drawables and sends their creation through the app component. A
 * BadgeDrawable draws onto a canvas with a given paint, can be recycled, and exposes unread-badge,
 * dot and cover renderers.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import iconpack.AppComponentProvider;
import com.belrero.iconbadge.DotRendererFactory;
import com.belrero.iconbadge.IconBadges;
import com.belrero.iconbadge.UnreadBadgeFactory;

public abstract class BadgeRenderer {
	public interface BadgeFactory {
		BadgeDrawable create(Context context, BoundsSource boundsSource, Drawable drawable);
	}

	public interface BoundsSource {
		Rect getBounds();
	}

	public interface BadgeDrawable {
		void drawOn(Canvas canvas, Paint paint);
		void recycle();

		UnreadBadgeFactory.UnreadBadgeRenderer getUnreadBadge();
		DotRendererFactory.DotRenderer getDotRenderer();
		IconBadges.Badge getCoverRenderer();
	}

	/**
	 * The BadgeFactory held by the context's app component decides which BadgeDrawable
	 * implementation is built.
	 */
	public static BadgeDrawable create(Context context, BoundsSource boundsSource, Drawable drawable) {
		return AppComponentProvider.getAppComponent(context).getBadgeFactory().create(context, boundsSource, drawable);
	}
}
