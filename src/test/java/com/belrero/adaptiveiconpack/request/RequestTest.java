/*
 * Drives the Request tab from a real launch: EntryActivity starts MainActivity, the terms are
 * accepted if asked, and the bottom navigation switches to Request. A local IconRequestServer is
 * started before each test, and its URL goes into a system property for the app to send to. Once a
 * send is confirmed, runStartedService runs the RequestService intent on its worker looper, so the
 * server's received records and the screen can be checked. Checks cover successful and failed
 * sends, sending with nothing selected, the consent dialog, checkbox contrast, and how long
 * requested apps stay hidden.
 */
package com.belrero.adaptiveiconpack.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.EntryActivity;
import com.belrero.adaptiveiconpack.ui.MainActivity;
import com.belrero.iconpack.registry.IconPackLoader;
import com.belrero.polaruploader.AppListRequestManager;
import com.belrero.polaruploader.RequestService;
import com.belrero.polaruploader.server.IconRequestServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pellevan.itempicker.IdResources;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** The Request tab: apps the pack has no icon for, chosen and sent to the icon request server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // app labels are measured when listed
public class RequestTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started fresh in installApps and stopped in stopServer, so each test sees only its own
     * received records.
     */
    private IconRequestServer server;
    private ComponentName notes;
    private ComponentName weather;

    @Before
    public void installApps() throws Exception {
        // The app list is loaded once per process; each test is a fresh phone.
        ReflectionHelpers.setStaticField(IconPackLoader.class, "instance", null);
        // Three launchable apps are installed. The pack has a Chrome icon, so only Notes and
        // Weather should appear in the grid.
        notes = ProgramStart.installLaunchable(app, "com.example.notes", "com.example.notes.NotesActivity", "Notes");
        weather = ProgramStart.installLaunchable(app, "com.example.weather", "com.example.weather.WeatherActivity", "Weather");
        ProgramStart.installLaunchable(app, "com.android.chrome", "com.google.android.apps.chrome.Main", "Chrome"); // the pack has its icon
        server = new IconRequestServer(0);
        server.start();
        // The app reads its upload address from this property, so sends reach the local server.
        System.setProperty("icon.request.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after each test, so a later test never finds the address of a stopped server.
        System.clearProperty("icon.request.server");
    }

    @Test
    public void sendingTwoAppsReachesTheServerAndTakesThemOffTheGrid() throws Exception {
        MainActivity main = openRequestTab();
        assertEquals(Arrays.asList("Notes", "Weather"), grid(main));

        tapGridItem(main, "Notes");
        tapGridItem(main, "Weather");
        // With apps selected, the fab opens a consent dialog instead of sending straight away.
        main.findViewById(R.id.request_fab).performClick();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hasText(consent.getWindow().getDecorView(), app.getString(R.string.dialog_agree_to_send_apps_title)));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button only starts the service. Nothing reaches the server until
        // runStartedService runs it.
        runStartedService();

        List<String> received = new ArrayList<>();
        for (JSONObject sent : server.getReceived()) {
            // Rebuilds each record in flattenToString form so it can be compared with the
            // ComponentNames. Notes becomes "com.example.notes/com.example.notes.NotesActivity
            // Notes".
            received.add(sent.getString("package") + "/" + sent.getString("class") + " " + sent.getString("label"));
        }
        assertEquals(Arrays.asList(notes.flattenToString() + " Notes", weather.flattenToString() + " Weather"), received);
        // Sent apps leave the grid and are kept as pending components of AppListRequestManager.
        assertEquals(Collections.emptyList(), grid(main));
        assertTrue(onScreen(main, R.string.request_msg_success));
        assertEquals(new HashSet<>(Arrays.asList(notes, weather)), AppListRequestManager.create(app).getPendingComponents());
    }

    @Test
    public void sendingWithTheServerDownShowsTheFailureAndKeepsTheApps() throws Exception {
        // The server is stopped before the tab opens, so the confirmed send is bound to fail.
        server.stop();
        MainActivity main = openRequestTab();
        tapGridItem(main, "Notes");
        // Select all is used after one tap, so both apps end up selected whatever that tap
        // toggled.
        main.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.request_select_all, 0);
        main.findViewById(R.id.request_fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        runStartedService();

        assertTrue(onScreen(main, R.string.request_msg_failed));
        assertEquals(Arrays.asList("Notes", "Weather"), grid(main));
        // A failed send leaves both apps in the grid and records nothing as pending.
        assertTrue(AppListRequestManager.create(app).getPendingComponents().isEmpty());
    }

    @Test
    public void sendingNothingSaysSoAndSendsNothing() throws Exception {
        MainActivity main = openRequestTab();

        main.findViewById(R.id.request_fab).performClick();

        assertTrue(onScreen(main, R.string.request_msg_no_apps_selected));
        // With nothing selected, the fab only shows a message and never starts the service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void consentIsAskedUntilGivenAndDecliningSendsNothing() throws Exception {
        MainActivity main = openRequestTab();
        tapGridItem(main, "Notes");
        main.findViewById(R.id.request_fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(app).getNextStartedService());

        main.findViewById(R.id.request_fab).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runStartedService();
        tapGridItem(main, "Weather");
        main.findViewById(R.id.request_fab).performClick();

        // The latest dialog is still the one accepted before, so the third fab tap sent without
        // asking again. The server then holds 2 records: Notes from the first accepted send and
        // Weather from this one.
        assertSame(consent, ShadowDialog.getLatestDialog());
        runStartedService();
        assertEquals(2, server.getReceived().size());
    }

    @Test
    @Config(qualifiers = "xhdpi") // a phone's density: at mdpi the 20dp box is too few pixels to fill
    public void checkedAndUncheckedBoxesEachStandOutFromTheGridsBackground() throws Exception {
        MainActivity main = openRequestTab();
        tapGridItem(main, "Notes");
        settle();
        // The grid's visible background is that of the request list's parent view, which must be a
        // ColorDrawable for this cast to work.
        int background = ((ColorDrawable) ((View) main.findViewById(R.id.request_list).getParent()).getBackground()).getColor();

        Bitmap checked = drawnOn(background, gridItem(main, "Notes").findViewById(IdResources.itempicker_checkbox));
        Bitmap unchecked = drawnOn(background, gridItem(main, "Weather").findViewById(IdResources.itempicker_checkbox));

        // Each box must reach a contrast ratio of at least 3 against the background somewhere
        // among its pixels, and the checked box must also be drawn differently from the unchecked
        // one.
        assertTrue(highestContrast(checked, background) >= 3);
        assertTrue(highestContrast(unchecked, background) >= 3);
        assertFalse(checked.sameAs(unchecked));
    }

    @Test
    public void requestedAppsStayOffTheGridForSevenDays() throws Exception {
        // Requests as the app records them: sent seven days ago, and seven days less a minute ago.
        long sevenDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
        app.getSharedPreferences("request_data", Context.MODE_PRIVATE).edit().putStringSet("requested_apps_arctic", new HashSet<>(Arrays.asList(
                "{\"ts\":" + sevenDaysAgo + ",\"apps\":[\"" + notes.flattenToString() + "\"]}",
                "{\"ts\":" + (sevenDaysAgo + 60000) + ",\"apps\":[\"" + weather.flattenToString() + "\"]}"))).apply();

        // Notes, requested exactly seven days ago, is back in the grid. Weather, requested one
        // minute later, is still hidden, so seven full days is where the hiding ends.
        assertEquals(Collections.singletonList("Notes"), grid(openRequestTab()));
    }

    private MainActivity openRequestTab() throws Exception {
        // Starts from the package's launch intent, so the tab is reached through the same routing
        // as on a phone.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        View accept = main.findViewById(R.id.accept_terms_and_privacy_button);
        // The overlay button is null once the terms are already accepted, so the tap is skipped
        // then.
        if (accept != null) {
            accept.performClick();
        }
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.menu_request);
        settle();
        return main;
    }

    /** Lets the app list load on its thread and the screen draw, as a phone's next moments would. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms real sleep, each followed by 100 ms of main-looper time, give
        // background threads real time to finish. They also let their posted results run on the
        // main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The system runs a started IntentService's intent on the service's worker thread. */
    private void runStartedService() throws Exception {
        // Idles the main looper first, so the click's posted work has queued the service start
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RequestService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and sent one start command.
        ServiceController<RequestService> service = Robolectric.buildService(RequestService.class, started).create().startCommand(0, 1);
        // Idling IntentService's private worker looper runs onHandleIntent. settle then lets the
        // results posted back to the main thread show.
        Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(worker).idle();
        settle();
    }

    private static List<String> grid(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.request_list);
        List<String> labels = new ArrayList<>();
        // Only attached children are read. With just a few apps, every item is laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(IdResources.itempicker_item)).getText().toString());
        }
        return labels;
    }

    private static void tapGridItem(MainActivity main, String label) {
        gridItem(main, label).performClick();
    }

    private static View gridItem(MainActivity main, String label) {
        RecyclerView list = main.findViewById(R.id.request_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(IdResources.itempicker_item)).getText().toString().equals(label)) {
                return item;
            }
        }
        // A missing label fails the test with that label named.
        throw new AssertionError(label + " is not in the grid");
    }

    private static Bitmap drawnOn(int background, View view) {
        // The bitmap is filled with the background before the view draws on it, so transparent
        // parts of the box read as the background, as they would on screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The highest contrast ratio (WCAG: 3 for controls) between a pixel of the picture and the background. */
    private static double highestContrast(Bitmap picture, int background) {
        // Starts at 1, the ratio of a colour with itself. For example, white (luminance 1) on
        // black (0) gives 1.05 / 0.05 = 21.
        double highest = 1;
        double b = Color.luminance(background) + 0.05;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                double a = Color.luminance(picture.getPixel(x, y)) + 0.05;
                // The larger term is divided by the smaller one, so the ratio is at least 1
                // whichever side is lighter.
                highest = Math.max(highest, Math.max(a, b) / Math.min(a, b));
            }
        }
        return highest;
    }

    private static boolean onScreen(MainActivity main, int text) {
        // Runs pending main-thread work first, so a message posted by the app is in the view tree
        // before it is searched.
        ShadowLooper.idleMainLooper();
        return hasText(main.getWindow().getDecorView(), main.getString(text));
    }

    private static boolean hasText(View view, String text) {
        // Searches the tree depth first and needs the whole text to match exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
