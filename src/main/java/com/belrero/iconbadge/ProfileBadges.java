/*
 * Holds the profile-badge contracts and a factory that returns a ProfileBadgeRenderer. A
 * ProfileBadge draws itself into whatever rectangle the caller passes to draw().
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public class ProfileBadges {
    public interface ProfileBadgeMarker {
    }

    public interface ProfileBadgeHost {
    }

    public interface ProfileBadge {
        void draw(Canvas canvas, Rect dimensions);
    }

    public static ProfileBadge create(Context context, BadgeResources resources, ProfileBadgeHost host, InvalidateListener invalidateListener) {
        return new ProfileBadgeRenderer(context, resources, host, invalidateListener);
    }
}
