/*
 * Builds one bold, equal-width title TextView per pager page in a SlidingTabStrip, and keeps the
 * strip's indicator and this view's scroll in step with the pager through a PageListener
 * registered on it. setViewPager swaps pagers and rebuilds the titles; tapping a title sets the
 * pager's current item.
 */
package com.pellevan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles for a ViewPager, with an underline (drawn by SlidingTabStrip) that follows
 * the pager as it scrolls. Tapping a title shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Picks the underline color of each tab.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final SlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * One listener instance, so setViewPager can remove it from the old pager before adding it to
     * a new one.
     */
    private final PageListener pageListener = new PageListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old titles go first, so a null pager leaves an empty strip.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // The pager must have an adapter by now; titles are read once, so adapter changes show
        // only after another setViewPager call.
        final PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp in pixels, e.g. 32 at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabView.setTypeface(Typeface.DEFAULT_BOLD);
            tabView.setAllCaps(true);
            tabView.setPadding(padding, padding, padding, padding);
            tabView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the strip evenly among the tabs.
            tabStrip.addView(tabView, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        tabStrip.setIndicatorPosition(viewPager.getCurrentItem(), 0f);
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Brings the tab's left edge plus the offset's share of its width to the left, e.g.
            // left 200, width 150 and offset 0.4 scroll to 260.
            scrollTo(selectedChild.getLeft() + (int) (positionOffset * selectedChild.getWidth()), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the scroll and positionOffset how far it has
            // moved toward the next, so the indicator and scroll follow the swipe.
            tabStrip.setIndicatorPosition(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.setIndicatorPosition(position, 0f);
            scrollToTab(position, 0f);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
