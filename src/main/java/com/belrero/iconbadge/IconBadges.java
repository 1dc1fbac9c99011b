/*
 * Groups the badge contracts with two factories. The five-argument create builds a single-bitmap
 * badge whose bottom and end margins are optional. The four-argument create builds a two-layer
 * badge whose padding depends on startAligned. A BadgeHost supplies the bounds and may transform
 * the requested override color.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class IconBadges {

    public interface BadgeMarker {
    }

    public interface BadgeHost {
        Rect getBounds();

        Integer overrideColor(Integer color);
    }

    public interface Badge {
        void layout();

        void setScale(float scale);

        void draw(Canvas canvas);

        void setColorOverride(Integer color);

        boolean update(int count, int indicatorType);

        /**
         * Lets a caller replace the computed corner rectangle; returning null keeps the default
         * placement.
         */
        interface BoundsProvider {
            Rect mapBounds(Rect hostBounds);
        }
    }

    public static Badge create(
            Context context,
            BadgeHost host,
            BadgeResources resources,
            BadgeBitmapCache bitmapProvider,
            boolean applyMargins) {
        return new BitmapIconBadge(context, host, resources, bitmapProvider, applyMargins);
    }


    public static Badge create(
            Context context,
            BadgeHost host,
            BadgeResources resources,
            boolean startAligned) {
        return new LayeredIconBadge(context, host, resources, startAligned);
    }
}
