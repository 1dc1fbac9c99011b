/*
 * Robolectric tests of icon search. The first test drives the toolbar search on MainActivity: it
 * types a matching query and then one with no match, then presses back and checks the picker grid
 * returns. The second test calls search directly on the pack's drawables list to check case, the
 * fallback to single words and the empty query. Both tests start with the terms accepted and the
 * app's own provider answering the app.
 */
package com.belrero.adaptiveiconpack.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.MainActivity;
import com.belrero.iconpack.IconPackDrawablesList;
import com.belrero.iconpack.IconPackDrawablesList.DrawableItem;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpack.IconPackLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The toolbar's search filters the pack's icons by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void acceptTerms() {
        Screen.termsAccepted(app);
    }

    @Test
    public void searchListsMatchesShowsEmptyStateAndBackReturnsToThePicker() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(activity);

        // Clicks the search item through the activity's shadow. settle lets the search bar and its
        // fragment be created before the field is looked up.
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        Screen.settle(activity);
        EditText field = activity.findViewById(R.id.search_bar_field);
        // Setting the text drives the filter as typing would, and settle waits for the results to
        // be laid out.
        field.setText("maps");
        Screen.settle(activity);
        RecyclerView results = activity.findViewById(R.id.search_list);
        // Each result view carries its DrawableItem as its tag, which shownNames reads.
        assertEquals(Arrays.asList("Maps"), shownNames(results));
        TextView empty = activity.findViewById(android.R.id.empty);
        assertEquals(View.GONE, empty.getVisibility());

        field.setText("xylophone");
        Screen.settle(activity);
        // A query with no match leaves the list with no children and shows the empty view with its
        // message.
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No icons found.", empty.getText().toString());

        // The first back closes the search, not the activity. The search fragment is removed, the
        // bar becomes INVISIBLE rather than GONE, and the first category's grid shows all its
        // names again.
        activity.onBackPressed();
        Screen.settle(activity);
        assertFalse(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("search_fragment"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fullscreen_scroll_search_bar).getVisibility());
        assertEquals(Arrays.asList("Chrome", "Gmail", "Maps", "YouTube"), Screen.names(Screen.shownCategory(activity)));
    }

    @Test
    public void searchIgnoresCaseFallsBackToSingleWordsAndAnEmptyQueryListsAll() {
        // Reads the pack through the same provider name the picker uses, with no UI, and takes its
        // app filter, the list that search runs on.
        IconPackDrawablesList icons = IconPackLocator.getIconPackManager(app).getIconPackCache()
                .getIconPack(app, new IconPackId("com.belrero.adaptiveiconpack", null, null, "com.belrero.adaptiveiconpack.api"),
                        96, true, false, null).getAppFilter();

        // A mixed-case query still finds the single matching entry.
        assertEquals(Arrays.asList("Maps"), names(icons.search("MaPs")));
        // With no match on the whole two-word query, each word is tried. Results come back in list
        // order, not in query word order.
        assertEquals(Arrays.asList("Chrome", "YouTube"), names(icons.search("youtube chrome")));
        // An empty query returns every entry, which is 8 in this pack.
        assertEquals(8, icons.search("").size());
    }

    private static List<String> shownNames(RecyclerView results) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            // getChildAt follows layout order, so names come out in on-screen order.
            names.add(((DrawableItem) results.getChildAt(i).getTag()).getPrimaryLabel());
        }
        return names;
    }

    private static List<String> names(List<DrawableItem> items) {
        List<String> names = new ArrayList<>();
        for (DrawableItem item : items) {
            names.add(item.getPrimaryLabel());
        }
        return names;
    }
}
