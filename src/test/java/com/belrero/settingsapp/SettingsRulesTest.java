package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belrero.AppSettings;
import com.belrero.PreferenceChange;
import com.belrero.SettingsDefaults;
import com.belrero.SettingsDesktopActivity;
import com.belrero.SettingsRootActivity;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsStore;
import com.belrero.settingssearch.SearchSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the settings rows rest on: the app's entry points, the settings and their defaults, and the store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void appPreferencesOfTheSystemOpenTheRootList() {
        Intent preferences = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.getPackageName());

        assertEquals(SettingsRootActivity.class.getName(),
                app.getPackageManager().resolveActivity(preferences, 0).activityInfo.name);
    }

    @Test
    public void unsetSettingsReadTheirDefaults() {
        AppSettings settings = RocketInjector.getComponent(app).getAppTheme();

        assertEquals(SettingsDefaults.defaultPageIndicatorStyle, settings.getPageIndicatorStyle());
        assertEquals(SettingsDefaults.OrientationMode.Autorotate.name(), settings.getScreenOrientation());
        assertNull(settings.getIconPack());
        assertEquals(SettingsDefaults.SearchBarType.SearchBox, settings.getSearchMode());

        prefs.edit().putString("pref_search_bar_position", "toolbar").putString("pref_page_indicator_style", "off").apply();

        assertEquals(SettingsDefaults.SearchBarType.ActionBar, settings.getSearchMode());
        assertFalse(settings.isPageIndicatorEnabled());
    }

    @Test
    public void theScreensStoreWritesTheSettingsAndReportsOnlyChanges() {
        SettingsStore store = Robolectric.buildActivity(SettingsDesktopActivity.class).setup().get().getSettingsStore();
        List<String> changes = new ArrayList<>();
        ((SearchSettingsStore) store).observeChanges().subscribe(change -> changes.add(describe(change)));

        store.putBoolean("preference_show_icon_labels_desktop", true);
        store.putBoolean("preference_show_icon_labels_desktop", true);
        store.putBoolean("preference_show_icon_labels_desktop", false);
        store.putString("pref_workspace_transition_effect", "stack");
        store.putString("pref_workspace_transition_effect", "stack");
        store.putInt("preference_double_tap_delay", 250);

        assertEquals(Arrays.asList("preference_show_icon_labels_desktop true>true", "preference_show_icon_labels_desktop true>false",
                "pref_workspace_transition_effect stack>stack", "preference_double_tap_delay 250>250"), changes);
        assertFalse(prefs.getBoolean("preference_show_icon_labels_desktop", true));
        assertEquals("stack", prefs.getString("pref_workspace_transition_effect", null));
        assertEquals(250, prefs.getInt("preference_double_tap_delay", 0));
    }

    private static String describe(PreferenceChange<?> change) {
        return change.key + " " + change.oldValue + ">" + change.newValue;
    }
}
