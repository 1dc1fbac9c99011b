/*
 * Robolectric tests of the About screen opened from the single-screen activity's toolbar menu.
 * Each test builds SimpleActivity, fires its About item, takes the started intent from the
 * application's shadow and builds AboutActivity from that intent. The tests then check the
 * fragment, title, version text and Up handling, the VIEW intents of the link buttons, and the
 * asset page loaded in the licences dialog.
 */
package com.belrero.adaptiveiconpack.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.AboutActivity;
import com.belrero.adaptiveiconpack.ui.AboutFragment;
import com.belrero.adaptiveiconpack.ui.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The About screen, reached from the single-screen form's menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Robolectric records started activities on the application's shadow, so intents are read from
     * there and come out in the order they were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private AboutActivity openAboutFromSimpleScreen() {
        SimpleActivity simple = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // Fires the About item directly through the toolbar's menu, without showing an overflow
        // popup.
        simple.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.menu_about, 0);
        Intent about = shadowOf(app).getNextStartedActivity();
        // Checking the target before building means wrong menu wiring fails here rather than at a
        // later view lookup.
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // Runs anything posted to the main thread during setup before the tests look up views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void simpleScreenMenuOpensAboutWithTheVersionAndUpLeavesIt() {
        AboutActivity about = openAboutFromSimpleScreen();

        assertTrue(about.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment);
        assertEquals("About", about.getTitle().toString());
        assertEquals("Version 1.0", about.<TextView>findViewById(R.id.version_name).getText().toString());

        // Up is handled (navigates to the parent) only where the manifest names one.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
    }

    @Test
    public void linksOpenTheirPages() {
        AboutActivity about = openAboutFromSimpleScreen();

        // Each click starts one VIEW intent, and assertView takes the next one from the queue.
        // Clicks and checks must therefore stay in the same order.
        about.findViewById(R.id.about_btn_faq).performClick();
        assertView("https://blog.vendor.example/faq");
        about.findViewById(R.id.about_btn_terms_of_service).performClick();
        assertView("https://vendor.example/terms");
        about.findViewById(R.id.about_btn_privacy).performClick();
        assertView("https://vendor.example/privacy");
    }

    @Test
    public void licencesButtonShowsTheLicencesPage() {
        AboutActivity about = openAboutFromSimpleScreen();

        about.findViewById(R.id.about_btn_open_source_licences).performClick();

        // The licences page opens as a dialog, and the latest dialog Robolectric saw is the one
        // this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The WebView is found by type, searching the dialog's whole view tree.
        WebView page = findWebView(dialog.getWindow().getDecorView());
        // The shadow records the last URL loaded, here a page from the app's assets.
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(page).getLastLoadedUrl());
    }

    private void assertView(String url) {
        // If no activity was started, this is null and the next line throws instead of failing an
        // assertion.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
