/*
 * Fades the coordinator view's children in or out around a search, leaving the container and
 * toolbar untouched. The open animation fades them to alpha 0 and makes them unclickable, and the
 * close animation brings them back to 1 and clickable. expanded records whether a search is
 * active; dismiss uses it to replay the close fade when the presenter's search has closed
 * meanwhile. setInsets stores the window insets and updates the top margin of a content view when
 * one with margin params is present.
 */
package com.belrero.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

import app.launcher.LauncherUtils;

import com.belrero.LazyProducts;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.ViewIds;
import com.belrero.themeattr.ThemeAttributesKt;

public class ToolbarAnimationController implements SearchController.SearchTransitions {
    /**
     * One shared accelerate interpolator is used for every fade.
     */
    static final TimeInterpolator fadeInterpolator = new AccelerateInterpolator();
    private final Activity activity;
    private final Resources resources;
    private final SearchController<?> presenter;
    private final LazyProducts resourceHelper;
    private View contentView;
    private Rect insets = new Rect();
    private boolean expanded;
    private int paddingPx;

    public ToolbarAnimationController(Activity activity, SearchController<?> presenter) {
        this.activity = activity;
        resources = activity.getResources();
        resourceHelper = new LazyProducts(activity);
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        this.presenter = presenter;
        // 16 dp in pixels, which setPaddingPx can replace.
        paddingPx = (int) LauncherUtils.dpToPx(16.0F, activity);
        // Starts in step with whether the presenter's search is already open.
        expanded = presenter.isOpen();
    }

    /**
     * forward true aims for alpha 1 and clickable, and false for alpha 0 and not clickable.
     * Clickability changes as soon as the animator is built, not when it finishes.
     */
    private Animator buildToggleAnimator(boolean forward) {
        float targetValue = forward ? 1f : 0f;
        // The length is the platform's medium animation time.
        int duration = resources.getInteger(android.R.integer.config_mediumAnimTime);

        ViewGroup coordinatorView = activity.findViewById(ViewIds.coordinator_view);
        AnimatorSet animatorSet = new AnimatorSet();

        for (int i = 0; i < coordinatorView.getChildCount(); i++) {
            View v = coordinatorView.getChildAt(i);

            // The container and toolbar are left out, so they stay visible and keep their click
            // handling.
            if (v.getId() != ViewIds.container && v.getId() != ViewIds.toolbar) {
                // With a single value, the animator starts from the view's current alpha, so a
                // reversed fade continues from wherever the previous one stopped.
                animatorSet.play(
                        ObjectAnimator.ofFloat(v, View.ALPHA, targetValue)
                );

                v.setClickable(forward);
            }
        }

        animatorSet.setInterpolator(fadeInterpolator);
        animatorSet.setDuration(duration);

        return animatorSet;
    }

    /**
     * Centres a 24 dp item inside the theme's action bar height below the top inset. For example,
     * at density 3 with a top inset of 63 and an action bar of 168 px, the result is 63 + (168 −
     * 72) / 2 = 111.
     */
    private int computeTopMargin() {
        int actionbarSize;
        actionbarSize = (int) LauncherUtils.dpToPx(24f, activity);
        int basicActionBarSize = ThemeAttributesKt.resolveAttributeDimensionPixels(activity, AttrResIds.actionBarSize);
        int topPadding = insets.top + (basicActionBarSize - actionbarSize) / 2;

        return topPadding;
    }

    @Override
    public Animator createCloseAnimation() {
        return buildToggleAnimator(true);
    }

    public void setPaddingPx(int padding) {
        paddingPx = padding;
    }

    public void setInsets(Rect insets) {
        // The values are copied into the field, so later changes to the caller's Rect have no
        // effect here.
        this.insets.set(insets);

        if (contentView != null) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).topMargin = computeTopMargin();
            }
        }
    }

    /**
     * Takes height as the status bar's, the top inset; the other insets stay.
     */
    public void setHeight(int height) {
        // A copy is edited so the stored insets change only through setInsets.
        Rect insets = new Rect(this.insets);
        insets.top = height;
        setInsets(insets);
    }

    @Override
    public void setSearchActive(boolean active) {
        // Only records the state and starts no animation.
        expanded = active;
    }

    /**
     * Called when the screen comes back: reloads the purchases, and if a search was closed while
     * the views were faded out, fades them back in.
     */
    public void dismiss() {
        resourceHelper.getProducts().load();
        // For example, when a search faded the views out and its presenter has since closed, the
        // views fade back in once and expanded becomes false.
        if (expanded && !presenter.isOpen()) {
            expanded = false;
            // A new close animator is built and started on every replay.
            createCloseAnimation().start();
        }
    }

    @Override
    public Animator createOpenAnimation() {
        return buildToggleAnimator(false);
    }
}
