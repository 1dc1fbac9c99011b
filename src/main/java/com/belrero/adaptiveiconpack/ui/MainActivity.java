/*
 * Runs the main screen, where bottom navigation switches among three sections, the icon picker,
 * the request form and the about page, each shown as a fragment in one container. selectMenuItem
 * drives every switch: it closes an open icon search, updates the title, options menu visibility
 * and container elevation, then replaces the fragment. The activity also hosts the picker, request
 * and search fragments, answering insets, column counts and icon size from PickerConfig. The
 * selected item and search state are saved and restored across recreation, and until policies are
 * accepted a click-blocking overlay covers the snackbar container.
 */
package com.belrero.adaptiveiconpack.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.iconpack.picker.IconPackApplier;
import com.belrero.iconpack.picker.PickerConfig;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackLocator;
import com.belrero.iconpicker.ui.IconPickerActivity;
import com.belrero.iconpicker.ui.IconPickerCallbacks;
import com.belrero.iconpicker.ui.IconPickerFragment;
import com.belrero.iconpicker.ui.IconSearchFragment;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.iconpicker.ui.view.FullScreenScrollLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.List;

import kotlin.lkhgaakajshshjkkhgk;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements RequestFragment.RequestHost, IconSearchFragment.SearchHost, SearchController.SearchHost<IconSearchFragment> {

    SharedPreferences preferences;
    /**
     * Shared settings singleton that supplies icon size, column count and vertical padding.
     */
    private PickerConfig iconSettings = PickerConfig.getInstance();
    private Toolbar toolbar;
    private FullScreenScrollLayout rootLayout;
    private View fragmentContainer;
    private BottomNavigationView bottomNavigation;
    private View bottomNavContainer;
    private View snackbarContainer;

    private IconPackApplier applier;
    private Menu optionsMenu;
    private MenuItem applyMenuItem;
    private MenuItem searchMenuItem;
    /**
     * Built in onCreate; onBackPressed, selectMenuItem and the option handlers all rely on it
     * being set.
     */
    private SearchController<IconSearchFragment> pickerController;

    /**
     * Read from the bottom nav container in onCreate and applied to the fragment container only
     * while the icons section shows.
     */
    private float defaultElevation;
    private Animator elevationAnimator;

    /**
     * Uses the same pack id as getIconPack. IconPickerActivity.createIntent only assembles the
     * extras bundle handed to the fragment; no activity is started.
     */
    private Fragment createIconPickerFragment() {
        IconPackId packId = new IconPackId("com.belrero.adaptiveiconpack", null, null, "com.belrero.adaptiveiconpack.api");
        IconPackIcon currentIcon = new IconPackIcon(packId, "IconPack", null);

        Intent extraParams = IconPickerActivity.createIntent(this, currentIcon, iconSettings.getIconSize(), 0);
        extraParams.putExtra("SHOW_ICON_NAMES", true);

        return IconPickerFragment.newInstance(extraParams.getExtras());
    }

    private void refreshIconPicker() {
        // Found by the tag that selectMenuItem gives it; the instanceof check also covers null
        // when another section is showing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_iconpicker");
        if (fragment instanceof IconPickerFragment) {
            ((IconPickerFragment) fragment).scrollCurrentCategory(0);
        }
    }

    private void animateElevation(MenuItem item) {
        // Cancelling first lets a quick second tap animate from the current elevation, because
        // ofFloat with one value starts from the property's present value.
        if (elevationAnimator != null && elevationAnimator.isRunning()) {
            elevationAnimator.cancel();
        }

        // The icons section gets defaultElevation and every other section gets 0.
        float targetElevation = item.getItemId() == R.id.menu_icons ? defaultElevation : 0f;

        elevationAnimator = ObjectAnimator.ofFloat(fragmentContainer, "elevation", targetElevation);
        elevationAnimator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        elevationAnimator.start();
    }

    private void selectMenuItem(MenuItem item, boolean force) {
        // With search open, choosing icons only closes the search (passing true) and stays on the
        // picker; choosing another section closes it with false and goes on to switch.
        if (pickerController.isOpen()) {
            boolean isIconsSelected = item.getItemId() == R.id.menu_icons;
            pickerController.close(isIconsSelected);
            if (isIconsSelected) {
                return;
            }
        }

        // Reselecting the current item without force rebuilds nothing: for icons it scrolls the
        // current category to 0, otherwise it does nothing. force exists because on first launch
        // the first item is already selected.
        if (bottomNavigation.getSelectedItemId() == item.getItemId() && !force) {
            if (item.getItemId() == R.id.menu_icons) {
                refreshIconPicker();
            }
            return;
        }

        updateTitle(item);
        updateMenuVisibility(item);
        animateElevation(item);

        // An unknown id leaves fragment null, which showFragment ignores; only the icons fragment
        // gets a tag, which refreshIconPicker and getTransitions look up.
        Fragment fragment = null;
        String tag = null;
        switch (item.getItemId()) {
            case R.id.menu_icons:
                fragment = createIconPickerFragment();
                tag = "fragment_iconpicker";
                break;
            case R.id.menu_request:
                fragment = RequestFragment.newInstance();
                break;
            case R.id.menu_about:
                fragment = AboutFragment.newInstance();
                break;
        }
        showFragment(fragment, tag);
    }

    private void showFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // The very first fragment is added without a transition; later replacements animate.
            boolean hasFragment = fm.findFragmentById(R.id.container) != null;
            if (hasFragment) {
                transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_in, R.anim.fragment_out);
            }
            // A newly created fragment has a null tag, so the request and about fragments are
            // added untagged.
            transaction.replace(R.id.container, fragment, tag != null ? tag : fragment.getTag());
            transaction.commit();
        }
    }

    private void setActionBarTitle(String title) {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private void updateMenuVisibility(MenuItem item) {
        // optionsMenu is null until onCreateOptionsMenu runs, and that method then sets visibility
        // itself from the selected item.
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(false);
            }

            switch (item.getItemId()) {
                case R.id.menu_icons:
                    applyMenuItem.setVisible(true);
                    searchMenuItem.setVisible(true);
                    break;
            }
        }
    }

    private void updateTitle(MenuItem item) {
        String text;
        if (item.getItemId() == R.id.menu_request) {
            text = getString(R.string.title_request);
        } else if (item.getItemId() == R.id.menu_about) {
            text = getString(R.string.title_about);
        } else if (item.getItemId() == R.id.menu_icons) {
            text = getString(R.string.menu_icons);
        } else {
            // Ids outside the three known sections fall back to the menu item's own title.
            text = item.getTitle().toString();
        }
        setActionBarTitle(text);
    }

    @Override
    public int getBottomInset() {
        return rootLayout.getNavbarHeight();
    }

    /**
     * Adds the bottom navigation's height to the system navigation bar, e.g. 56 + 48 = 104 px;
     * getHeight is 0 before layout.
     */
    @Override
    public int getBottomInset2() {
        return bottomNavigation.getHeight() + rootLayout.getNavbarHeight();
    }

    @Override
    public View getAnchorView() {
        return snackbarContainer;
    }

    @Override
    public int getAdjustedPadding(int col) {
        // col is ignored, so every column count gets the same padding.
        return iconSettings.getIconVerticalPadding();
    }

    @Override
    public int getTopInset() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        // 0 with no action bar; otherwise the bar height plus the status bar height.
        return bar == null ? 0 : bar.getHeight() + rootLayout.getStatusBarHeight();
    }

    @Override
    public List<View> getTopAnimatedViews() {
        return Collections.singletonList(bottomNavContainer);
    }

    @Override
    public List<View> getBottomAnimatedViews() {
        return Collections.singletonList(toolbar);
    }

    @Override
    public int getColumnCountFor(int rows) {
        // rows is ignored; the column count comes from settings.
        return iconSettings.getColumnCount();
    }

    @Override
    public int getIconSize() {
        return iconSettings.getIconSize();
    }

    @Override
    public IconPack getIconPack() {
        // Each call looks up this app's pack in the shared cache with the current icon size.
        return IconPackLocator.getIconPackManager(this).getIconPackCache()
                .getIconPack(this,
                        new IconPackId("com.belrero.adaptiveiconpack", null, null, "com.belrero.adaptiveiconpack.api"),
                        iconSettings.getIconSize(), true, false, null);
    }

    @Override
    public IconPickerCallbacks getPickerListener() {
        return null;
    }

    @Override
    public boolean shouldShowIconNames() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and leaves the activity only when search is already
        // closed.
        if (pickerController.isOpen()) {
            pickerController.close(true);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lkhgaakajshshjkkhgk.a(this);
        super.onCreate(savedInstanceState);
        preferences = AppComponents.get(this).getPreferences();

        setContentView(R.layout.activity_main);
        applier = new IconPackApplier(this);

        snackbarContainer = findViewById(R.id.snackbar_container);
        // The padding needs rootLayout's navbar height, known only after layout; rootLayout is
        // assigned further down, but this listener runs after onCreate has set it, and it removes
        // itself so the padding is set once.
        snackbarContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                snackbarContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                snackbarContainer.setPadding(0, 0, 0, getBottomInset());
            }
        });

        rootLayout = findViewById(R.id.root_layout);
        fragmentContainer = findViewById(R.id.container);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                selectMenuItem(item, false);
                return true;
            }
        });

        bottomNavContainer = findViewById(R.id.fullscreen_scroll_bottom_nav);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Read before any animation changes elevations; this is the value the icons section uses.
        defaultElevation = bottomNavContainer.getElevation();


        // The search bar scrolls with the toolbar; its reveal origin is set later in
        // onCreateOptionsMenu, once the search menu view exists.
        SearchController.SearchBarBuilder<IconSearchFragment> searchBuilder = new SearchController.SearchBarBuilder<>(findViewById(R.id.fullscreen_scroll_search_bar), this);
        searchBuilder.setColorResources(android.R.color.white, android.R.color.white);
        searchBuilder.setScrollTarget(toolbar);
        pickerController = searchBuilder.build();

        // Restores the nav selection, title, container elevation and search state from the saved
        // bundle.
        if (savedInstanceState != null) {
            int selectedItem = savedInstanceState.getInt("arg_selected_item", 0);
            bottomNavigation.setSelectedItemId(selectedItem);
            updateTitle(bottomNavigation.getMenu().findItem(selectedItem));

            fragmentContainer.setElevation(selectedItem == R.id.menu_icons ? defaultElevation : 0f);

            pickerController.restoreState(savedInstanceState);
        } else {
            // On first launch force is true, so the first section is built even though it is
            // already selected.
            selectMenuItem(bottomNavigation.getMenu().getItem(0), true);
        }

        AppComponents.get(this).getStatusController();
        // Must run after setContentView because the overlay is added to snackbarContainer.
        showPolicyOverlay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onCreate reads on restore.
        outState.putInt("arg_selected_item", bottomNavigation.getSelectedItemId());
        pickerController.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        optionsMenu = menu;
        applyMenuItem = menu.findItem(R.id.menu_apply);
        searchMenuItem = menu.findItem(R.id.menu_search);

        // Apply and search show only for the icons section, matching updateMenuVisibility.
        if (bottomNavigation != null) {
            boolean isIconsSelected = bottomNavigation.getSelectedItemId() == R.id.menu_icons;
            applyMenuItem.setVisible(isIconsSelected);
            searchMenuItem.setVisible(isIconsSelected);
        }

        // The search item's view exists only after the toolbar lays out the menu, so the reveal
        // source is set on the next layout pass and the listener then removes itself.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pickerController.setRevealFromView(toolbar.findViewById(R.id.menu_search));
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_apply:
                // The picker's current shape becomes the mask index; it is 0 when the container
                // holds another fragment.
                applier.setMaskIndex(getIconPickerColumns());
                applier.applyIconPack(null);
                break;
            case R.id.menu_search:
                pickerController.open();
                break;
        }
        return false;
    }

    int getIconPickerColumns() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof IconPickerFragment) {
            return ((IconPickerFragment) fragment).getCurrentShape();
        }
        return 0;
    }

    @Override
    public SearchController.SearchTransitions getTransitions() {
        // Null when no fragment tagged as the picker is present.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_iconpicker");
        if (fragment instanceof IconPickerFragment) {
            return (SearchController.SearchTransitions) fragment;
        }
        return null;
    }

    @Override
    public IconSearchFragment createFragment(SearchController.SearchTransitions src) {
        // Assumes src is the IconPickerFragment returned by getTransitions; any other type throws
        // ClassCastException.
        return IconSearchFragment.newInstance(((IconPickerFragment) src).getCurrentShape(), iconSettings.getIconSize());
    }

    int getPolicyAcceptance() {
        // 0 when never stored; acceptPolicies writes 2, and showPolicyOverlay treats anything
        // below 2 as not yet accepted.
        return preferences.getInt("pref_policy_acceptance", 0);
    }

    void acceptPolicies() {
        preferences.edit().putInt("pref_policy_acceptance", 2).apply();
    }

    void showPolicyOverlay() {
        int agreed = getPolicyAcceptance();
        if (agreed < 2) {
            final ViewGroup container = (ViewGroup) snackbarContainer;

            final View policyView = LayoutInflater.from(this).inflate(R.layout.view_accept_policies, null);
            TextView termsTextView = policyView.findViewById(R.id.accept_terms_and_privacy_text);
            // A value of 0 shows the first-time terms text; any other value below 2 shows the
            // updated privacy text.
            termsTextView.setText(Html.fromHtml(getString(agreed == 0 ? R.string.accept_terms_and_privacy : R.string.updated_privacy_policy)));
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            policyView.findViewById(R.id.accept_terms_and_privacy_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    acceptPolicies();
                    // Acceptance is stored before the overlay is removed, so later launches skip
                    // it.
                    container.removeView(policyView);
                }
            });
            // Swallows clicks so the content underneath the overlay stays unreachable
            policyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            // -1 for width and height is MATCH_PARENT, so the overlay fills the container, and
            // bringToFront puts it above the container's other children.
            container.addView(policyView, -1, -1);
            policyView.bringToFront();
        }
    }

}
