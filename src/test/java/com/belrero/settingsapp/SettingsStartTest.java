/*
 * Starts the settings app the way a launcher would: the launcher entry of the app's own package is
 * resolved, checked to be the root screen, and the root is built from that Intent. One test reads
 * the root's toolbar title and its category titles; the other taps each category on the same root
 * and builds the screen whose start is recorded, checking its class and toolbar title. Rows only
 * reads rows that are laid out as children, so the tall screen set by the qualifiers keeps every
 * category on screen.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrero.SettingsAppDrawersActivity;
import com.belrero.SettingsAppearanceActivity;
import com.belrero.SettingsBackupActivity;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsDesktopActivity;
import com.belrero.SettingsHelpActivity;
import com.belrero.SettingsPopupsActivity;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsRootActivity;
import com.belrero.SettingsShortcutsActivity;
import com.belrero.SettingsWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The settings app starts from its launcher entry on the root list; each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SettingsStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsRootActivity start() {
        // setPackage keeps the lookup to this app's own launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null if the app has no launcher entry, and the next line then
        // fails.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SettingsRootActivity.class.getName(), launcher.activityInfo.name);
        // The Intent is given the resolved class, so the root is built from the exact launch
        // Intent.
        return Robolectric.buildActivity(SettingsRootActivity.class, launch.setClassName(app, launcher.activityInfo.name)).setup().get();
    }

    @Test
    public void launcherEntryShowsTheRootListOfCategories() {
        SettingsRootActivity root = start();

        // toolbarTitle joins all texts of the toolbar with "|", so this passes only if the toolbar
        // shows the one text "Settings".
        assertEquals("Settings", Rows.toolbarTitle(root));
        assertEquals(Arrays.asList("Colors", "Appearance", "Quickbar", "Desktop", "App drawers", "Popups", "Shortcuts",
                "Weather", "Backup and restore", "Help & feedback"), Rows.titles(root));
    }

    @Test
    public void tappingACategoryOpensItsScreen() {
        SettingsRootActivity root = start();
        // LinkedHashMap keeps the order of the puts, so categories are tapped top to bottom.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("Colors", SettingsColorsActivity.class);
        screens.put("Appearance", SettingsAppearanceActivity.class);
        screens.put("Quickbar", SettingsQuickbarActivity.class);
        screens.put("Desktop", SettingsDesktopActivity.class);
        screens.put("App drawers", SettingsAppDrawersActivity.class);
        screens.put("Popups", SettingsPopupsActivity.class);
        screens.put("Shortcuts", SettingsShortcutsActivity.class);
        screens.put("Weather", SettingsWeatherActivity.class);
        screens.put("Backup and restore", SettingsBackupActivity.class);
        screens.put("Help & feedback", SettingsHelpActivity.class);

        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            // The same root is reused for every tap, so each category must still be a laid-out
            // row.
            Rows.tap(Rows.row(root, screen.getKey()));

            // The start is read from the application and consumed, so each pass of the loop sees
            // only its own tap's start.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), opened.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(screen.getValue(), opened).setup().get();
            // Each screen's toolbar title must equal the title of the row that opened it.
            assertEquals(screen.getKey(), Rows.toolbarTitle(shown));
        }
    }
}
