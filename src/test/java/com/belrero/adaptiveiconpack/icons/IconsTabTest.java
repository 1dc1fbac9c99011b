/*
 * One Robolectric test on MainActivity with the terms already accepted. It checks the two category
 * tabs, the names and loaded bitmaps in the first category's grid, and the second category's names
 * after its tab is selected. It also checks that selecting Icons in the bottom navigation brings a
 * scrolled grid back to offset 0. Native graphics mode lets icons be really drawn into bitmaps.
 * Screen.settle runs after each change so loaders and animations finish first.
 */
package com.belrero.adaptiveiconpack.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The Icons tab shows the pack's icons by category, with their names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h200dp-xhdpi") // short, so that one row of icons scrolls
public class IconsTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gridShowsThePackByCategoryWithNamesAndRetapScrollsToTop() throws Exception {
        Screen.termsAccepted(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(activity);

        TabLayout tabs = activity.findViewById(R.id.iconpicker_category_tabs);
        assertEquals("Google", tabs.getTabAt(0).getText());
        assertEquals("System", tabs.getTabAt(1).getText());
        RecyclerView google = Screen.shownCategory(activity);
        assertEquals(Arrays.asList("Chrome", "Gmail", "Maps", "YouTube"), Screen.names(google));
        // Loaders are idle after settle, so every attached item should show a finished bitmap.
        // null means it is still loading or is not a bitmap drawable.
        for (int i = 0; i < google.getChildCount(); i++) {
            assertNotNull(Screen.icon(google, i));
        }

        tabs.getTabAt(1).select();
        Screen.settle(activity);
        RecyclerView system = Screen.shownCategory(activity);
        assertEquals(Arrays.asList("Camera", "Settings"), Screen.names(system));

        // Checking that the scroll moved the grid makes the later zero offset prove a reset, not a
        // list that never scrolled.
        system.scrollBy(0, 100);
        assertTrue(system.computeVerticalScrollOffset() > 0);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_icons);
        Screen.settle(activity);
        assertEquals(0, system.computeVerticalScrollOffset());
    }
}
