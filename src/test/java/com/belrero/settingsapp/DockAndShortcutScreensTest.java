/*
 * Drives the settings screens in Robolectric on a tall, 360dp-wide screen: each test builds an
 * activity, works its views, then checks what the activity started, returned or shows. A started
 * intent is taken from the shadow application or activity and used to build the next screen, so a
 * test walks from screen to screen with no real launcher. Results are handed back by hand between
 * pause and resume, and the main looper is idled wherever views update through posted work.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrero.R;
import com.belrero.SettingsDesktopActivity;
import com.belrero.SettingsDockActivity;
import com.belrero.SettingsQuickpanelActivity;
import com.belrero.SettingsShortcutsActivity;
import com.belrero.ShortcutWrapperActivity;
import com.belrero.TriggerPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Dock screen's page count, the Shortcuts and Quickpanel screens, and the shortcut wrapper a launcher asks for a shortcut. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DockAndShortcutScreensTest {
    /**
     * The Robolectric application, whose shadow records the intents that any activity in the test
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Desktop → Dock, as the Desktop screen's row starts it. */
    private SettingsDockActivity openDock() {
        SettingsDesktopActivity desktop = Robolectric.buildActivity(SettingsDesktopActivity.class).setup().get();
        Rows.tap(Rows.row(desktop, "Dock"));
        // getNextStartedActivity takes the intent off the queue, so a second openDock reads its
        // own Desktop tap and not the first one's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsDockActivity.class, opened).setup().get();
    }

    /** The page count's row: the one after the dock's width. */
    private static View pagesRow(SettingsDockActivity dock) {
        // Idling first lets the list lay out its rows, because only laid-out children are scanned
        // below.
        ShadowLooper.idleMainLooper();
        ViewGroup list = dock.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.settings_item_title);
            if (title != null && title.getText().toString().equals("Width")) {
                // The page count row is taken to be the child right after Width; if Width were the
                // last child, getChildAt returns null and the caller's findViewById would throw.
                return list.getChildAt(i + 1);
            }
        }
        // Reached when no laid-out child has the Width title, for example when the row sits below
        // the visible area.
        throw new AssertionError("no Width row");
    }

    @Test
    public void theDockPageCountStartsAtOneAndAChangeIsStored() {
        View row = pagesRow(openDock());
        SeekBar pages = row.findViewById(R.id.settings_seekbar);
        TextView shown = row.findViewById(R.id.settings_seekbar_value);
        // The shown value is the seekbar's progress plus one, so progress 0 reads "1".
        assertEquals("1", shown.getText().toString());

        // Each right-arrow key moves the seekbar one step, so two presses take progress from 0 to
        // 2 and the label from "1" to "3".
        pages.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        pages.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        assertEquals("3", shown.getText().toString());
        // A fresh Desktop → Dock path builds new views, so reading "3" and progress 2 again shows
        // the value was stored, not just held by the old seekbar.
        View again = pagesRow(openDock());
        assertEquals("3", ((TextView) again.findViewById(R.id.settings_seekbar_value)).getText().toString());
        assertEquals(2, ((SeekBar) again.findViewById(R.id.settings_seekbar)).getProgress());
    }

    /** The wrapper as a launcher finds and starts it for a new shortcut; its list of choices. */
    private ListView createShortcut() {
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // Resolves the shortcut-creation intent the way a launcher does; the first match must be
        // the wrapper, or the assert below fails.
        ResolveInfo found = app.getPackageManager().queryIntentActivities(create, 0).get(0);
        assertEquals(ShortcutWrapperActivity.class.getName(), found.activityInfo.name);
        // setClassName makes the intent explicit for the resolved activity, as a launcher starts
        // it.
        Robolectric.buildActivity(ShortcutWrapperActivity.class, create.setClassName(app, found.activityInfo.name)).setup();
        // The wrapper shows its choices in a dialog when it is created, so the latest dialog is
        // that list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Create shortcut", shadowOf(dialog).getTitle().toString());
        // The dialog's view is the choice list, and its context is the wrapper, which callers read
        // back from it.
        return (ListView) shadowOf(dialog).getView();
    }

    @Test
    public void choosingInTheShortcutWrapperReturnsAShortcutThatOpensTheWrapperWithItsAction() {
        ListView choices = createShortcut();
        ShortcutWrapperActivity wrapper = (ShortcutWrapperActivity) choices.getContext();
        // Item 0 is "All apps" and item 1 is "Quickdrawer"; the click below picks by that
        // position.
        assertEquals(Arrays.asList("All apps", "Quickdrawer"), Arrays.asList(choices.getAdapter().getItem(0), choices.getAdapter().getItem(1)));

        // Position 1 picks "Quickdrawer", which appears as both the shortcut's name and,
        // lower-cased, its action extra.
        shadowOf(choices).performItemClick(1);

        assertTrue(wrapper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wrapper).getResultCode());
        Intent result = shadowOf(wrapper).getResultIntent();
        assertEquals("Quickdrawer", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ShortcutWrapperActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("quickdrawer", shortcut.getStringExtra(ShortcutWrapperActivity.EXTRA_ACTION));

        // Launched, the shortcut opens the wrapper with ACTION_MAIN, which closes at once, showing nothing.
        ShortcutWrapperActivity launched = Robolectric.buildActivity(ShortcutWrapperActivity.class, shortcut).setup().get();
        assertTrue(launched.isFinishing());
        // The one shown dialog is the choice list from createShortcut, so the launched wrapper
        // added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void closingTheShortcutWrapperWithNothingChosenCreatesNoShortcut() {
        ListView choices = createShortcut();
        ShortcutWrapperActivity wrapper = (ShortcutWrapperActivity) choices.getContext();

        // Cancelling stands for Back or a touch outside; the idle lets the cancel handling run
        // before the wrapper's result is read.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();

        assertTrue(wrapper.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wrapper).getResultCode());
        assertNull(shadowOf(wrapper).getResultIntent());
    }

    @Test
    public void theShortcutsScreenListsTheHomeButtonFirstAndShowsEachGesturesPickedActionOnReturn() {
        // The controller is kept, not just the activity, so pickTrigger can pause and resume the
        // screen around a result.
        ActivityController<SettingsShortcutsActivity> screen = Robolectric.buildActivity(SettingsShortcutsActivity.class).setup();
        List<String> titles = Rows.titles(screen.get());
        assertEquals(Arrays.asList("Double tap delay", "Shortcuts", "Home button tap", "Swipe down"), titles.subList(0, 4));

        Rows.tap(Rows.row(screen.get(), "Home button tap"));
        Intent request = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(TriggerPickerActivity.class.getName(), request.getComponent().getClassName());
        Rows.tap(Rows.row(screen.get(), "Swipe down"));
        // While the Home button's picker request is still open, a tap on another gesture row
        // starts nothing.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        // Feeding the result back closes the open request, so the later Swipe down tap can start
        // its own picker.
        pickTrigger(screen, request, "Quickdrawer");
        assertEquals("Quickdrawer", Rows.summary(Rows.row(screen.get(), "Home button tap")));

        Rows.tap(Rows.row(screen.get(), "Swipe down"));
        request = shadowOf(screen.get()).getNextStartedActivity();
        // The picker request carries the tapped row's title in its "title" extra.
        assertEquals("Swipe down", request.getStringExtra("title"));
        pickTrigger(screen, request, "All apps");
        assertEquals("All apps", Rows.summary(Rows.row(screen.get(), "Swipe down")));
        // Home button tap keeps "Quickdrawer" after Swipe down's result, so each result reaches
        // only the row that asked for it.
        assertEquals("Quickdrawer", Rows.summary(Rows.row(screen.get(), "Home button tap")));
    }

    /** In the trigger picker that REQUEST opened, the user taps ACTION; the screen gets the result and resumes. */
    private static void pickTrigger(ActivityController<SettingsShortcutsActivity> screen, Intent request, String action) {
        // The picker is built from the screen's own request, and the idle lets its list lay out
        // before the search.
        TriggerPickerActivity picker = Robolectric.buildActivity(TriggerPickerActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containing ACTION, ignoring case, so the first match in
        // tree order is used; its parent gets the click as the row holding the listener.
        picker.getWindow().getDecorView().findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Pause, result, then resume follows the order in which an activity gets a result on
        // return; the resume lets the screen refresh its summaries.
        screen.pause();
        shadowOf(screen.get()).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.resume();
    }

    @Test
    public void turningDesktopShortcutsOffOnTheQuickpanelStopsTheAddButton() {
        SettingsQuickpanelActivity quickpanel = Robolectric.buildActivity(SettingsQuickpanelActivity.class).setup().get();
        quickpanel.findViewById(R.id.add_button).performClick();
        assertEquals(TriggerPickerActivity.class.getName(), shadowOf(quickpanel).getNextStartedActivity().getComponent().getClassName());

        // After this tap turns desktop shortcuts off, the add button shows a toast instead of
        // opening the trigger picker.
        Rows.tap(Rows.row(quickpanel, "Desktop shortcuts"));
        quickpanel.findViewById(R.id.add_button).performClick();

        assertNull(shadowOf(quickpanel).getNextStartedActivity());
        assertEquals("Turn on desktop shortcuts first", ShadowToast.getTextOfLatestToast());
    }
}
