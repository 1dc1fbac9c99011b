/*
 * Robolectric tests that open single screens and two services directly, the way the system would
 * start them, drive their views or callbacks, and check what they produce: started intents, local
 * broadcasts, stored preferences, recorded global actions and finishing. The screens are opened
 * through open, which runs the full activity lifecycle and then lets posted work run before the
 * test reads any views. The shared application context is used both to register receivers and to
 * read the job's preferences file.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrero.AppSuggestionActivity;
import com.belrero.MainAccessibilityService;
import com.belrero.PurchasePlusActivity;
import com.belrero.R;
import com.belrero.UpgradeThanksActivity;
import com.belrero.ads.AdShowcaseActivity;
import com.belrero.onboarding.ActionDashOverviewActivity;
import com.belrero.onboarding.UpdateOverviewActivity;
import com.belrero.supporter.SupporterWallpaperJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** Sheets and screens that open by their own intents, and the two services, started as the host does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SheetsAndServicesTest {
    /**
     * Robolectric gives each test a fresh application, so receivers and preference values set
     * through this context do not carry over between tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume and attaches a visible window. Idling the main looper
     * for one second then runs any tasks the screen posted during creation with delays of up to a
     * second, so their views are laid out before the test reads them.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void updateOverviewOffersPlusAndItsSwitchesAskForTheWidgetsOnDone() {
        // Collects the widget_type extra of each INSTALL_WIDGET broadcast in arrival order. The
        // final assertion holds only if exactly one such broadcast, for the weather widget, is
        // sent.
        List<String> widgets = new ArrayList<>();
        // The receiver is registered before the sheet opens, so no broadcast sent during its
        // creation or on Done is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                widgets.add(intent.getStringExtra("widget_type"));
            }
        }, new IntentFilter("com.belrero.INSTALL_WIDGET"));
        UpdateOverviewActivity sheet = open(UpdateOverviewActivity.class);
        View content = sheet.findViewById(R.id.content_container);
        // texts walks only visible views in drawing order, so this checks that the heading is
        // shown, not merely present in a hidden view.
        assertTrue(ProgramStart.texts(content).contains("What’s new"));

        Button upgrade = content.findViewById(R.id.button);
        assertEquals("Upgrade to Plus", upgrade.getText().toString());
        upgrade.performClick();
        // getNextStartedActivity removes and returns the oldest intent the sheet started, so this
        // checks the first launch that the upgrade button triggered.
        assertEquals(PurchasePlusActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());

        ((SwitchCompat) content.findViewById(R.id.insert_weather_widget_switch)).setChecked(true);
        // Only the weather switch is checked, so Done is expected to request that widget and no
        // other.
        content.findViewById(R.id.button_done).performClick();
        // LocalBroadcastManager delivers broadcasts through a main-thread handler, so the receiver
        // runs only after this idle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(sheet.isFinishing());
        assertEquals(java.util.Collections.singletonList("weather"), widgets);
    }

    @Test
    public void actionDashSheetsInstallButtonOpensTheStoreListing() {
        ActionDashOverviewActivity sheet = open(ActionDashOverviewActivity.class);

        sheet.findViewById(R.id.button_install).performClick();

        // The install button is expected to start an intent whose data is the store listing for
        // that package.
        assertEquals("https://play.google.com/store/apps/details?id=com.actiondash.playstore",
                shadowOf(sheet).getNextStartedActivity().getDataString());
    }

    @Test
    public void thanksScreenSaysThanksAndClosesOnATap() {
        UpgradeThanksActivity thanks = open(UpgradeThanksActivity.class);
        // The thanks screen's content is a single TextView: the first child of the window's
        // content frame.
        TextView note = (TextView) ((android.view.ViewGroup) thanks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Thank you for your support!", note.getText().toString());
        note.performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void adShowcaseListsItsSamplesAndItsButtonTogglesTheDebugColors() {
        AdShowcaseActivity showcase = open(AdShowcaseActivity.class);
        android.view.ViewGroup samples = showcase.findViewById(R.id.linear_layout);
        // Eleven sample rows in all. The loop below checks only the first three.
        assertEquals(11, samples.getChildCount());
        // The three internal samples: each shows its own ad under its own label, at its own height.
        String[] headlines = {"Wallpaper colors", "A short test ad", "Full test ad"};
        for (int i = 0; i < headlines.length; i++) {
            android.view.ViewGroup sample = (android.view.ViewGroup) samples.getChildAt(i);
            // In each sample, the first two visible texts are its label (the headline with a
            // colon) followed by the ad's own headline.
            assertEquals(java.util.Arrays.asList(headlines[i] + ":", headlines[i]), ProgramStart.texts(sample).subList(0, 2));
            // Child 1 of each sample is the ad view itself. A height of zero would mean it was
            // never laid out.
            assertTrue(sample.getChildAt(1).getHeight() > 0);
        }
        // The full ad sample has to be taller than the short one.
        assertTrue(samples.getChildAt(2).getHeight() > samples.getChildAt(1).getHeight());
        // The body shows under the headline, which keeps its own text.
        assertEquals(java.util.Arrays.asList("Full test ad", "Lorem ipsum dolor sit amet, consectetur adipiscing elit."),
                ProgramStart.texts(samples.getChildAt(2)).subList(1, 3));
        // The first child of the fourth sample's row is its label. The debug colours are observed
        // through this label's background.
        View label = ((android.view.ViewGroup) samples.getChildAt(3)).getChildAt(0);

        // The menu item with id 11111 toggles the debug colours. The first click colours both the
        // label and the whole list.
        shadowOf(showcase).clickMenuItem(11111);
        assertEquals(0xFFFF00FF, ((ColorDrawable) label.getBackground()).getColor());
        assertEquals(0xFF00FFFF, ((ColorDrawable) samples.getBackground()).getColor());

        // A second click toggles them off again, and the label returns to an opaque white
        // background.
        shadowOf(showcase).clickMenuItem(11111);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) label.getBackground()).getColor());

        // Up, the toolbar's navigation button, closes the screen.
        android.view.ViewGroup toolbar = showcase.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so clicking each ImageButton
        // child triggers Up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(showcase.isFinishing());
    }

    @Test
    public void appSuggestionClosesAtOnce() {
        // The activity finishes during its own lifecycle, so it is already finishing by the time
        // setup() returns.
        assertTrue(Robolectric.buildActivity(AppSuggestionActivity.class).setup().get().isFinishing());
    }

    @Test
    public void accessibilityServiceRunsTheGlobalActionThatItsCommandNames() {
        // The command travels as the "cmd" extra of the start intent. startCommand(0, 1) calls
        // onStartCommand with flags 0 and start id 1.
        MainAccessibilityService service = Robolectric.buildService(MainAccessibilityService.class,
                new Intent().putExtra("cmd", "lockScreen")).create().startCommand(0, 1).get();

        // The shadow records every global action performed, so the singleton list also proves that
        // no other action ran.
        assertEquals(java.util.Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void supporterJobLocksTheWallpapersAgainForOneWhoIsNoLongerASupporterAndFinishes() throws Exception {
        // Mode 0 is MODE_PRIVATE. This is the file and key the job reads and rewrites.
        SharedPreferences state = app.getSharedPreferences("job-supporter-wallpaper", 0);
        // commit writes synchronously, so the flag is stored before the job starts.
        state.edit().putBoolean("supporter_wallpapers", true).commit();
        SupporterWallpaperJobService job = Robolectric.buildService(SupporterWallpaperJobService.class).create().get();

        // Returning true tells the scheduler the work continues after onStartJob returns. The job
        // is given null parameters here.
        assertTrue(job.onStartJob(null));
        // Polls at most 100 times, sleeping 10 ms each time (about one second in total), and idles
        // the main looper between checks so results posted back from a background thread can run.
        // The loop stops as soon as the job reports it has finished.
        for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(shadowOf(job).getIsJobFinished());
        // The default is true, so this passes only if the job actually stored false.
        assertFalse(state.getBoolean("supporter_wallpapers", true));
    }
}
