/*
 * Finds views inside a native ad view that count as clickable, meaning a ViewGroup whose only
 * child is an ImageView. The tracker watches the ad view's last child and passes the clickable
 * view found in each newly added child to clickableViews.a; getClickableViews also searches the
 * current tree and hands any match to clickableViews.b.
 */
package com.belrero.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import g.b.h_2;

public class ClickableViewTracker {

    private final g.b.v.b_2<View> clickableViews = g.b.v.b_2.d();
    private final ViewGroup root;

    public ClickableViewTracker(NativeAdView view) {
        this(view, null, getLastChild(view));
    }

    public ClickableViewTracker(UnifiedNativeAdView view) {
        this(null, view, getLastChild(view));
    }

    /**
     * The ad view must already have children, the last of them a ViewGroup; the listener only
     * hears about that group's direct children added afterwards.
     */
    ClickableViewTracker(NativeAdView nativeAdView, UnifiedNativeAdView unifiedNativeAdView, ViewGroup child) {
        this.root = child;
        child.setOnHierarchyChangeListener(new HierarchyListener());
    }

    private static ViewGroup getLastChild(ViewGroup root) {
        return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
    }

    /**
     * Depth-first, returning the first match in child order: for children [TextView, LinearLayout
     * holding one ImageView] it returns the LinearLayout. A view that is not a group never
     * matches.
     */
    private static View findClickableView(View root) {
        if (root instanceof ViewGroup) {
            if (((ViewGroup) root).getChildCount() == 1 && ((ViewGroup) root).getChildAt(0) instanceof ImageView) {
                return root;
            }
            ViewGroup container = (ViewGroup) root;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = findClickableView(container.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public h_2<View> getClickableViews() {
        View clickable = findClickableView(root);
        if (clickable == null) {
            return clickableViews;
        } else {
            return clickableViews.b(clickable);
        }
    }

    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {

        @Override
        public void onChildViewAdded(View parent, View child) {
            View clickable = findClickableView(child);
            if (clickable != null) {
                clickableViews.a(clickable);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }
    }
}
