/*
 * Builds the top-level settings list: an ad row when enabled, then one row per category screen,
 * each opening its screen, some with a request code. onActivityResult routes those results by
 * code: it refreshes or re-applies rows, marks settings changed, or finishes this screen. onCreate
 * injects before the base creation runs, then sets the list's animator and side padding. The
 * quickbar row either opens its editor or shows a notice dialog, whose text depends on how this
 * screen was started. onDestroy releases ads held for this activity.
 */
package com.belrero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.permissions.PermissionChecker;
import app.launcher.LauncherUtils;

import app.palette.ThemeSettings;

import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.features.FeatureFlagSource;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.preferences.AdPreference;
import com.belrero.preferences.CollapsibleGroupItem;
import com.belrero.preferences.IconPackPreference;
import com.belrero.text.RandomStringSource;
import com.belrero.activityhooks.Task;
import com.belrero.util.ChangeAnimator;
import com.belrero.util.ListItemDecorations;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

import javax.inject.Inject;

import java.util.ArrayList;

public class SettingsRootActivity extends SettingsBaseActivity {

    /**
     * Static, so one value is shared by every instance; when set, onCreate shrinks the toolbar
     * animation height to 36dp.
     */
    static boolean debugInsets;

    private CoordinatorLayout coordinatorLayout;
    /**
     * When true at onStop, stopItem is removed without animation and the flag is cleared, so the
     * removal happens at most once per setting of the flag.
     */
    private boolean upgradePending = false;
    private SettingsItem stopItem;
    private SettingsItem desktopItem;
    private SettingsItem appDrawersItem;
    private ListItemDecorations decorations;
    /**
     * True only when the launching intent's action is ACTION_APPLICATION_PREFERENCES; the quickbar
     * listener reads it to pick the notice text.
     */
    boolean fromAppPreferences = false;

    private IconPackPreference iconPackPreference;

    @Inject
    Task task;

    @Inject
    WeatherAvailability weatherAvailability;

    @Inject
    FeatureFlagSource featureFlagSource;

    @Inject
    AdConfigFactory adConfigFactory;

    @Inject
    AdManager adManager;

    @Inject
    PermissionChecker permissionChecker;

    @Inject
    ThemeSettings themeSettings;

    @Inject
    RandomStringSource randomStringSource;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.title_settings);
    }

    @Override
    protected void removeItem(SettingsItem item, boolean animate) {
        // A group row clears its children through removeChildren before the base class removes the
        // group row itself.
        if (item instanceof CollapsibleGroupItem) {
            ((CollapsibleGroupItem) item).removeChildren();
        }
        super.removeItem(item, animate);
    }

    @Override
    protected void populateItems(@NonNull ArrayList<SettingsItem> settings) {
        // The ad row comes first in the list, and only while themeManager reports enabled.
        if (themeManager.isEnabled()) {
            settings.add(new AdPreference(this, adConfigFactory.createAdmobUnifiedConfig()));
        }
        // One row per category screen. Screens whose result this screen handles are started with
        // their request code (see onActivityResult); 0 starts a screen without a result.
        SettingsItem colorsItem = preferenceFactory.createColorsPreference(this);
        colorsItem.setClickListener(v -> openCategory(SettingsColorsActivity.class, 0));
        settings.add(colorsItem);
        // Code 4 returns to case 4 of onActivityResult, which refreshes the icon pack row for any
        // result code.
        settings.add(createCategoryItem(StringResources.preference_appearance_title, DrawableIds.ic_settings_brush_cutout, SettingsAppearanceActivity.class, 4));
        settings.add(preferenceFactory.createQuickbarPreferenceWithListener(this, quickbarClickListener));
        // Kept in fields because results for codes 6 and 7 re-apply these two rows.
        desktopItem = createCategoryItem(StringResources.preference_desktop_title, DrawableIds.ic_settings_wallpaper_cutout, SettingsDesktopActivity.class, 6);
        settings.add(desktopItem);
        appDrawersItem = createCategoryItem(StringResources.preference_app_drawers_settings_title, DrawableIds.ic_settings_all_apps_cutout, SettingsAppDrawersActivity.class, 7);
        settings.add(appDrawersItem);
        settings.add(createCategoryItem(StringResources.preference_popups_title, DrawableIds.ic_settings_view_carousel_cutout, SettingsPopupsActivity.class, 0));
        settings.add(createCategoryItem(StringResources.preference_shortcuts_title, DrawableIds.ic_settings_gesture_cutout, SettingsShortcutsActivity.class, 0));
        settings.add(preferenceFactory.createWeatherPreference(this));
        // Code 5: a RESULT_OK from the backup screen runs the injected task and then closes this
        // screen.
        settings.add(createCategoryItem(StringResources.preference_backup_and_restore_title, DrawableIds.ic_settings_backup_cutout, SettingsBackupActivity.class, 5));
        settings.add(createCategoryItem(StringResources.preference_help_title, DrawableIds.ic_settings_help_cutout, SettingsHelpActivity.class, 2));
    }

    /**
     * Each call takes the factory's next highlight color, so rows get colors in the order they are
     * created; the click opens the given screen with the given request code.
     */
    private SettingsItem createCategoryItem(int titleRes, int iconRes, Class<?> screen, int requestCode) {
        return new SettingsItem.SettingsItemBuilder(this).setTitleRes(titleRes).setIconRes(iconRes).setHighlightEnabled(true)
                .setHighlightColor(preferenceFactory.nextColor()).setIconBackground(preferenceFactory.getRoundIconBackground(this))
                .setClickListener(v -> openCategory(screen, requestCode)).build();
    }

    private void openCategory(Class<?> screen, int requestCode) {
        Intent intent = new Intent(this, screen);
        // Only positive codes ask for a result. With 0 the screen starts through plain
        // startActivity, so no result for it ever reaches onActivityResult.
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    View.OnClickListener quickbarClickListener = v -> {
        // When editing is allowed, the editor opens with code 1, and its RESULT_OK closes this
        // screen as well.
        if (RocketInjector.getComponent((Context) this).getCanEditQuickbar()) {
            startActivityForResult(new Intent(this, SettingsQuickbarActivity.class), 1);
        } else {
            DialogBuilder.DialogBuilderImpl dialog = new DialogBuilder.DialogBuilderImpl(this);
            dialog.setMessage(fromAppPreferences ?
                    StringResources.quickbar_settings_load_notice : StringResources.quickbar_settings_activities_notice);
            dialog.setPositiveButton(getString(android.R.string.ok), null);
            dialog.create().show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case handles one request code used by openCategory or the quickbar listener; other
        // codes do nothing beyond the base call.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Quickbar
                if (resultCode != RESULT_OK) {
                    return;
                }
                finish();
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // From the help screen, only RESULT_OK marks settings as changed.
                    settingsController.markChanged(true);
                }
                return;
            case 4:
                // Skipped while no icon pack row is set; otherwise refreshed whatever the result
                // code was.
                if (iconPackPreference != null) {
                    iconPackPreference.refresh();
                }
                return;
            case 5:
                if (resultCode == RESULT_OK) {
                    task.execute();
                    finish();
                }
                return;
            case 6:
                // Codes 6 and 7 re-apply their rows whatever the result code.
                desktopItem.apply();
                return;
            case 7:
                appDrawersItem.apply();
                return;
            // The raw result code is handed to the icon pack row as its layout value.
            case 6633:
                if (iconPackPreference != null) {
                    iconPackPreference.updateLayoutRes(resultCode);
                }
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the injected fields are already set while the base
        // creation runs.
        RocketComponentFactory.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        coordinatorLayout = findViewById(ViewIds.coordinator_view);
        if (debugInsets) {
            // The int cast drops any fraction of the pixel value.
            toolbarAnimation.setHeight((int) LauncherUtils.dpToPx(36.0F, this));
        }

        final Intent intent = getIntent();
        // A null intent or a null action yields false.
        fromAppPreferences = intent != null && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_APPLICATION_PREFERENCES);

        recyclerView.setItemAnimator(new ChangeAnimator());

        decorations = new ListItemDecorations(this);
        int itemPadding = getResources().getDimensionPixelSize(DimenRes.settings_item_horizontal_padding);
        // With positive padding, the list's own side padding is zeroed and the decoration supplies
        // the padding per item. With 0 the list keeps its padding and gets no decoration.
        if (itemPadding > 0) {
            recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, recyclerView.getPaddingBottom());
            recyclerView.addItemDecoration(decorations.createItemDecoration(itemPadding));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads created for this activity are released after the base teardown.
        adManager.destroyAdsFor(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The injected checker receives the grant results before the base class handles them.
        permissionChecker.onRequestPermissionsResult(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (upgradePending) {
            removeItem(stopItem, false);
            upgradePending = false;
        }
    }
}
