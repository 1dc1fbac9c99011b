/*
 * Declares the per-activity component for settings screens. A Builder takes the app-wide
 * LauncherComponent and the Activity, build yields the component, and its inject overloads fill
 * the members of the listed activities, fragments and controllers. RocketComponentFactory builds
 * it this way for an activity.
 */
package com.belrero.injection;

import android.app.Activity;

import app.settings.theme.ThemeSettingsFragment;
import com.belrero.AdaptiveIconStyleFullScreenActivity;
import com.belrero.GoogleNowFeedSettingsActivity;
import com.belrero.SearchHistorySettingsActivity;
import com.belrero.SettingsBackupActivity;
import com.belrero.SettingsBaseActivity;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsFragmentActivity;
import com.belrero.SettingsListSingleFullScreenActivity;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsQuickdrawerActivity;
import com.belrero.SettingsQuickpanelActivity;
import com.belrero.SettingsRootActivity;
import com.belrero.SettingsSwitchActivity;
import com.belrero.SettingsWeatherActivity;
import com.belrero.itempicker.AppPickerActivity;
import com.belrero.itempicker.SettingsAppPickerActivity;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.settings.picker.AppAnimModeSelectionController;
import com.belrero.settings.picker.CustomThemeSelectionController;
import com.belrero.window.ThemeObserver;
import com.belrero.unreadcount.SettingsUnreadCountActivity;
import com.belrero.unreadcount.SettingsUnreadGoogleMailConfigActivity;

/**
 * Extends ThemeObserver, so code expecting a ThemeObserver can take this component too.
 */
public interface SettingsActivityComponent extends ThemeObserver {
    void inject(SettingsRootActivity activity);

    void inject(SettingsListSingleFullScreenActivity activity);

    void inject(SettingsSwitchActivity activity);

    void inject(SettingsFragmentActivity activity);

    void inject(SettingsBackupActivity activity);

    void inject(SettingsWeatherActivity activity);

    void inject(SettingsQuickdrawerActivity activity);

    void inject(SettingsQuickbarActivity activity);

    void inject(SettingsColorsActivity activity);

    void inject(SettingsQuickpanelActivity activity);

    void inject(AdaptiveIconStyleFullScreenActivity activity);

    void inject(SearchHistorySettingsActivity activity);

    void inject(GoogleNowFeedSettingsActivity activity);

    void inject(ThemeSettingsFragment fragment);

    // itempicker activities
    void inject(ThemeColorPickerActivity activity);
    void inject(SettingsAppPickerActivity activity);
    void inject(AppPickerActivity activity);
    void inject(CustomThemeSelectionController customThemeSelectionController);
    void inject(AppAnimModeSelectionController appAnimModeSelectionController);
    /**
     * The base-class overload is chosen only when the argument's static type is
     * SettingsBaseActivity. A subclass passed with its own listed type, such as
     * SettingsRootActivity, uses its own overload, because overloads bind at compile time.
     */
    void inject(SettingsBaseActivity activity);
    void inject(SettingsUnreadCountActivity activity);
    void inject(SettingsUnreadGoogleMailConfigActivity activity);

    /**
     * This Builder is for the SettingsActivityComponent.
     */
    interface Builder {
        /**
         * RocketComponentFactory calls component, then activity, then this build. Each setter
         * returns the Builder so calls chain.
         */
        SettingsActivityComponent build();

        Builder activity(Activity activity);

        Builder component(LauncherComponent launcherComponent);
    }
}
