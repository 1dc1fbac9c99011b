package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The icon indicator screen, opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class IconIndicatorScreenTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void choosingAnIndicatorStoresItAndTheRowShowsIt() {
        Intent intent = new Intent().setClassName("com.belrero", "com.belrero.SettingsIconIndicatorActivity");
        Activity screen = Robolectric.buildActivity(SettingsIconIndicatorActivity.class, intent).setup().get();
        assertEquals("Icon indicator style", Rows.toolbarTitle(screen));
        assertEquals(Arrays.asList("Icon indicator style", "Icon indicator style"), Rows.titles(screen));
        View row = Rows.row(screen, "Icon indicator style");
        assertEquals("Bubble with outline", Rows.summary(row));
        assertNotNull("the badge preview", row.<ImageView>findViewById(R.id.settings_item_image).getDrawable());

        Rows.tap(row);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        RecyclerView choices = dialog.findViewById(R.id.recycler_view);
        choices.getChildAt(2).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("dot", prefs.getString("preference_icon_indicator_style", null));
        assertEquals("Dot", Rows.summary(Rows.row(screen, "Icon indicator style")));
    }
}
