/*
 * Shows one category's icons as a grid inside the picker's category pager. Every setting comes
 * from the parent fragment through CategoryHost: icon pack, image worker, sizes, column count,
 * click listener, paddings and the views to hide while scrolling. onAttach fetches the host and
 * makes a ScrollVisibilityListener, onActivityCreated hands it the host's top and bottom views,
 * and onViewCreated builds the adapter and wires the RecyclerView to both. After the first layout
 * the list padding and scroll threshold are set from the host, and the first pre-draw starts the
 * parent's postponed enter transition; onDetach drops the host and clears the listener.
 */
package com.belrero.iconpicker.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpicker.ui.adapter.IconPickerAdapter;
import com.belrero.iconpicker.ui.search.ScrollVisibilityListener;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.v4.image.ImageWorker;

import java.util.List;

/**
 * Each fragment within the view pager is represented as a {@link IconCategoryFragment}
 * which handles drawing the icon grids for it's category.
 */
public class IconCategoryFragment extends Fragment {
    private static final String TAG = IconCategoryFragment.class.getSimpleName();

    /**
     * Sets up the icon category, passes the appropriate
     * views required for display to the holding fragment.
     */
    public interface CategoryHost {
        /**
         * Read only after the first layout, because IconPickerFragment adds the tab bar's measured
         * height, which is zero before layout; the same value becomes the scroll listener's
         * threshold.
         */
        int getTopPadding();

        int getBottomPadding();

        List<View> getTopAnimatedViews();

        List<View> getBottomAnimatedViews();

        int getIconSize();

        boolean shouldShowIconNames();

        IconPack getIconPack();

        int getColumnCount();

        View.OnClickListener getIconClickListener();

        ImageWorker getIconsView();

        int getIconPadding();
    }

    private RecyclerView iconsList;
    /**
     * Builds a new grid manager on each call, so the column count is whatever the host reports at
     * that moment; onViewCreated calls it once.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), host.getColumnCount());
    }

    private CategoryHost host;
    private IconPickerAdapter listAdapter;
    private ScrollVisibilityListener scrollManager;

    /**
     * Notifies the adapter that the contents of this adapter
     * have changed. Will result in view elements being rebound.
     */
    public void notifyListContentChanged() {
        // Does nothing while the list is off-window. Otherwise it marks positions 0 to itemCount-1
        // changed, so every bound cell redraws with the shared worker's current image index.
        if (iconsList.isAttachedToWindow()) {
            if (listAdapter != null) {
                listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
            } else {
                Log.e(TAG, "onListContentChanged called with null listAdapter");
            }
        }
    }

    /**
     * Forces the scroll manager to display all views it's managing.
     */
    public void showAllElements() {
        if (scrollManager != null) {
            scrollManager.setVisible(true);
        } else {
            Log.e(TAG, "onScrollShowAllElements called with null scrollManager");
        }
    }

    /**
     * The list fades in from alpha 0 to 1 while its Y translation runs from staggerDelta back to
     * 0; with staggerDelta 72 it starts 72px low and slides up into place.
     */
    public Animator createShowAnimator(float staggerDelta) {
        return createTranslationAnimator(0.0F, 1.0F, staggerDelta, 0.0F);
    }

    /**
     * Mirror of the show animator: alpha runs 1 to 0 while the list slides from 0 down to
     * staggerDelta.
     */
    public Animator createHideAnimator(float staggerDelta) {
        return createTranslationAnimator(1.0F, 0.0F, 0.0F, staggerDelta);
    }

    private Animator createTranslationAnimator(float fromAlpha, float toAlpha, float fromTranslation,
                                                      float toTranslation) {
        // Before onViewCreated there is no list to animate, so callers get null and must check for
        // it.
        if (iconsList == null) {
            return null;
        }

        // Scroll-driven visibility changes are paused while the list fades out
        final boolean hiding = toAlpha == 0.0F;
        // Only a hide pauses the scroll listener; building a show animator resumes it.
        scrollManager.setPaused(hiding);

        return ObjectAnimator.ofPropertyValuesHolder(iconsList,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromTranslation, toTranslation),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
    }

    // AUGMENT LIFECYCLE METHODS

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement CategoryHost, or this cast throws.
        host = (CategoryHost) getParentFragment();
        scrollManager = new ScrollVisibilityListener(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the parent's views exist, so the host can hand over its tab bar and toggle
        // button here.
        scrollManager.addBottomViews(host.getBottomAnimatedViews());
        scrollManager.addTopViews(host.getTopAnimatedViews());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        // The listener is cleared and dropped with the host; onAttach creates a fresh one on the
        // next attach.
        scrollManager.clear();
        scrollManager = null;
    }

    // FRAGMENT IMPLEMENTATIONS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_icon_pack_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The category index stored by newInstance; the adapter uses it to pick this page's icons.
        final int shapeIndex = getArguments().getInt("drawable_entries");
        // Each page gets its own adapter but shares the host's one image worker and click
        // listener.
        listAdapter = new IconPickerAdapter(shapeIndex, host.getIconPack(), host.getIconsView(), host.getIconSize(),
                host.getIconPadding(), host.shouldShowIconNames(), host.getIconClickListener());
        iconsList = view.findViewById(ViewIds.icons_list);
        iconsList.setNestedScrollingEnabled(false);
        iconsList.setLayoutManager(getLayoutManager());
        iconsList.setAdapter(listAdapter);
        iconsList.addOnScrollListener(scrollManager);
        iconsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iconsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // host and scrollManager are nulled in onDetach, which can happen before this callback
                // fires.
                final boolean hasCallbacks = (host != null) && (scrollManager != null);
                if (hasCallbacks) {
                    // Waits for layout because getTopPadding depends on the tab bar's measured
                    // height; the top padding lets the first rows start below the tabs, and
                    // scrolling to 0 shows the list from its top.
                    iconsList.setPadding(0, host.getTopPadding(), 0, host.getBottomPadding());
                    iconsList.getLayoutManager().scrollToPosition(0);
                    // Scrolling past the top padding is the point at which the listener reacts.
                    scrollManager.setThreshold(host.getTopPadding());
                }
            }
        });
        iconsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once. Returning false cancels this frame's draw, so the list is not shown
                // until the parent's startPostponedEnterTransition call has taken effect.
                iconsList.getViewTreeObserver().removeOnPreDrawListener(this);

                final Fragment parent = getParentFragment();
                if (parent != null) {
                    parent.startPostponedEnterTransition();
                }

                return false;
            }
        });
    }

    // PUBLIC

    public void scrollToPosition(int position) {
        if (iconsList != null) {
            iconsList.smoothScrollToPosition(position);
        }
    }

    /**
     * The int is stored under "drawable_entries" and read back with getInt in onViewCreated.
     */
    public static Fragment newInstance(int feature) {
        final Fragment fragment = new IconCategoryFragment();
        final Bundle args = new Bundle();
        args.putSerializable("drawable_entries", feature);
        fragment.setArguments(args);
        return fragment;
    }
}
