package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;
import com.belrero.SettingsRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** The settings search of the root screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SearchScreensTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void settingsSearchListsTheMatchingRowsWhichWorkAsTheRowsThemselves() {
        SettingsRootActivity root = search("labels");
        RecyclerView results = root.findViewById(R.id.search_list);
        assertEquals(Arrays.asList("Icon labels", "Icon labels", "Icon labels", "Icon labels"), titles(results));
        assertTrue(Rows.switchOf(results.getChildAt(0)).isChecked());

        Rows.tap(results.getChildAt(0));

        assertFalse(prefs.getBoolean("preference_show_icon_labels_desktop", true));
        assertFalse(Rows.switchOf(results.getChildAt(0)).isChecked());

        // A word that matches nothing shows the empty state.
        type(root, "zzzz");
        assertEquals(0, results.getChildCount());
        TextView empty = root.findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No settings found.", empty.getText().toString());
    }

    /** The root screen with the settings search opened (the search key) and the word typed. */
    private static SettingsRootActivity search(String word) {
        SettingsRootActivity root = Robolectric.buildActivity(SettingsRootActivity.class).setup().get();
        root.onSearchRequested();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type(root, word);
        return root;
    }

    private static void type(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.search_bar_field)).setText(word);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(ProgramStart.texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }
}
