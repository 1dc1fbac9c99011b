/*
 * Robolectric tests of IconPickerActivity driven the way another app would use it, with the intent
 * built by IconPickerActivity.createIntent. A tap on the first item of the shown grid must finish
 * with RESULT_OK, the icon's name and a URI to a file in the app's files directory holding a
 * square image. Back on a second picker must finish with RESULT_CANCELED. A package that is not a
 * pack must cancel during setup and show a toast. Before each test, the app's own provider is made
 * to answer the app so the pack can be read.
 */
package com.belrero.adaptiveiconpack.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpicker.ui.IconPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import start.ProgramStart;

/** Another app picks one of the pack's icons through IconPickerActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickIconTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void letTheAppReadItsPack() {
        ProgramStart.callOwnProviderAsTheApp(app, "com.belrero.adaptiveiconpack.api");
    }

    @Test
    public void tappingAnIconReturnsItsPngAndNameAndBackCancels() throws Exception {
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, pickerIntent("com.belrero.adaptiveiconpack")).setup().get();
        // Lets the pack load and the pager settle, so the shown grid has children to tap.
        Screen.settle(picker);

        // The click on child 0 must return the first icon of the first category, named below.
        Screen.shownCategory(picker).getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("ic_launcher_chrome", result.getStringExtra("icon_name"));
        Uri uri = result.getParcelableExtra("icon_uri");
        // Only the path is compared, so the URI's scheme and authority are not checked.
        assertEquals(new File(app.getFilesDir(), "iconpicker_selected_bitmap").getPath(), uri.getPath());
        Bitmap png;
        // The file is read back through the URI's path and decoded. A null bitmap would mean it is
        // not a decodable image.
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            png = BitmapFactory.decodeStream(in);
        }
        assertNotNull(png);
        // The width must be positive and equal to the height, so the returned icon is square.
        assertTrue(png.getWidth() > 0 && png.getWidth() == png.getHeight());

        // A fresh picker is built for the cancel case because the first one has already finished.
        IconPickerActivity second = Robolectric.buildActivity(IconPickerActivity.class, pickerIntent("com.belrero.adaptiveiconpack")).setup().get();
        Screen.settle(second);
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void aPackThatCannotBeReadCancelsWithAMessage() {
        // With an unreadable package, the picker finishes during setup without any tap or settle.
        Intent noPack = pickerIntent("com.example.notapack");
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, noPack).setup().get();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertEquals("This icon pack has no icon definitions.", ShadowToast.getTextOfLatestToast());
    }

    /** What another app sends: the pack, its icon size and a shape, through createIntent. */
    private Intent pickerIntent(String packageName) {
        // The last argument is the same name that letTheAppReadItsPack passes to
        // callOwnProviderAsTheApp.
        IconPackId pack = new IconPackId(packageName, null, null, "com.belrero.adaptiveiconpack.api");
        // The same builder other apps call is used, so the extras match what the picker reads.
        return IconPickerActivity.createIntent(app, new IconPackIcon(pack, "IconPack", null), 192, 0);
    }
}
