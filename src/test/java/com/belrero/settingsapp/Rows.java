package com.belrero.settingsapp;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import start.ProgramStart;

/** What a settings screen shows: its toolbar title and the rows of its list, found by title. */
final class Rows {
    private Rows() {
    }

    static String toolbarTitle(Activity screen) {
        View toolbar = screen.findViewById(R.id.toolbar);
        return toolbar.getVisibility() == View.VISIBLE ? String.join("|", ProgramStart.texts(toolbar)) : null;
    }

    /** The titles of the rows on screen, group titles included, top to bottom. */
    static List<String> titles(Activity screen) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(screen)) {
            TextView title = title(row);
            if (title != null && title.length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The row on screen with this title; null if there is none. */
    static View row(Activity screen, String title) {
        for (View row : rows(screen)) {
            TextView text = title(row);
            if (text != null && text.getText().toString().equals(title)) {
                return row;
            }
        }
        return null;
    }

    static String summary(View row) {
        TextView summary = row.findViewById(R.id.settings_item_summary);
        return summary.getVisibility() == View.VISIBLE ? summary.getText().toString() : null;
    }

    static CompoundButton switchOf(View row) {
        CompoundButton button = row.findViewById(R.id.settings_item_compound_button);
        return button.getVisibility() == View.VISIBLE ? button : null;
    }

    /** A tap on the row, then the screen's next frame. */
    static void tap(View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<View> rows(Activity screen) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.preference_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static TextView title(View row) {
        TextView title = row.findViewById(R.id.settings_item_title);
        return title != null ? title : row.findViewById(R.id.settings_title);
    }
}
