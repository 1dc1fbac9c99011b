/*
 * Opens two settings screens directly with Robolectric and checks them through Rows helpers and
 * the default SharedPreferences. The action-search screen must show its search-bar preview with a
 * real height, and its Enabled switch must stay disabled, so tapping the row stores nothing. On
 * the app-shortcuts screen, turning the switch off and then pausing and resuming the screen stores
 * false and removes the preview's popup drawable. The tall screen qualifier gives the views room
 * to be measured.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrero.R;
import com.belrero.SettingsActionSearchActivity;
import com.belrero.SettingsAppShortcutsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Settings screens that open by their own intent: action search and app shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BaseScreensTest {
    /**
     * These tests read the screens' switches from this store.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void actionSearchShowsItsPreviewAndItsSwitchLockedWhileThePurchaseIsMissing() {
        SettingsActionSearchActivity screen = open(SettingsActionSearchActivity.class);
        View searchBar = screen.findViewById(R.id.preview_search_overlay_input);
        // isShown alone holds even for a view of zero height, so the height is checked too.
        assertTrue(searchBar.isShown() && searchBar.getHeight() > 0);
        View enabled = Rows.row(screen, "Enabled");
        assertFalse(Rows.switchOf(enabled).isEnabled());

        Rows.tap(enabled);

        // The locked switch must not write the key at all, not even false.
        assertFalse(prefs.contains("preference_action_search"));
    }

    @Test
    public void appShortcutsPreviewFollowsItsSwitchWhenTheScreenResumes() {
        ActivityController<SettingsAppShortcutsActivity> screen = Robolectric.buildActivity(SettingsAppShortcutsActivity.class).setup();
        assertNotNull(shortcutPopup(screen.get()).getDrawable());

        Rows.tap(Rows.row(screen.get(), "App shortcuts"));
        // Pausing and resuming makes the screen redraw its preview from the stored switch.
        screen.pause().resume();

        // The default given here is true, so a false result means false was stored.
        assertFalse(prefs.getBoolean("preference_app_shortcuts", true));
        assertNull(shortcutPopup(screen.get()).getDrawable());
    }

    /** The shortcut popup that the screen's preview draws above its app icon. */
    private static ImageView shortcutPopup(Activity screen) {
        // Runs pending main-thread work first, so the preview is built before its child is read.
        ShadowLooper.idleMainLooper();
        // The popup is the third child of the preview group.
        return (ImageView) ((ViewGroup) screen.findViewById(R.id.theme_preview_app_shortcuts)).getChildAt(2);
    }
}
