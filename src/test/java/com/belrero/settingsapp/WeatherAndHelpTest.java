/*
 * Reaches settings screens the way a user does: open builds the root list, taps a category row,
 * and builds whichever activity that tap started, using the started intent. One test requests
 * location permission from the weather screen's row, grants it, and checks that the row disappears
 * and weather turns on. The other registers a store activity with a matching intent filter, then
 * checks that the help screen's Feedback row starts a view intent aimed at it.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.belrero.R;
import com.belrero.SettingsRootActivity;
import com.belrero.injection.RocketInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.device.flags.Constants;

/** The weather screen's location permission row, and the help screen's Feedback row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class WeatherAndHelpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The root list, then the screen that its row of this title opens. */
    private Activity open(String category) {
        // Returns only the activity opened by the row, and only the first one started. The root
        // screen stays alive alongside it.
        SettingsRootActivity root = Robolectric.buildActivity(SettingsRootActivity.class).setup().get();
        Rows.tap(Rows.row(root, category));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The same intent is passed so that the opened screen sees the extras the row put in it.
        return Robolectric.buildActivity(classOf(opened), opened).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The unchecked cast is not verified here. A non-activity class would fail later,
            // inside buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void grantingLocationFromThePermissionRowTurnsTheWeatherOn() {
        // The units are stored before the screen opens, so the screen reads them when it is
        // created.
        RocketInjector.getComponent(app).getAppSettings().putString("pref_weather_widget_units", "IMPERIAL");
        Activity weather = open("Weather");
        View permissionRow = Rows.row(weather, "Weather location permission");

        Rows.tap(permissionRow.findViewById(R.id.button));
        ShadowActivity.PermissionsRequest request = shadowOf(weather).getLastRequestedPermission();
        // The first requested permission must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Granting in the package manager keeps later permission checks consistent with the result
        // delivered below.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this reports every
        // requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        weather.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // Rows.row returns null once the permission row is gone.
        assertNull(Rows.row(weather, "Weather location permission"));
        assertTrue(RocketInjector.getComponent(app).getAppSettings().isWeatherEnabled());
        ViewGroup preview = weather.findViewById(R.id.weather_view);
        // The second child of the weather preview must become visible once weather is on.
        assertEquals(View.VISIBLE, preview.getChildAt(1).getVisibility());
    }

    @Test
    public void feedbackOpensTheAppsStorePage() throws Exception {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        // Registers a store activity that answers https view intents for the store host, so the
        // app's intent can resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("play.google.com", null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        Activity help = open("Help & feedback");

        Rows.tap(Rows.row(help, "Feedback"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data must be the store page for this app's own id.
        assertEquals("https://play.google.com/store/apps/details?id=" + Constants.getAppId(), opened.getDataString());
        // The started intent must name the registered store activity as its component.
        assertEquals(store, opened.getComponent());
    }
}
