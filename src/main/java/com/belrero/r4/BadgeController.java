/*
 * Builds and owns the badge renderers drawn on one icon: a cover badge, a notification dot, an
 * unread badge and a profile badge. The factories receive this object as their host and call back
 * through its getters and getBounds, which asks the BoundsSource on every call. recycle recomputes
 * their layout and drawOn paints them in a fixed order. Injection fills the style and options
 * fields before any renderer is created.
 */
package com.belrero.r4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.iconbadge.BadgeBitmapCache;
import com.belrero.iconbadge.BadgeResources;
import com.belrero.iconbadge.DotRendererFactory;
import com.belrero.iconbadge.IconBadges;
import com.belrero.iconbadge.InvalidateListener;
import com.belrero.iconbadge.ProfileBadges;
import com.belrero.iconbadge.UnreadBadgeFactory;
import com.belrero.util.DrawableInvalidators;

import app.badge.BadgeRenderer;

public class BadgeController implements
        IconBadges.BadgeHost,
        BadgeRenderer.BadgeDrawable,
        DotRendererFactory.DotRendererHost,
        UnreadBadgeFactory.UnreadBadgeHost,
        ProfileBadges.ProfileBadgeMarker,
        ProfileBadges.ProfileBadgeHost {
    /**
     * Package-private so that BadgeControllerInjector can assign it during injection.
     */
    BadgeResources badgeStyle;
    BadgeBitmapCache badgeOptions;
    IconBadges.Badge iconBadge;
    DotRendererFactory.DotRenderer dotRenderer;
    ProfileBadges.ProfileBadge profileBadge;
    UnreadBadgeFactory.UnreadBadgeRenderer unreadBadge;
    BadgeRenderer.BoundsSource boundsProvider;

    public BadgeController(Context context, BadgeRenderer.BoundsSource source, Drawable drawable) {
        this.boundsProvider = source;
        // Must run before the create calls below, because they read badgeStyle and badgeOptions.
        AppComponents.get(context).inject(this);
        iconBadge = IconBadges.create(context, this, badgeStyle, badgeOptions, true);
        // One invalidator is shared, so the dot and profile badges both refresh the given
        // drawable.
        InvalidateListener invalidator = DrawableInvalidators.invalidatorOf(drawable);
        dotRenderer = DotRendererFactory.createDotRenderer(context, this, badgeStyle, invalidator);
        profileBadge = ProfileBadges.create(context, badgeStyle, this, invalidator);
        unreadBadge = UnreadBadgeFactory.createUnreadBadge(context, this);
    }

    @Override
    public Integer overrideColor(Integer integer) {
        // A null color falls back to Color.RED; any given color passes through unchanged.
        return integer != null ? integer : Color.RED;
    }

    /**
     * Recomputes the layout of the three updatable badges; profileBadge has no update step here.
     */
    @Override
    public void recycle() {
        iconBadge.layout();
        dotRenderer.updateBounds();
        unreadBadge.update();
    }

    @Override
    public void drawOn(Canvas canvas, Paint paint) {
        // Later calls paint on top, so the profile badge ends up above the dot, the dot above the
        // unread badge, and that above the cover badge.
        iconBadge.draw(canvas);
        unreadBadge.draw(canvas);
        dotRenderer.draw(canvas);
        // Placed relative to the dot's current bounds, so recycle has to update the dot before
        // this gives the right position.
        profileBadge.draw(canvas, dotRenderer.getBounds());
    }

    @Override
    public DotRendererFactory.DotRenderer getDotRenderer() {
        return dotRenderer;
    }

    @Override
    public UnreadBadgeFactory.UnreadBadgeRenderer getUnreadBadge() {
        return unreadBadge;
    }

    @Override
    public IconBadges.Badge getCoverRenderer() {
        return iconBadge;
    }

    @Override
    public Rect getBounds() {
        // Not cached: each call reflects the source's current bounds.
        return boundsProvider.getBounds();
    }
}
