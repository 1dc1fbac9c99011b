/*
 * Checks the icon indicator screen by drawing its preview image to bitmaps after each choice.
 * Native graphics mode makes the drawing produce real pixels, so the previews can be compared with
 * each other and scanned for colour. Each choice goes through the row's dialog, and the stored
 * preference and the row summary are read back after it.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;
import com.belrero.SettingsIconIndicatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The icon indicator screen, opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconIndicatorScreenTest {
    /**
     * The default shared preferences, where the screen stores the chosen style.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void choosingAnIndicatorStoresItAndThePreviewDrawsIt() {
        Intent intent = new Intent().setClassName("com.belrero", "com.belrero.SettingsIconIndicatorActivity");
        Activity screen = Robolectric.buildActivity(SettingsIconIndicatorActivity.class, intent).setup().get();
        assertEquals("Icon indicator style", Rows.toolbarTitle(screen));
        // Two rows share this title; every choice and preview goes through the row that Rows.row
        // returns for it.
        assertEquals(Arrays.asList("Icon indicator style", "Icon indicator style"), Rows.titles(screen));
        assertEquals("Bubble with outline", Rows.summary(Rows.row(screen, "Icon indicator style")));
        Bitmap outline = preview(screen);

        // Choice 2 stores "dot" and the summary reads "Dot"; choice 1 gives "Bubble".
        choose(screen, 2);
        assertEquals("dot", prefs.getString("preference_icon_indicator_style", null));
        assertEquals("Dot", Rows.summary(Rows.row(screen, "Icon indicator style")));
        Bitmap dot = preview(screen);

        choose(screen, 1);
        assertEquals("Bubble", Rows.summary(Rows.row(screen, "Icon indicator style")));
        Bitmap bubble = preview(screen);
        // The three previews differ pair by pair, so each style draws its own image.
        assertFalse(dot.sameAs(outline));
        assertFalse(bubble.sameAs(dot));
        assertFalse(bubble.sameAs(outline));
        // The outlined bubble is drawn at the top in the badge's red (the corner badge below is red too).
        assertTrue(redAtTheTop(outline));
    }

    /** A tap on the first row, the choice at POSITION in its list, then OK. */
    private static void choose(Activity screen, int position) {
        Rows.tap(Rows.row(screen, "Icon indicator style"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Idling after the dialog opens lets its list lay out rows, since getChildAt only sees
        // laid-out children.
        ShadowLooper.idleMainLooper();
        RecyclerView choices = dialog.findViewById(R.id.recycler_view);
        // The child index matches the choice position only while all choices fit on screen.
        choices.getChildAt(position).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean redAtTheTop(Bitmap bitmap) {
        // Only the top half is read: for width 10 and height 5, height / 2 is 2, so 20 pixels are
        // read into a 25-slot array and the 5 left over stay 0, which never counts as red.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight() / 2];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        // Red means red above 200 with green and blue below 120.
        return Arrays.stream(pixels).anyMatch(pixel -> Color.red(pixel) > 200 && Color.green(pixel) < 120 && Color.blue(pixel) < 120);
    }

    /** The badge preview of the first row, as drawn on screen. */
    private static Bitmap preview(Activity screen) {
        ImageView image = Rows.row(screen, "Icon indicator style").findViewById(R.id.settings_item_image);
        // The bitmap takes the view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap;
    }
}
