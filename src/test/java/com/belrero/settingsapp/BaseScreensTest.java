package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.belrero.SettingsActionSearchActivity;
import com.belrero.SettingsAppShortcutsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings screens that open by their own intent: action search and app shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BaseScreensTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void actionSearchShowsItsSwitchLockedWhileThePurchaseIsMissing() {
        SettingsActionSearchActivity screen = open(SettingsActionSearchActivity.class);
        View enabled = Rows.row(screen, "Enabled");
        assertFalse(Rows.switchOf(enabled).isEnabled());

        Rows.tap(enabled);

        assertFalse(prefs.contains("preference_action_search"));
    }

    @Test
    public void appShortcutsSwitchStoresItsSetting() {
        SettingsAppShortcutsActivity screen = open(SettingsAppShortcutsActivity.class);
        View shortcuts = Rows.row(screen, "App shortcuts");
        assertTrue(Rows.switchOf(shortcuts).isChecked());

        Rows.tap(shortcuts);

        assertFalse(prefs.getBoolean("preference_app_shortcuts", true));
    }
}
