/*
 * Checks, with native graphics on a fixed xhdpi phone size, that the icon screen's shape button
 * changes the mask drawn on the first icon of the shown category, and that re-creating the
 * activity keeps the chosen mask. Each test accepts the terms before it starts. It then taps the
 * button through tapShapeButton, lets the screen settle, and reads pixels from the bitmap that
 * firstIcon returns.
 */
package com.belrero.adaptiveiconpack.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The shape button cycles the icons' mask, and a re-creation keeps the choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShapeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the grid is reached with the terms already recorded as accepted.
     */
    @Before
    public void acceptTerms() {
        Screen.termsAccepted(app);
    }

    @Test
    public void shapeButtonRedrawsTheGridAndARecreationKeepsTheShape() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(controller.get());
        Bitmap circle = firstIcon(controller.get());
        // Pixel (8, 8) sits near the icon's corner. The starting mask leaves it fully transparent,
        // while after one tap it is fully opaque, so one pixel tells the two masks apart.
        assertEquals(0, Color.alpha(circle.getPixel(8, 8)));

        tapShapeButton(controller.get());
        Bitmap square = firstIcon(controller.get());
        assertEquals(255, Color.alpha(square.getPixel(8, 8)));

        // recreate destroys and rebuilds the activity, and sameAs compares every pixel, so the
        // rebuilt grid must draw exactly the mask chosen before.
        controller.recreate();
        Screen.settle(controller.get());
        assertTrue(firstIcon(controller.get()).sameAs(square));
    }

    @Test
    public void eachOfTheFiveNamedShapesDrawsItsOwnMaskThenTheCycleWraps() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(activity);
        List<Bitmap> drawn = new ArrayList<>();
        drawn.add(firstIcon(activity));
        // Shapes 1 to 4 follow the starting one, making five in all. Each new icon is compared
        // against every earlier one, so all five must differ from each other.
        for (int shape = 1; shape < 5; shape++) {
            tapShapeButton(activity);
            Bitmap icon = firstIcon(activity);
            for (Bitmap earlier : drawn) {
                assertFalse("shape " + shape, icon.sameAs(earlier));
            }
            drawn.add(icon);
        }
        // A fifth tap, the sixth shape shown, must give the first mask back pixel for pixel.
        tapShapeButton(activity);
        assertTrue(firstIcon(activity).sameAs(drawn.get(0)));
    }

    private static void tapShapeButton(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.iconpicker_fab_toggle_shape).performClick();
        Screen.settle(activity);
    }

    /**
     * Icon at position 0 of whichever category Screen.shownCategory reports.
     */
    private static Bitmap firstIcon(MainActivity activity) {
        return Screen.icon(Screen.shownCategory(activity), 0);
    }
}
