/*
 * Runs the open and close sequence of a search screen. open asks the host for transitions, creates
 * the search fragment and adds it under a fixed tag when the open animation ends. Meanwhile the
 * scroll target is reset, the bottom panel slides away, and the bar is revealed with a circular
 * reveal, or with an alpha fade before Lollipop. close clears the fragment reference first, so
 * isOpen turns false at once, then reverses those steps. Typed text is forwarded to the current
 * fragment, and restoreState rebuilds an open search from the tagged fragment and the saved query.
 */
package com.belrero.iconpicker.ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrero.injection.DimenRes;
import com.belrero.injection.ViewIds;
import com.belrero.themeattr.ThemeAttributesKt;

/**
 * Coordinates the search bar reveal, adding and removing the search fragment, the status bar
 * colour and the bottom panel. The fragment type must be both a Fragment and a SearchQueryListener, so
 * it can be placed in the container and also receive queries.
 */
public class SearchController<SearchFragment extends Fragment & SearchController.SearchQueryListener> {

    public interface SearchQueryListener {
        void onQueryChanged(String query);
    }

    /**
     * Transitions may be null, and createFragment is called only when an open animation exists.
     */
    public interface SearchHost<Search> {

        SearchTransitions getTransitions();

        Search createFragment(SearchTransitions transitions);
    }

    public interface SearchTransitions {

        Animator createOpenAnimation();

        Animator createCloseAnimation();

        void setSearchActive(boolean active);
    }

    /**
     * Forwards each text change only while a fragment is set; close clears the reference first, so
     * the setText("") at the end of the close reveal is not forwarded.
     */
    private class QueryWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (searchFragment != null) {
                searchFragment.onQueryChanged(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            close(true);
        }
    }

    private View fragmentContainer;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;

    private final SearchHost<SearchFragment> host;
    private SearchFragment searchFragment;

    private TextView searchField;
    private View searchBar;

    /**
     * Set by close and cleared by open; the open animation checks it when it ends, so a close
     * during that animation stops the fragment from being added.
     */
    private boolean closing;

    /**
     * The reveal centre in pixels, used only by the circular reveal on Lollipop and later.
     */
    private Point revealCenter;

    private View statusBarBackground;

    private int defaultStatusColor;
    private int searchStatusColor;

    private View scrollTarget;
    private View bottomPanel;

    /**
     * The elevation that an animated close gives back to the container and the scroll target; the
     * builder sets it from a dimension resource.
     */
    private float elevation;

    public SearchController(View searchBarRoot, SearchHost<SearchFragment> hostFragment) {
        this.searchBar = searchBarRoot;
        this.host = hostFragment;
        this.searchField = searchBar.findViewById(ViewIds.search_bar_field);

        // The bar's context must be the AppCompatActivity itself for this cast to succeed.
        activity = (AppCompatActivity) searchBarRoot.getContext();
        fragmentContainer = activity.findViewById(ViewIds.container);
        fragmentManager = activity.getSupportFragmentManager();
        revealCenter = new Point();
        searchStatusColor = -1;

        // Taken from the theme attribute, or zero if the attribute does not resolve;
        // setDefaultStatusColor can replace it.
        defaultStatusColor = ThemeAttributesKt.resolveAttributeColorOrZero(activity, android.R.attr.statusBarColor);
        statusBarBackground = activity.findViewById(ViewIds.fullscreen_scroll_status_bar_bg);

        searchBarRoot.findViewById(ViewIds.search_bar_back_btn).setOnClickListener(new BackClickListener());
        searchField.addTextChangedListener(new QueryWatcher());
    }

    /**
     * When the layout has its own status bar background view, that view is coloured instead of the
     * window's status bar.
     */
    private void applyStatusBarColor(int newColor) {
        if (statusBarBackground != null) {
            statusBarBackground.setBackgroundColor(newColor);
        } else {
            activity.getWindow().setStatusBarColor(newColor);
        }
    }

    private void slideBottomPanel(final boolean visible) {
        if (bottomPanel == null) {
            return;
        }
        // Height is 0 before layout, so the slide waits for the first global layout pass; the
        // listener removes itself first so it runs only once.
        if (ViewCompat.isLaidOut(bottomPanel)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomPanel.getLayoutParams();
            bottomPanel.animate().cancel();
            bottomPanel.animate()
                    .translationY(visible ? 0 : bottomPanel.getHeight() + lp.bottomMargin)
                    .setDuration(250)
                    .start();
        } else {
            bottomPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    bottomPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    slideBottomPanel(visible);
                }
            });
        }
    }

    private void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (visible) {
                // This shows rather than toggles, so a repeated call leaves the keyboard visible.
                imm.showSoftInput(searchField, 0);
            } else {
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            }
        }
    }

    private void animateReveal(final boolean show) {
        // This uses the same deferral as slideBottomPanel, because the bar width is needed for the
        // reveal radius.
        if (ViewCompat.isLaidOut(searchBar)) {
            searchBar.setVisibility(View.VISIBLE);

            Animator reveal;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The radius animates between 0 and the bar's width, growing when showing and
                // shrinking when hiding.
                int from = show ? 0 : searchBar.getWidth();
                int to = show ? searchBar.getWidth() : 0;
                reveal = ViewAnimationUtils.createCircularReveal(searchBar, revealCenter.x, revealCenter.y, from, to);
            } else {
                float to = show ? 1f : 0f;
                // Before Lollipop the alpha fades from its current value to 1 or 0.
                reveal = ObjectAnimator.ofFloat(searchBar, View.ALPHA, to);
                reveal.setDuration(activity.getResources().getInteger(android.R.integer.config_shortAnimTime));
            }
            reveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Focus and the keyboard follow only once the reveal has finished; when
                    // hiding, the bar becomes invisible only after the shrink has played.
                    if (show) {
                        searchField.requestFocus();
                        setKeyboardVisible(true);
                    } else {
                        searchField.setText("");
                        searchField.clearFocus();
                        setKeyboardVisible(false);
                        searchBar.setVisibility(View.INVISIBLE);
                    }
                }
            });
            reveal.start();

            // The status colour switches as the animation starts, not when it ends.
            applyStatusBarColor(show ? searchStatusColor : defaultStatusColor);
        } else {
            searchBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    searchBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    animateReveal(show);
                }
            });
        }
    }

    public void open() {
        closing = false;

        SearchTransitions transitions = host.getTransitions();
        if (transitions != null) {
            // A fragment is created only when the host returns both transitions and an open
            // animation; otherwise the bar is still revealed below, but no fragment is created or
            // added.
            final Animator openTransition = transitions.createOpenAnimation();
            if (openTransition != null) {
                searchFragment = host.createFragment(transitions);
                openTransition.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        // A close that started during the animation has already cleared
                        // searchFragment, so nothing is added.
                        if (closing) {
                            return;
                        }

                        // flatten the container while the search fragment is shown
                        ViewCompat.setElevation(fragmentContainer, 0f);

                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // This tag is how close and restoreState find the fragment again.
                        transaction.add(ViewIds.container, searchFragment, "search_fragment");
                        transaction.commit();
                    }
                });
                openTransition.start();
            }
        }

        if (scrollTarget != null) {
            scrollTarget.animate().cancel();
            // Any running slide of the scroll target is stopped, and its offset and elevation are
            // cleared while search is open.
            scrollTarget.setTranslationY(0);
            ViewCompat.setElevation(scrollTarget, 0f);
        }

        slideBottomPanel(false);
        animateReveal(true);
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setDefaultStatusColor(int statusColor) {
        this.defaultStatusColor = statusColor;
    }

    public void setColors(int primary, int status) {
        searchBar.setBackgroundColor(primary);
        searchField.setBackgroundTintList(ColorStateList.valueOf(primary));

        this.searchStatusColor = status;

        // While a fragment is set, the new status colour applies at once; otherwise it is used on
        // the next reveal.
        if (isOpen()) {
            applyStatusBarColor(this.searchStatusColor);
        }
    }

    public void forwardActivityResult(int requestCode, int result, Intent data) {
        if (searchFragment != null) {
            // Results reach the fragment only while search is open.
            searchFragment.onActivityResult(requestCode, result, data);
        }
    }

    /**
     * True from open (once a fragment has been created) or from restoreState until close, which
     * may be before the fragment is actually added.
     */
    public boolean isOpen() {
        return searchFragment != null;
    }

    public void setRevealCenter(Point center) {
        revealCenter.set(center.x, center.y);
    }

    /**
     * Search counts as open only when the bundle exists and the tagged fragment survived in the
     * manager. searchFragment is set before setText, so the watcher forwards the restored query to
     * the fragment.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Fragment fragment = fragmentManager.findFragmentByTag("search_fragment");
            if (fragment != null) {
                searchFragment = (SearchFragment) fragment;
                slideBottomPanel(false);
                animateReveal(true);
                setKeyboardVisible(true);

                String query = savedInstanceState.getString("saved_query");
                searchField.setText(query);

                if (scrollTarget != null) {
                    ViewCompat.setElevation(scrollTarget, 0f);
                }

                SearchTransitions transitions = host.getTransitions();
                if (transitions != null) {
                    transitions.setSearchActive(true);
                }
            }
        }
    }

    public void setRevealFromView(View source) {
        if (source != null) {
            // The parent's position is added, so the centre is expressed in the parent's parent
            // coordinates; for example, parent left 10, source left 20 and width 40 give x = 50.
            View parent = (View) source.getParent();
            int centerX = source.getWidth() / 2;
            int centerY = source.getHeight() / 2;
            setRevealCenter(new Point(parent.getLeft() + source.getLeft() + centerX, parent.getTop() + source.getTop() + centerY));
        }
    }

    public void close(boolean animate) {
        // Clearing the reference first makes isOpen false and stops text changes reaching the
        // fragment during the close animation.
        closing = true;
        searchFragment = null;

        // A non-animated close only resets the scroll target's offset, slides the panel in and
        // hides the bar; it leaves the tagged fragment and the elevations as they are.
        if (animate) {
            SearchTransitions transitions = host.getTransitions();
            if (transitions != null) {
                Animator closeTransition = transitions.createCloseAnimation();
                if (closeTransition != null) {
                    closeTransition.setDuration(250);
                    closeTransition.start();
                }
            }

            // restore elevation
            ViewCompat.setElevation(fragmentContainer, elevation);

            Fragment fragment = fragmentManager.findFragmentByTag("search_fragment");
            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                // Allowing state loss lets the removal go through even after the activity has
                // saved its state.
                transaction.commitAllowingStateLoss();
            }
        }

        if (scrollTarget != null) {
            scrollTarget.setTranslationY(0);
            if (animate) {
                ViewCompat.setElevation(scrollTarget, elevation);
            }
        }

        slideBottomPanel(true);
        animateReveal(false);
    }

    /**
     * Read back under the same key in restoreState.
     */
    public void saveState(Bundle outState) {
        outState.putString("saved_query", searchField.getText().toString());
    }

    public void setScrollTarget(View newScrollTarget) {
        scrollTarget = newScrollTarget;
    }

    /**
     * Creates the controller and sets its elevation from the toolbar elevation dimension; every
     * other method forwards to that controller, and build returns the same instance.
     */
    public static class SearchBarBuilder<T extends Fragment & SearchQueryListener> {
        private SearchController<T> controller;

        public SearchBarBuilder(View controllerSearchBar, SearchHost<T> controllerSearchHost) {
            controller = new SearchController<>(controllerSearchBar, controllerSearchHost);
            controller.setElevation(controllerSearchBar.getResources().getDimension(DimenRes.iconpicker_toolbar_elevation));
        }

        public SearchBarBuilder<T> setColorAttributes(int primaryColor, int statusColor) {
            // The arguments are theme attribute ids, resolved against the activity, with zero if
            // an attribute does not resolve.
            int primary = ThemeAttributesKt.resolveAttributeColorOrZero(controller.activity, primaryColor);
            int status = ThemeAttributesKt.resolveAttributeColorOrZero(controller.activity, statusColor);
            controller.setColors(primary, status);

            return this;
        }

        public SearchBarBuilder<T> restoreState(Bundle savedInstanceState) {
            controller.restoreState(savedInstanceState);
            return this;
        }

        public SearchBarBuilder<T> setScrollTarget(View scrollTarget) {
            controller.setScrollTarget(scrollTarget);
            return this;
        }

        public SearchBarBuilder<T> setColorResources(int primaryColor, int statusColor) {
            Resources res = controller.activity.getResources();
            // Here the arguments are colour resource ids rather than theme attributes.
            controller.setColors(res.getColor(primaryColor), res.getColor(statusColor));
            return this;
        }

        public SearchController<T> build() {
            return controller;
        }
    }
}
