/*
 * Checks Desktop, Colors and Folders settings screens by driving the started activities by hand. A
 * tapped row's intent is captured, the target activity is built from it, and its result is fed
 * back with receiveResult, standing in for the system's activity-result delivery. One test picks
 * two page-indicator styles in turn through choose. Another picks a folder icon preset in its
 * picker sheet, and a third grants storage permission and checks that its row goes away.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsDesktopActivity;
import com.belrero.SettingsFoldersActivity;
import com.belrero.SettingsListSingleFullScreenActivity;
import com.belrero.SettingsPopupsActivity;
import com.belrero.itempicker.FolderStylePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** Desktop, Colors and Folders jobs: full-screen list choices, folder presets, storage access. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DesktopAndColorsTest {

    @Test
    public void twoPageIndicatorStylesPickedInTurnEachShowOnReturn() {
        SettingsDesktopActivity desktop = Robolectric.buildActivity(SettingsDesktopActivity.class).setup().get();

        // Index 2 of the full-screen list gives the summary "Page count", and index 1 gives
        // "Dash".
        choose(desktop, "Style", 2);
        assertEquals("Page count", Rows.summary(Rows.row(desktop, "Style")));

        // The list returned by the second choice is the one where Dash was just picked, so its
        // marks can be checked.
        RecyclerView choices = choose(desktop, "Style", 1).findViewById(R.id.list_view);
        assertEquals("Dash", Rows.summary(Rows.row(desktop, "Style")));
        // The list marks the new choice, in another text colour than the row chosen before.
        CheckedTextView dash = choices.getChildAt(1).findViewById(R.id.label);
        CheckedTextView pageCount = choices.getChildAt(2).findViewById(R.id.label);
        // The check mark must be both set and visible, not just present.
        assertTrue(dash.isChecked() && dash.getCheckMarkDrawable() != null && dash.getCheckMarkDrawable().isVisible());
        assertFalse(pageCount.isChecked());
        assertNotEquals(pageCount.getCurrentTextColor(), dash.getCurrentTextColor());
    }

    @Test
    public void aFolderIconPresetPickedInItsSheetShowsInItsRow() {
        SettingsPopupsActivity popups = Robolectric.buildActivity(SettingsPopupsActivity.class).setup().get();
        // Tapping the Folders group row starts SettingsFoldersActivity, which is then built from
        // that captured intent.
        Rows.tap(Rows.row(popups, "Folders group"));
        SettingsFoldersActivity folders = Robolectric.buildActivity(SettingsFoldersActivity.class, shadowOf(popups).getNextStartedActivity()).setup().get();

        Rows.tap(Rows.row(folders, "Folder icon preset"));
        // Lets the row tap post and start the picker for a result before that request is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.IntentForResult started = shadowOf(folders).getNextStartedActivityForResult();
        FolderStylePickerActivity picker = Robolectric.buildActivity(FolderStylePickerActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView styles = picker.findViewById(R.id.folder_style_list);
        // Clicks every row whose texts include "Teardrop outline".
        for (int i = 0; i < styles.getChildCount(); i++) {
            if (ProgramStart.texts(styles.getChildAt(i)).contains("Teardrop outline")) {
                styles.getChildAt(i).performClick();
            }
        }
        picker.findViewById(R.id.folder_style_picker_btn_ok).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Hands the picker's result code and intent back to the folders screen, as the system
        // would on its return.
        shadowOf(folders).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Teardrop outline", Rows.summary(Rows.row(folders, "Folder icon preset")));
    }

    @Test
    public void theStorageAccessRowAsksForThePermissionAndGoesOnceGranted() {
        SettingsColorsActivity colors = Robolectric.buildActivity(SettingsColorsActivity.class).setup().get();

        View row = Rows.row(colors, "Storage access is needed to read the image.");
        // The permission request starts from the button inside the row, not from the row itself.
        row.findViewById(R.id.button).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(colors).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Once granted, the row goes.
        shadowOf(colors.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not call back on its own, so the result is delivered by hand with the
        // same request code.
        colors.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // With the permission granted, no row with that text remains.
        assertNull(Rows.row(colors, "Storage access is needed to read the image."));
    }

    /** Taps the row, picks the choice at index in the full-screen list, and comes back with it. */
    private static SettingsListSingleFullScreenActivity choose(SettingsDesktopActivity screen, String row, int index) {
        // The row opens the list for a result, so the intent and its request are taken from the
        // shadow.
        Rows.tap(Rows.row(screen, row));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        SettingsListSingleFullScreenActivity list = Robolectric.buildActivity(SettingsListSingleFullScreenActivity.class, started.intent).setup().get();
        RecyclerView choices = list.findViewById(R.id.list_view);
        View choice = choices.getChildAt(index);
        // The choice shows below the preview: the list has room for it.
        assertTrue(choice.getHeight() > 0 && choice.getTop() < choices.getHeight());
        choice.performClick();
        // The list is finished after the click, as it would be when leaving, and only then is its
        // result read.
        list.finish();
        // Feeding the result back lets the desktop screen update the row summary that the test
        // then reads.
        shadowOf(screen).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return list;
    }
}
