/*
 * Robolectric tests that Apply ends the same way from each place it can be reached. Those places
 * are the main screen's toolbar, the About tab's button, the apply shortcut activity and the
 * single-screen toolbar. In each case the store page opens through a VIEW intent and the purchase
 * verification error is shown as a toast. startMain goes through the launch entry activity to
 * reach MainActivity and accepts the terms, and assertStorePageAndError checks the intent and the
 * toast.
 */
package com.belrero.adaptiveiconpack.apply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.adaptiveiconpack.ui.ApplyIconPackActivity;
import com.belrero.adaptiveiconpack.ui.EntryActivity;
import com.belrero.adaptiveiconpack.ui.MainActivity;
import com.belrero.adaptiveiconpack.ui.SimpleActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Apply, from each place the user can ask for it; the licence stand-in always refuses. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /**
     * The store page URI the VIEW intent must carry. It is compared as a parsed Uri, so the whole
     * string must match.
     */
    private static final Uri STORE_PAGE = Uri.parse("https://play.google.com/store/apps/details?id=com.belrero.adaptiveiconpack");

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain() {
        // The launch intent the package manager gives for this app is passed to EntryActivity. The
        // intent EntryActivity starts is then used to build MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // Accepts the terms on the first-start prompt before any Apply action is tried.
        main.findViewById(R.id.accept_terms_and_privacy_button).performClick();
        return main;
    }

    private void assertStorePageAndError() {
        // Runs pending main-thread work so that anything the Apply action posted has finished
        // before the intent and toast are read.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_PAGE, view.getData());
        assertEquals(app.getString(R.string.purchase_verify_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyFromTheToolbarOpensTheStorePageWithTheError() {
        MainActivity main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);

        assertStorePageAndError();
        // Compares against Boolean.FALSE, so a null value, meaning the check never ran, also
        // fails.
        assertEquals(Boolean.FALSE, AppComponents.get(app).getBitmapCache().isVerified());
    }

    @Test
    public void applyFromAboutOpensTheStorePageWithTheError() {
        MainActivity main = startMain();
        // Switching the bottom navigation to About, then idling the looper, lets the About page
        // and its apply button be created before the click.
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.menu_about);
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.about_btn_apply).performClick();

        assertStorePageAndError();
    }

    @Test
    public void applyShortcutOpensTheStorePageWithTheError() {
        // Building the shortcut activity is enough to trigger Apply; no click is needed.
        Robolectric.buildActivity(ApplyIconPackActivity.class).setup();

        assertStorePageAndError();
    }

    @Test
    public void applyFromTheSimpleScreenOpensTheStorePageWithTheError() {
        SimpleActivity simple = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Toolbar toolbar = simple.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);

        assertStorePageAndError();
    }
}
