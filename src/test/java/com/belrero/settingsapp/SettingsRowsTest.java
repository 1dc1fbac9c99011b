/*
 * Checks the rows of the category screens through the Rows helpers: a switch row flips a boolean
 * preference, a list row opens an AlertDialog whose picked choice is stored as a string, group
 * titles appear in the row order, and a colour row starts the colour picker. openDesktop builds a
 * new screen on every call, so an assertion made on a rebuilt screen checks what is read back from
 * the preferences, while one made on the tapped row checks that the row updates in place. Dialog
 * and started screens are read only after idling the main looper.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;
import com.belrero.SettingsAppearanceActivity;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsDesktopActivity;
import com.belrero.itempicker.ThemeColorPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rows of the category screens: switch rows, list rows and group titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SettingsRowsTest {
    /**
     * Read after each action to see what the screen stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * A new desktop screen per call, built against the current preferences.
     */
    private static SettingsDesktopActivity openDesktop() {
        return Robolectric.buildActivity(SettingsDesktopActivity.class).setup().get();
    }

    @Test
    public void tappingASwitchRowFlipsItsSettingAndARestartKeepsIt() {
        View labels = Rows.row(openDesktop(), "Icon labels");
        assertTrue(Rows.switchOf(labels).isChecked());

        Rows.tap(labels);

        // The same view as before the tap, so the switch must update without a rebuild.
        assertFalse(Rows.switchOf(labels).isChecked());
        // The default true makes this pass only if false was written.
        assertFalse(prefs.getBoolean("preference_show_icon_labels_desktop", true));
        assertFalse(Rows.switchOf(Rows.row(openDesktop(), "Icon labels")).isChecked());

        // The second tap, on a fresh screen, must turn the setting back on.
        Rows.tap(Rows.row(openDesktop(), "Icon labels"));

        // The default false here makes this pass only if true was written.
        assertTrue(prefs.getBoolean("preference_show_icon_labels_desktop", false));
        assertTrue(Rows.switchOf(Rows.row(openDesktop(), "Icon labels")).isChecked());
    }

    @Test
    public void aListRowShowsItsChoicesAndStoresTheOneChosen() {
        View effect = Rows.row(openDesktop(), "Scroll effect");
        assertEquals("Default", Rows.summary(effect));

        Rows.tap(effect);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Lets the dialog lay out its choices before they are read by index.
        ShadowLooper.idleMainLooper();
        RecyclerView choices = dialog.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Default", "Cube (outside)", "Cube (inside)", "Stack", "Zoom in", "Zoom out", "Flip"), labels(choices));
        // Index 3 is "Stack" in the list checked above; it is stored as the lower-case "stack".
        choices.getChildAt(3).performClick();
        // The choice is checked once the positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("stack", prefs.getString("pref_workspace_transition_effect", null));
        assertEquals("Stack", Rows.summary(Rows.row(openDesktop(), "Scroll effect")));
    }

    @Test
    public void groupTitlesShowAboveTheirRows() {
        SettingsAppearanceActivity appearance = Robolectric.buildActivity(SettingsAppearanceActivity.class).setup().get();

        // Rows.titles includes group title rows, so "Icons" stands between the row above it and
        // the rows of its group.
        assertEquals(Arrays.asList("Icon indicator style", "Icons", "Icon pack", "Icon style", "Icon scale", "Icon labels"),
                Rows.titles(appearance));
        View group = Rows.row(appearance, "Icons");
        // The group row is told apart by its visible settings_title view.
        assertEquals(View.VISIBLE, group.findViewById(R.id.settings_title).getVisibility());
    }

    @Test
    public void aColourRowOpensTheColourPickerWithItsTitleAndColours() {
        SettingsColorsActivity colors = Robolectric.buildActivity(SettingsColorsActivity.class).setup().get();

        Rows.tap(Rows.row(colors, "Status bar color"));
        // A second of looper time lets the tap's start be recorded before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent picker = shadowOf(colors).getNextStartedActivity();
        assertEquals(ThemeColorPickerActivity.class.getName(), picker.getComponent().getClassName());
        ThemeColorPickerActivity shown = Robolectric.buildActivity(ThemeColorPickerActivity.class, picker).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The picker's title must be the tapped row's title, carried in the start Intent.
        assertEquals("Status bar color", shown.<TextView>findViewById(R.id.theme_color_picker_title).getText().toString());
        // More than one colour must be offered.
        assertTrue(shown.<RecyclerView>findViewById(R.id.color_list).getAdapter().getItemCount() > 1);
    }

    private static List<String> labels(RecyclerView choices) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Each choice's text is read from its label view; a choice without one fails the cast
            // or the read.
            labels.add(((TextView) choices.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }
}
