/*
 * Opens the theme settings screen by its explicit intent, taps its rows, and checks three things
 * after each tap: the stored preferences, which rows are checked, and the window's background
 * colour. A theme change replaces the screen's view tree, so rows are looked up again by title
 * after every tap, and count confirms that only one copy of the layout remains. The final steps
 * check that a newly opened screen also reads the stored theme, and that the replaced toolbar's Up
 * button still finishes the screen.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrero.R;
import com.belrero.SettingsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The theme screen (SettingsFragmentActivity), opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ThemeSettingsScreenTest {
    /**
     * The default preferences file that the screen writes pref_app_theme and
     * pref_dark_theme_uses_black into.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void choosingDarkBlackThenLightStoresThemAndTheScreensShowThem() {
        // Names the screen by package and class, just as an outside launch would.
        Intent intent = new Intent().setClassName("com.belrero", "com.belrero.SettingsFragmentActivity");
        Activity screen = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
        assertEquals("Theme", Rows.toolbarTitle(screen));
        // With empty preferences, Light is checked and the black theme is off.
        assertTrue(check(screen, "Light").isChecked());
        assertFalse(check(screen, "Black theme").isChecked());
        // The light colour is recorded here rather than hard-coded, so that the return to Light
        // can be compared against it.
        int light = background(screen);

        Rows.tap(row(screen, "Dark"));
        assertEquals("DARK", prefs.getString("pref_app_theme", null));
        assertTrue(check(screen, "Dark").isChecked());
        assertFalse(check(screen, "Light").isChecked());
        // Dark must take its background from the dark settings colour resource.
        assertEquals(screen.getColor(R.color.settings_color_background_dark), background(screen));

        Rows.tap(row(screen, "Black theme"));
        assertTrue(prefs.getBoolean("pref_dark_theme_uses_black", false));
        assertTrue(check(screen, "Black theme").isChecked());
        // The black theme is a separate boolean, so Dark stays checked alongside it.
        assertTrue(check(screen, "Dark").isChecked());
        // The new theme swapped settings_root, the layout's root, for one fresh copy of the layout.
        assertEquals("1 toolbar, 1 container", count(screen.getWindow().getDecorView(), R.id.toolbar)
                + " toolbar, " + count(screen.getWindow().getDecorView(), R.id.container) + " container");

        // Light again: this screen and a newly opened one look light.
        Rows.tap(row(screen, "Light"));
        assertEquals("LIGHT", prefs.getString("pref_app_theme", null));
        assertEquals(light, background(screen));
        // A second screen built from the same intent starts with the stored LIGHT value.
        assertEquals(light, background(Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get()));

        // The swapped-in root's toolbar arrow still closes the screen.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /** The colour of the window's background, as the screen's theme set it. */
    private static int background(Activity screen) {
        // Assumes the decor view's background is a ColorDrawable. Any other drawable throws
        // ClassCastException and fails the test.
        return ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor();
    }

    /**
     * Counts depth-first and includes the view itself. For example, a decor view holding one
     * toolbar gives 1, while an old root left beside the new one would give 2.
     */
    private static int count(View view, int id) {
        // Views without an id report View.NO_ID, so they never match a real resource id.
        int found = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return found;
    }

    private static CompoundButton check(Activity screen, String title) {
        // The checkbox or switch inside the row, found by its shared id.
        return row(screen, title).findViewById(R.id.settings_item_compound_button);
    }

    /** The theme list's row with this title, as the screen shows it now. */
    private static View row(Activity screen, String title) {
        // Idles first so that rows rebuilt after a tap exist before the search starts.
        ShadowLooper.idleMainLooper();
        // The list is taken to be the first child of the fragment container.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.settings_fragment_container)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.settings_item_title);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
            // Rows without a title view are recorded as null, so the failure message still shows
            // their positions.
            titles.add(text == null ? null : text.getText().toString());
        }
        throw new AssertionError(title + " not in " + titles);
    }
}
