/*
 * Runs the Appearance screen's Icon pack row through the picker it starts and back. A package with
 * a THEMES activity is installed first, so the picker has an entry besides the built-in ones. The
 * pick is checked three ways: in the picker's result code, in the app settings from the injected
 * component, and in the summary of a new Appearance screen.
 */
package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.R;
import com.belrero.SettingsAppearanceActivity;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.IconPackPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** Appearance → Icon pack: the picker lists the built-in pack and each installed one, and stores the choice. */
@RunWith(RobolectricTestRunner.class)
public class IconPackPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickerListsTheBuiltInAndInstalledPacksAndStoresTheOnePicked() {
        // The activity's intent filter for org.adw.launcher.THEMES is what makes this package show
        // up as "Blue Pack".
        ProgramStart.install(app, "com.example.bluepack", "com.example.bluepack.Themes", "Blue Pack", new IntentFilter("org.adw.launcher.THEMES"));
        SettingsAppearanceActivity appearance = Robolectric.buildActivity(SettingsAppearanceActivity.class).setup().get();
        assertEquals("None", Rows.summary(Rows.row(appearance, "Icon pack")));

        Rows.tap(Rows.row(appearance, "Icon pack"));
        // Idling a full second of looper time runs work posted with a delay as well as work due
        // now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IconPackPickerActivity picker = Robolectric.buildActivity(IconPackPickerActivity.class,
                shadowOf(appearance).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView packs = picker.findViewById(R.id.iconpack_list);
        // labels skips rows with no label view, so this list can be shorter than the child count.
        assertEquals(Arrays.asList("None", "Pixel Launcher", "Blue Pack"), labels(packs));

        // Child indexes count rows that labels skips, so index 3 is the fourth child; the asserts
        // below show it is the Blue Pack row.
        packs.getChildAt(3).performClick();
        picker.findViewById(R.id.iconpack_picker_btn_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("com.example.bluepack", RocketInjector.getComponent(app).getAppSettings().getIconPack().packageName);
        // A new Appearance screen reads the stored setting, so its summary proves the pick was
        // kept.
        SettingsAppearanceActivity again = Robolectric.buildActivity(SettingsAppearanceActivity.class).setup().get();
        assertEquals("Blue Pack", Rows.summary(Rows.row(again, "Icon pack")));
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without an item label give null here and are left out.
            TextView label = list.getChildAt(i).findViewById(R.id.itempicker_item);
            if (label != null) {
                labels.add(label.getText().toString());
            }
        }
        return labels;
    }
}
