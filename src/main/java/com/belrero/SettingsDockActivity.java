/*
 * Builds the dock settings screen as a list of items and hosts a full-screen search bar over it.
 * onCreate builds the SearchController from the search bar view, restoring any saved search state,
 * and then a ToolbarAnimationController that getTransitions hands out. The controller is the
 * shared piece after that: back presses close it when it is open, activity results are forwarded
 * to it, and its state is written in onSaveInstanceState. Search fragments come from
 * createFragment, and their components come from a provider made in the constructor.
 */
package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.preferences.DockPreviewPreference;
import com.belrero.util.ToolbarAnimationController;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsItem;

import javax.inject.Provider;

import java.util.List;

/**
 * Dock settings screen that also hosts a full-screen search bar. The search state lives in
 * searchController and is saved and restored with the activity.
 */
public class SettingsDockActivity extends SettingsSwitchActivity implements SearchController.SearchHost<SearchFragment>, SearchFragment.ParentCallbacks {

    /**
     * Set only in onCreate and returned by getTransitions, so it is null before onCreate runs.
     */
    private ToolbarAnimationController toolbarAnimation;
    private SearchController<SearchFragment> searchController;
    /**
     * Made once per activity in the constructor; createComponent asks it for each search fragment
     * component.
     */
    private Provider<SearchFragment.SearchFragmentComponent> searchComponentProvider;

    /**
     * Returns null if asked before onCreate has built toolbarAnimation.
     */
    @Override
    public SearchController.SearchTransitions getTransitions() {
        return toolbarAnimation;
    }

    public SettingsDockActivity() {
        this.searchComponentProvider = SearchFragment.createComponentFactory(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_settings_dock;
    }

    /**
     * Tells the base class that this screen has no switch.
     */
    @Override
    protected boolean hasSwitch() {
        return false;
    }

    @Override
    public SearchFragment.SearchFragmentComponent createComponent(Activity parent) {
        return searchComponentProvider.get();
    }

    @Override
    public SearchFragment createFragment(SearchController.SearchTransitions transitions) {
        return new SearchFragment();
    }

    @Override
    protected void applyWindowInsets(Rect insets) {
        super.applyWindowInsets(insets);
        // toolbarAnimation is assigned only in onCreate, so a call before that throws
        // NullPointerException.
        toolbarAnimation.setInsets(insets);
    }

    @Override
    protected void addSettingsItems(List<SettingsItem> items) {
        items.add(new DockPreviewPreference(this));

        items.add(new SettingsDivider.DividerBuilder(this)
                .build());

        // This row is a plain SettingsItem with only a title and a height set.
        SettingsItem.SettingsItemBuilder settingsItemBuilder = new SettingsItem.SettingsItemBuilder(this);
        settingsItemBuilder.setTitleRes(StringResources.preference_hotseat_title);
        settingsItemBuilder.setHeight(ItemHeight.MEDIUM);
        items.add(settingsItemBuilder.build());
        items.add(preferenceFactory.createHotseatColumnsPreference(this));
        items.add(preferenceFactory.createHotseatPagesPreference(this));
        items.add(preferenceFactory.createDockTintStylePreference(this));
        items.add(preferenceFactory.createHotseatBackgroundPreference(this, StringResources.preference_hotseat_background));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class has handled the result, so the search controller sees
        // every result too.
        searchController.forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and the screen is left only when search is already
        // closed.
        if(searchController.isOpen()) {
            searchController.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bar is looked up by id after super.onCreate, so the layout from getLayoutResId must
        // be in place by then.
        SearchController.SearchBarBuilder<SearchFragment> searchBarBuilder = new SearchController.SearchBarBuilder<>(findViewById(ViewIds.fullscreen_scroll_search_bar), this);
        searchBarBuilder.setColorAttributes(AttrResIds.colorBackground, android.R.attr.statusBarColor);
        // savedInstanceState is null on a first launch; otherwise it holds what
        // onSaveInstanceState wrote through saveState.
        searchBarBuilder.restoreState(savedInstanceState);
        searchBarBuilder.setScrollTarget(findViewById(ViewIds.toolbar));
        searchController = searchBarBuilder.build();

        // Built last because it needs the created searchController. getTransitions returns this
        // controller.
        toolbarAnimation = new ToolbarAnimationController(this, searchController);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the base state; restoreState in onCreate reads it back.
        searchController.saveState(outState);
    }
}
