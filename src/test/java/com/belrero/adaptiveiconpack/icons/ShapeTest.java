package com.belrero.adaptiveiconpack.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 3, job 2: the shape button cycles the icons' mask, and the choice is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShapeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void acceptTerms() {
        Screen.termsAccepted(app);
    }

    @Test
    public void shapeButtonRedrawsTheGridAndTheShapeIsKeptForTheNextStart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(first.get());
        Bitmap circle = firstIcon(first.get());
        assertEquals(0, Color.alpha(circle.getPixel(8, 8)));

        tapShapeButton(first.get());
        Bitmap square = firstIcon(first.get());
        assertEquals(255, Color.alpha(square.getPixel(8, 8)));
        first.pause().stop().destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(second);
        assertTrue(firstIcon(second).sameAs(square));
    }

    @Test
    public void shapesWrapAroundAfterAllSixAndSurviveATabSwitch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle(activity);
        Bitmap start = firstIcon(activity);
        for (int shape = 1; shape < 6; shape++) {
            tapShapeButton(activity);
            assertFalse("shape " + shape, firstIcon(activity).sameAs(start));
        }
        tapShapeButton(activity);
        assertTrue(firstIcon(activity).sameAs(start));

        tapShapeButton(activity);
        Bitmap chosen = firstIcon(activity);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.menu_about);
        Screen.settle(activity);
        navigation.setSelectedItemId(R.id.menu_icons);
        Screen.settle(activity);
        assertTrue(firstIcon(activity).sameAs(chosen));
    }

    private static void tapShapeButton(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.iconpicker_fab_toggle_shape).performClick();
        Screen.settle(activity);
    }

    private static Bitmap firstIcon(MainActivity activity) {
        return Screen.icon(Screen.shownCategory(activity), 0);
    }
}
