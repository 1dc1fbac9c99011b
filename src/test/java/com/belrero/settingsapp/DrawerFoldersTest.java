/*
 * Tests the app drawer folders screen and the app picker it opens for each folder. Each picker is
 * built from the intent the screen started for a result, worked through its views, and its result
 * handed back by hand. The page store in the injected component is then read directly to check the
 * stored folders. Apps installed through ProgramStart become the picker's rows, and their
 * flattened component names become a folder's tags.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.belrero.PurchasePlusActivity;
import com.belrero.R;
import com.belrero.SettingsAppDrawerFoldersActivity;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.SettingsAllAppsFolderAppPickerActivity;
import com.belrero.pagestore.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.ProgramStart;

/** The app drawer folders screen (opened by its intent) and its folder picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DrawerFoldersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void foldersAreCreatedFilledRenamedAndDeletedAndTheStoreFollows() throws Exception {
        // Each call installs a launchable app and returns its flattened component name, which is
        // what the store keeps as a tag.
        String alpha = install("alpha"), beta = install("beta"), gamma = install("gamma");
        SettingsAppDrawerFoldersActivity folders = Robolectric.buildActivity(SettingsAppDrawerFoldersActivity.class).setup().get();
        // With no folders stored, the list ends in a placeholder row instead of folder rows.
        assertEquals(Arrays.asList("Show folders first", "Show apps in folders", "No folders yet. Tap + to create one."),
                Rows.titles(folders));

        folders.findViewById(R.id.add_button).performClick();
        pick(folders, "Work", "alpha", "beta");
        folders.findViewById(R.id.add_button).performClick();
        // alpha is ticked in both Work and Play, so an app can sit in two folders.
        pick(folders, "Play", "gamma", "alpha");
        assertEquals(Arrays.asList("Show folders first", "Show apps in folders", "Work", "Play"), Rows.titles(folders));

        Rows.tap(Rows.row(folders, "Work"));
        // Work already holds alpha and beta; renaming it and ticking gamma leaves "Office" with
        // all three apps.
        pick(folders, "Office", "gamma");
        Rows.tap(Rows.row(folders, "Play"));
        SettingsAllAppsFolderAppPickerActivity picker = openPicker(folders);
        picker.findViewById(R.id.btn_delete_all_apps_folder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting still returns a result intent, since returnResult fails on a null one.
        returnResult(folders, picker);

        assertEquals(Arrays.asList("Show folders first", "Show apps in folders", "Office"), Rows.titles(folders));
        List<Page> stored = new ArrayList<>(RocketInjector.getComponent((Context) app).getPageStore().getPages());
        assertEquals(1, stored.size());
        assertEquals("Office", stored.get(0).getTitle());
        // Compared as sets, so the order of the stored tags doesn't matter.
        assertEquals(new java.util.HashSet<>(Arrays.asList(alpha, beta, gamma)), new java.util.HashSet<>(stored.get(0).getTags()));
    }

    @Test
    public void theAddAndUpgradeButtonsShowApartAndATapOnEachOpensItsScreen() {
        SettingsAppDrawerFoldersActivity folders = Robolectric.buildActivity(SettingsAppDrawerFoldersActivity.class).setup().get();
        View add = folders.findViewById(R.id.add_button);
        View upgrade = folders.findViewById(R.id.upgrade_button_container);
        Rect addShown = new Rect(), upgradeShown = new Rect();
        // Both must be on screen for their rectangles to be filled, and they must not overlap.
        assertTrue(add.getGlobalVisibleRect(addShown) && upgrade.getGlobalVisibleRect(upgradeShown));
        assertFalse(Rect.intersects(addShown, upgradeShown));

        // A tap at a rectangle's centre reaches whichever view is on top there, so the started
        // activity shows which button is under that point.
        tap(folders, addShown);
        assertEquals(SettingsAllAppsFolderAppPickerActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
        tap(folders, upgradeShown);
        assertEquals(PurchasePlusActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger's tap on the middle of AREA of the screen. */
    private static void tap(Activity screen, Rect area) {
        View window = screen.getWindow().getDecorView();
        // DOWN at time 0 and UP 50 ms later at the same point form a tap and not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, area.centerX(), area.centerY(), 0));
        // A view posts its click on ACTION_UP, so idling runs it before the caller reads the
        // started activity.
        ShadowLooper.idleMainLooper();
    }

    /** In the picker that the screen opened: types the name, ticks the apps and taps Done. */
    private void pick(Activity folders, String name, String... apps) throws Exception {
        SettingsAllAppsFolderAppPickerActivity picker = openPicker(folders);
        // The folder name is the first editable title inside the picker's list.
        EditText title = picker.findViewById(R.id.preference_list).findViewById(R.id.settings_item_title);
        title.setText(name);
        for (String label : apps) {
            Rows.tap(Rows.row(picker, label));
        }
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        // The first ImageButton child of the toolbar is taken as the Done button and clicked once.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                break;
            }
        }
        returnResult(folders, picker);
    }

    private static SettingsAllAppsFolderAppPickerActivity openPicker(Activity folders) throws Exception {
        // peek leaves the request queued, so returnResult can later take the same intent with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(folders).peekNextStartedActivityForResult().intent;
        SettingsAllAppsFolderAppPickerActivity picker = Robolectric.buildActivity(SettingsAllAppsFolderAppPickerActivity.class, intent).setup().get();
        // The loading indicator hides once the apps are loaded; the loop polls every 10 ms up to
        // 200 times, about two seconds, then carries on even if it is still showing.
        for (int i = 0; i < 200 && picker.findViewById(R.id.itempicker_loading_indicator).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private static void returnResult(Activity folders, Activity picker) {
        assertNotNull(shadowOf(picker).getResultIntent());
        // Taking the request off the queue here means the next openPicker sees the next request
        // and not this one.
        shadowOf(folders).receiveResult(shadowOf(folders).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Installs a launchable app; the picker shows its package name. */
    private String install(String packageName) {
        // For "alpha" the component is alpha/alpha.Main; flattenToString writes the full class
        // name, not the ".Main" short form.
        return ProgramStart.installLaunchable(app, packageName, packageName + ".Main", null).flattenToString();
    }
}
