/*
 * Drives the search settings screens as a user would and checks what each one stores and shows. A
 * screen is built with Robolectric, a row is found by title in any RecyclerView of its window,
 * tapped, and the Intent it starts for result is taken to build the next screen; results go back
 * through receiveResult. The settings search is opened on a fresh root by a search key press, then
 * the word is typed key by key through the decor view with a second of main-looper time after each
 * key. Screens share state only through the default SharedPreferences, which the tests read back.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.GoogleNowFeedSettingsActivity;
import com.belrero.R;
import com.belrero.SearchHistorySettingsActivity;
import com.belrero.SearchModeSettingsActivity;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsRootActivity;
import com.belrero.onboarding.AdaptivePackOverviewActivity;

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

import start.ProgramStart;

/** The search settings screens, opened from their rows, and the settings search of the root. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SearchScreensTest {
    /**
     * The preferences the screens write to; the tests check them directly instead of trusting the
     * rows.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void searchScreensOpenFromTheirRowsAndTheChoiceIsKept() {
        // Search mode, from the Quickbar screen; the mode chosen comes back to it.
        SettingsQuickbarActivity quickbar = Robolectric.buildActivity(SettingsQuickbarActivity.class).setup().get();
        // open consumes the start recorded for result, so a second call further down sees only the
        // start made by its own tap.
        Intent modeStart = open(quickbar, "Search mode");
        // Before any choice, the Quickbar screen passes "27" as the current mode.
        assertEquals("27", modeStart.getStringExtra("current_search_mode"));
        Activity modes = Robolectric.buildActivity(SearchModeSettingsActivity.class, modeStart).setup().get();
        Rows.tap(row(modes, "Search overlay"));
        assertTrue(radio(row(modes, "Search overlay")).isChecked());
        assertFalse(radio(row(modes, "Search apps")).isChecked());
        // Hands the mode screen's result code and Intent to the Quickbar screen as if the mode
        // screen had finished, so the next start carries the new mode, checked just below as "16".
        shadowOf(quickbar).receiveResult(modeStart, shadowOf(modes).getResultCode(), shadowOf(modes).getResultIntent());
        assertEquals("16", open(quickbar, "Search mode").getStringExtra("current_search_mode"));

        // Search history, from its row in the settings search; the row follows the switch.
        SettingsRootActivity root = search("history");
        // search builds a new root each time, so the summary checked after the switch click comes
        // from a screen built after the change, not from a row drawn earlier.
        assertEquals("On", Rows.summary(row(root, "Search history")));
        // The Intent comes from open, so this passes only if the row starts its screen for result.
        Activity history = Robolectric.buildActivity(SearchHistorySettingsActivity.class, open(root, "Search history")).setup().get();
        CompoundButton historySwitch = history.findViewById(R.id.switch_view);
        assertTrue(historySwitch.isChecked());
        historySwitch.performClick();
        assertEquals("Off", Rows.summary(row(search("history"), "Search history")));

        // The Google feed screen, from its row; the feed theme chosen there is stored and shown.
        Intent feedStart = open(search("feed"), "Google now feed");
        Activity feed = Robolectric.buildActivity(GoogleNowFeedSettingsActivity.class, feedStart).setup().get();
        Rows.tap(row(feed, "Feed theme"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Lets the dialog lay out its list, since getChildAt only sees rows that are already
        // children.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("dark", prefs.getString("pref_google_now_feed_theme", null));
        // A new screen from the same Intent shows the summary read back from the stored value, not
        // the one on the tapped row.
        feed = Robolectric.buildActivity(GoogleNowFeedSettingsActivity.class, feedStart).setup().get();
        assertEquals("Dark", Rows.summary(row(feed, "Feed theme")));
    }

    @Test
    public void settingsSearchListsTheMatchingRowsWhichWorkAsTheRowsThemselves() {
        // The word matches four rows with the same title, so every one of them is listed.
        SettingsRootActivity root = search("labels");
        RecyclerView results = root.findViewById(R.id.search_list);
        // titles here takes the first text of each result row, which differs from Rows.titles and
        // its title ids.
        assertEquals(Arrays.asList("Icon labels", "Icon labels", "Icon labels", "Icon labels"), titles(results));
        assertTrue(Rows.switchOf(results.getChildAt(0)).isChecked());

        Rows.tap(results.getChildAt(0));

        // The default true makes this pass only if false was actually written.
        assertFalse(prefs.getBoolean("preference_show_icon_labels_desktop", true));
        assertFalse(Rows.switchOf(results.getChildAt(0)).isChecked());

        // The adaptive pack's rows are listed; unpaid, a tap on one opens the adaptive pack's upsell.
        type(root, "ad");
        // type replaces the word, so the list now holds the matches for "ad" alone; containsAll
        // allows other matches as well.
        assertTrue(titles(results).containsAll(Arrays.asList("Adaptive drag", "Fallback adaptive icon")));
        // row searches every RecyclerView in the window, which is how the result row in the search
        // list is found.
        Rows.tap(row(root, "Adaptive drag"));
        assertEquals(AdaptivePackOverviewActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());

        // A word that matches nothing shows the empty state.
        type(root, "zzzz");
        // With no match the list has no children at all.
        assertEquals(0, results.getChildCount());
        TextView empty = root.findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No settings found.", empty.getText().toString());
    }

    /** The root screen with the settings search opened by the search key and the word typed. */
    private static SettingsRootActivity search(String word) {
        // A fresh root per call, so searches don't share state through the screen.
        SettingsRootActivity root = Robolectric.buildActivity(SettingsRootActivity.class).setup().get();
        // Both the down and up events are sent, each followed by its own looper time.
        press(root, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH));
        type(root, word);
        return root;
    }

    /** Selects the search field's text and types the word over it, a key at a time. */
    private static void type(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.search_bar_field)).selectAll();
        // getEvents turns each character into the key events of the virtual keyboard, so "ad"
        // becomes the events for a and then d; with the field's text selected, the first key
        // replaces the old word.
        press(screen, KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(word.toCharArray()));
    }

    /** Key events as the window hands them to the screen, each followed by its frames. */
    private static void press(Activity screen, KeyEvent... keys) {
        for (KeyEvent key : keys) {
            // Going through the decor view lets the window route the key to the focused view.
            screen.getWindow().getDecorView().dispatchKeyEvent(key);
            // A second of looper time after each key lets work the key posts, delayed or not, run
            // before the next key.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Taps the row and returns the screen it starts. */
    private static Intent open(Activity screen, String title) {
        // If the tap starts nothing for result, the call below returns null and reading its intent
        // fails.
        Rows.tap(row(screen, title));
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** The row with this title in any list on the screen. */
    private static View row(Activity screen, String title) {
        // Pending layout must run first, or the rows are not yet children of their lists.
        ShadowLooper.idleMainLooper();
        List<RecyclerView> lists = new ArrayList<>();
        // Lists are collected depth first in window order; the first row with a matching title
        // wins.
        lists(screen.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only settings_item_title is read, so group titles, which Rows.row also finds,
                // never match here.
                TextView text = list.getChildAt(i).findViewById(R.id.settings_item_title);
                if (text != null && title.equals(text.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> found) {
        // The walk stops at a RecyclerView, so a list nested inside another list is never
        // searched.
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Throws if a row shows no text at all.
            titles.add(ProgramStart.texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }

    private static CompoundButton radio(View row) {
        // Returns null if the row has no radio button.
        return row.findViewById(R.id.settings_radio_button);
    }
}
