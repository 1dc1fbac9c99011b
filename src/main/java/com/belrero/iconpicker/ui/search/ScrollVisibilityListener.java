/*
 * Slides registered top and bottom views away while a list scrolls down, and back when it scrolls
 * up, when it returns above the threshold, or when it comes to rest on its last item. onScrolled
 * adds up the vertical offset and acts only once that offset has moved at least minDelta pixels
 * since the last toggle. Each view's slide distance is measured lazily on its first animation, so
 * views should be laid out by the time scrolling starts. setPaused stops all reactions, but scroll
 * distance still accumulates.
 */
package com.belrero.iconpicker.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    /**
     * Wraps one view with its cached slide distance and the last visibility requested for it, so a
     * repeated request does not restart its animation.
     */
    private static class ScrollAnimatedView {
        private final View view;
        private Integer offset;
        private boolean visible;
        private final boolean fromBottom;

        public ScrollAnimatedView(View view, boolean fromBottom) {
            this.view = view;
            this.fromBottom = fromBottom;
            this.offset = null;
            this.visible = true;
        }

        /**
         * Measured once on first use and then cached; a view that is not yet laid out has a height
         * of 0 and keeps only its margin. For example, a height of 56 plus a margin of 8 gives 64.
         */
        public void measureOffset() {
            if (offset == null) {
                offset = 0;
                offset += view.getHeight();

                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    // Views with fromBottom add their top margin, and the others add their bottom
                    // margin.
                    offset += fromBottom ? ((ViewGroup.MarginLayoutParams) lp).topMargin : ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
                }
            }
        }

        public void animateVisibility(boolean visible) {
            if (this.visible == visible) {
                return;
            }

            this.visible = visible;
            // Cancelling first stops any running slide, so the new one starts from wherever the
            // view is now.
            view.animate().cancel();
            view.animate()
                    .setDuration(150)
                    .translationY(visible ? 0 : fromBottom ? -offset : offset)
                    .start();
        }
    }

    private List<ScrollAnimatedView> animatedViews;

    private int scrollOffset;
    private int threshold;
    private int lastOffset;
    private int minDelta;
    private boolean paused;

    public ScrollVisibilityListener(Context context) {
        // 32 dp in pixels; at a density of 2.0 this gives 64 px of scrolling needed between
        // toggles.
        minDelta = (int) (32 * context.getResources().getDisplayMetrics().density);
        animatedViews = new ArrayList<>();
    }

    private void animateAll(boolean visible) {
        for (ScrollAnimatedView v : animatedViews) {
            v.measureOffset();
            v.animateVisibility(visible);
        }
    }

    public void clear() {
        animatedViews.clear();
    }

    public void setThreshold(final int scrollThreshold) {
        threshold = scrollThreshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (paused) {
            return;
        }

        // show the views again once the list has come to rest at its last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisItem = layoutManager.findLastVisibleItemPosition();
            // This assumes a LinearLayoutManager; coming to rest with the last item visible shows
            // the views, even after scrolling down.
            if (lastVisItem == recyclerView.getAdapter().getItemCount() - 1) {
                setVisible(true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The offset is added before the pause check, so it stays in step with the list while
        // paused.
        scrollOffset += dy;

        if (paused) {
            return;
        }

        // The lastOffset > 0 check means a toggle happened at a positive offset; once the list is
        // back above the threshold the views are shown and the toggle state is reset.
        if (lastOffset > 0 && scrollOffset < threshold) {
            animateAll(true);
            lastOffset = 0;
            return;
        }

        // With minDelta 64 and lastOffset 200, scrolling to 240 does nothing, while reaching 264
        // or 136 triggers a toggle.
        if (Math.abs(lastOffset - scrollOffset) < minDelta) {
            return;
        }

        // Only the sign of this frame's dy picks the direction: scrolling up shows the views, and
        // scrolling down hides them.
        int dir = dy < 0 ? -1 : 1;
        animateAll(dir == -1);
        lastOffset = scrollOffset;
    }

    public void addTopViews(List<View> views) {
        for (View v : views) {
            animatedViews.add(new ScrollAnimatedView(v, false));
        }
    }

    public void setPaused(boolean p) {
        paused = p;
    }

    public void addBottomViews(List<View> views) {
        for (View v : views) {
            animatedViews.add(new ScrollAnimatedView(v, true));
        }
    }

    public void setVisible(boolean visible) {
        animateAll(visible);
    }
}
