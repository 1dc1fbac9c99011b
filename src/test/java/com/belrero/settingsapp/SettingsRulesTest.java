/*
 * Checks the settings store that the desktop screen writes through. A listener is subscribed to
 * the store's change stream, six writes are made, and the test compares the recorded changes and
 * the values then found in the default SharedPreferences. Of the six writes only four are
 * reported: the repeats with an unchanged value at 420 and 423 are dropped, and a key's first
 * write is reported with its old value equal to the new one.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belrero.PreferenceChange;
import com.belrero.SettingsDesktopActivity;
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

/** What the settings rows rest on: the store that the screens write the settings through. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, where the store's writes must land.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void theScreensStoreWritesTheSettingsAndReportsOnlyChanges() {
        // The store is cast to SearchSettingsStore to reach observeChanges, so this test requires
        // the screen's store to be that type.
        SettingsStore store = Robolectric.buildActivity(SettingsDesktopActivity.class).setup().get().getSettingsStore();
        // Filled in order by the listener, one describe string per reported change.
        List<String> changes = new ArrayList<>();
        ((SearchSettingsStore) store).observeChanges().subscribe(change -> changes.add(describe(change)));

        store.putBoolean("preference_show_icon_labels_desktop", true);
        store.putBoolean("preference_show_icon_labels_desktop", true);
        // Reported as true to false, the only report where the two values differ.
        store.putBoolean("preference_show_icon_labels_desktop", false);
        store.putString("pref_workspace_transition_effect", "stack");
        store.putString("pref_workspace_transition_effect", "stack");
        store.putInt("preference_double_tap_delay", 250);

        assertEquals(Arrays.asList("preference_show_icon_labels_desktop true>true", "preference_show_icon_labels_desktop true>false",
                "pref_workspace_transition_effect stack>stack", "preference_double_tap_delay 250>250"), changes);
        // The default true makes this pass only if false was written.
        assertFalse(prefs.getBoolean("preference_show_icon_labels_desktop", true));
        assertEquals("stack", prefs.getString("pref_workspace_transition_effect", null));
        assertEquals(250, prefs.getInt("preference_double_tap_delay", 0));
    }

    private static String describe(PreferenceChange<?> change) {
        // For example a change of the labels key from true to false gives
        // "preference_show_icon_labels_desktop true>false".
        return change.key + " " + change.oldValue + ">" + change.newValue;
    }
}
