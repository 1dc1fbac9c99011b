/*
 * Opens purchase and onboarding sheets and the hidden apps picker, checking what each shows and
 * that nothing is bought. For hidden apps, three launchable apps are installed, the picker is
 * opened from the app drawer screen and waited on until the apps load, and two apps are picked;
 * the first Done starts the upgrade sheet, the second finishes the picker, and its result is fed
 * back with receiveResult before the stored set and row summary are checked. The sheet tests build
 * each sheet from the Intent started by the help screen or the onboarding flow, and idle the
 * looper before reading its views.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belrero.IabProducts;
import com.belrero.PurchasePlusActivity;
import com.belrero.PurchaseSupporterBadgeActivity;
import com.belrero.R;
import com.belrero.SettingsAppDrawersActivity;
import com.belrero.SettingsHelpActivity;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.SettingsAppPickerActivity;
import com.belrero.onboarding.AdaptivePackOverviewActivity;
import com.belrero.widget.indetermcb.IndeterminateCheckBox;
import com.flipboard.bottomsheet.BottomSheetLayout;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** The purchase and onboarding sheets open and buy nothing; hidden apps are picked from the app drawer screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SheetsAndHiddenAppsTest {
    /**
     * The application the apps are installed into and the preferences are read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // app labels are measured when listed
    public void hiddenAppsArePickedFromTheAppDrawerScreenAndShownInTheRow() throws Exception {
        // The returned component names are kept to build the expected stored set.
        ComponentName camera = install("org.example.camera", "Camera");
        ComponentName maps = install("org.example.maps", "Maps");
        install("org.example.notes", "Notes");
        // Built after the installs, so the picker opened from it can list the three apps.
        SettingsAppDrawersActivity drawers = Robolectric.buildActivity(SettingsAppDrawersActivity.class).setup().get();

        ActivityController<SettingsAppPickerActivity> picker = openPicker(drawers);
        // openPicker only peeks at the start, so this call still gets and consumes it and keeps
        // the request Intent for receiveResult.
        Intent request = shadowOf(drawers).getNextStartedActivity();
        // With some apps picked, select all is half shown; a tap on its box checks it at once, a second clears it.
        Rows.tap(Rows.row(picker.get(), "Camera"));
        IndeterminateCheckBox selectAll = Rows.row(picker.get(), "Select all").findViewById(R.id.settings_item_compound_button);
        assertEquals(Arrays.asList(null, 0.5f), Arrays.asList(selectAll.getState(), selectAll.getAlpha()));
        selectAll.performClick();
        assertEquals(Arrays.asList(true, 1f), Arrays.asList(selectAll.getState(), selectAll.getAlpha()));
        // The tap on the box itself is the second tap, which clears it, so the two picks below
        // start from an empty selection.
        Rows.tap(selectAll);
        Rows.tap(Rows.row(picker.get(), "Camera"));
        Rows.tap(Rows.row(picker.get(), "Maps"));
        // Kept, since Done is pressed twice.
        View done = navigationButton(picker.get());
        // Hiding apps is a Plus feature: the first Done offers the upgrade, which buys nothing.
        done.performClick();
        // The upgrade sheet is built from the start the first Done made.
        PurchasePlusActivity upgrade = Robolectric.buildActivity(PurchasePlusActivity.class, shadowOf(picker.get()).getNextStartedActivity()).setup().get();
        // Lets the sheet's delayed work run before its views are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Button buy = ((BottomSheetLayout) upgrade.findViewById(R.id.bottom_sheet_layout)).getSheetView().findViewById(R.id.buy_plus_button);
        assertEquals("Upgrade to Plus", buy.getText().toString());
        buy.performClick();
        // Back leaves the upgrade sheet; the second Done below must then finish the picker.
        upgrade.onBackPressed();
        done.performClick();
        assertTrue(picker.get().isFinishing());
        // Feeds the picker's result to the drawer screen as if the picker had closed.
        shadowOf(drawers).receiveResult(request, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        Set<String> hidden = new HashSet<>(Arrays.asList(camera.flattenToString(), maps.flattenToString()));
        // The stored set holds the flattened component names of the picked apps only; Notes, never
        // picked, is not in it.
        assertEquals(hidden, PreferenceManager.getDefaultSharedPreferences(app).getStringSet("pref_all_apps_hidden_apps", null));
        // The summary lists the labels of the hidden apps joined by ", ".
        assertEquals("Camera, Maps", Rows.summary(Rows.row(drawers, "Hidden apps")));

        // Opened again and closed with back, nothing chosen: nothing changes.
        picker = openPicker(drawers);
        // Back with nothing chosen still finishes the picker, and its result is fed back like
        // Done's.
        picker.get().onBackPressed();
        assertTrue(picker.get().isFinishing());
        // getNextStartedActivity consumes the second start, which openPicker only peeked at.
        shadowOf(drawers).receiveResult(shadowOf(drawers).getNextStartedActivity(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        assertEquals(hidden, PreferenceManager.getDefaultSharedPreferences(app).getStringSet("pref_all_apps_hidden_apps", null));
        assertEquals("Camera, Maps", Rows.summary(Rows.row(drawers, "Hidden apps")));
    }

    @Test
    public void supporterBadgeSheetOpensFromHelpShowsBothPacksAndBuysNothing() {
        SettingsHelpActivity help = Robolectric.buildActivity(SettingsHelpActivity.class).setup().get();
        Rows.tap(Rows.row(help, "Supporter badge"));
        PurchaseSupporterBadgeActivity sheet = Robolectric.buildActivity(PurchaseSupporterBadgeActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        // Lets the sheet settle before its state and buttons are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        BottomSheetLayout layout = sheet.findViewById(R.id.bottom_sheet_layout);
        // The sheet is shown partly open.
        assertEquals(BottomSheetLayout.State.PEEKED, layout.getState());
        Button half = layout.getSheetView().findViewById(R.id.upgrade_buy_supporter_badge_half);
        Button full = layout.getSheetView().findViewById(R.id.upgrade_buy_supporter_badge_full);
        // No price is known here, so each button shows its pack's name.
        assertEquals(Arrays.asList("", "Half supporter pack", "", "Full supporter pack"),
                Arrays.asList(half.getText().toString(), half.getHint().toString(), full.getText().toString(), full.getHint().toString()));

        half.performClick();
        // Clicking both buttons must not leave the app marked as a supporter or as Plus.
        full.performClick();
        ShadowLooper.idleMainLooper();

        IabProducts products = RocketInjector.getComponent(app).getRecentItemsStore();
        // Loaded again so the check below reads the stored state, not one held since before the
        // clicks.
        products.load();
        assertFalse(products.isSupporter() || products.isPlus());
    }

    @Test
    public void adaptivePackSheetOpensFromItsStarterWithItsInstallButton() {
        SettingsHelpActivity host = Robolectric.buildActivity(SettingsHelpActivity.class).setup().get();
        // Starts the overview through the onboarding flow on the help screen, which records the
        // start read below.
        RocketInjector.getComponent((Context) host).getOnboardingFlow().openAdaptivePackOverview(host, 2, null);
        AdaptivePackOverviewActivity sheet = Robolectric.buildActivity(AdaptivePackOverviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        BottomSheetLayout layout = sheet.findViewById(R.id.bottom_sheet_layout);
        assertEquals(BottomSheetLayout.State.PEEKED, layout.getState());
        // The title text shown in the sheet.
        assertEquals("AdaptivePack", ((TextView) layout.getSheetView().findViewById(R.id.overview_title)).getText().toString());
        Button install = layout.getSheetView().findViewById(R.id.button_install);
        assertEquals("Install", install.getText().toString());

        install.performClick();
        // Installing first lets the upsell banner be closed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_adaptivepack_upsell_settings_banner_show_close_button", false));

        // Back hides the sheet and finishes the screen with RESULT_OK.
        sheet.onBackPressed();
        assertEquals(BottomSheetLayout.State.HIDDEN, layout.getState());
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }

    /**
     * Taps the Hidden apps row, builds the picker from the Intent started for result and waits for
     * its apps, returning the controller so the caller can still reach the picker after it
     * finishes.
     */
    private ActivityController<SettingsAppPickerActivity> openPicker(SettingsAppDrawersActivity drawers) throws Exception {
        Rows.tap(Rows.row(drawers, "Hidden apps"));
        // Peeked, not consumed, so the caller can still take the same start.
        Intent opened = shadowOf(drawers).peekNextStartedActivityForResult().intent;
        // The drawer screen must start the picker with this request code.
        assertEquals(2442, shadowOf(drawers).peekNextStartedActivityForResult().requestCode);
        ActivityController<SettingsAppPickerActivity> picker = Robolectric.buildActivity(SettingsAppPickerActivity.class, opened).setup();
        // The apps load in the background.
        for (int i = 0; i < 100 && Rows.row(picker.get(), "Camera") == null; i++) {
            // Up to 100 rounds of 20 ms, about two seconds, for the background load; each round
            // idles the main looper so its results reach the list. If Camera never appears, the
            // picker is returned anyway and later row lookups return null.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return picker;
    }

    private static View navigationButton(Activity screen) {
        // The navigation button is taken to be the first ImageButton child of the toolbar; null if
        // the toolbar has none.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private ComponentName install(String packageName, String label) {
        // The activity is named after the package, so "org.example.camera" gets
        // "org.example.camera.Main".
        return ProgramStart.installLaunchable(app, packageName, packageName + ".Main", label);
    }
}
