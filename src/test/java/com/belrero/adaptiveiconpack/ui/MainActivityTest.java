/*
 * Checks MainActivity's routing and top-level behaviour in Robolectric. The package's launch
 * intent goes to EntryActivity, which starts MainActivity and finishes. The same intent with the
 * apply-shortcut category starts ApplyIconPackActivity instead. Accepting the terms removes the
 * overlay and stores a preference, so later starts skip it. Switching bottom tabs changes the
 * toolbar title, the fragment in the container and which menu items are visible.
 */
package com.belrero.adaptiveiconpack.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRoutesLauncherToMainAndApplyShortcutToApplier() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry point is EntryActivity, not MainActivity.
        assertEquals(EntryActivity.class.getName(), launch.getComponent().getClassName());

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // EntryActivity finishes once it has handed off, so it does not stay on the back stack.
        assertTrue(entry.isFinishing());

        // The same launch intent with one extra category is sent elsewhere, so routing depends on
        // that category.
        Intent shortcut = new Intent(launch).addCategory("com.belrero.shortcut.apply");
        EntryActivity applyEntry = Robolectric.buildActivity(EntryActivity.class, shortcut).setup().get();
        assertEquals(ApplyIconPackActivity.class.getName(), shadowOf(applyEntry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptingTheTermsRemovesTheOverlayForGood() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A first start shows the terms overlay.
        assertNotNull(activity.findViewById(R.id.accept_terms_and_privacy_text));

        activity.findViewById(R.id.accept_terms_and_privacy_button).performClick();

        assertNull(activity.findViewById(R.id.accept_terms_and_privacy_button));
        // Acceptance is stored as the int 2 under pref_policy_acceptance. The test's read defaults
        // to 0, so 2 must have been written.
        assertEquals(2, app.getSharedPreferences("adaptive_pack_prefs", Context.MODE_PRIVATE).getInt("pref_policy_acceptance", 0));
        // A fresh activity reads the stored value and leaves out the overlay, which shows the
        // choice lasts beyond one instance.
        MainActivity secondStart = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(secondStart.findViewById(R.id.accept_terms_and_privacy_button));
    }

    @Test
    public void bottomTabsSwitchTitleFragmentAndMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        assertEquals("Icons", toolbar.getTitle().toString());
        // The Icons tab is the starting tab, and it shows the apply item.
        assertTrue(menu.findItem(R.id.menu_apply).isVisible());

        navigation.setSelectedItemId(R.id.menu_request);
        // Gives the tab switch a second of looper time, so the fragment transaction and the title
        // and menu changes run before they are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Request", toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RequestFragment);
        assertFalse(menu.findItem(R.id.menu_apply).isVisible());
        assertFalse(menu.findItem(R.id.menu_search).isVisible());
        // On the Request tab the container has no elevation.
        assertEquals(0f, activity.findViewById(R.id.container).getElevation(), 0f);

        navigation.setSelectedItemId(R.id.menu_about);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("About", toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment);
    }
}
