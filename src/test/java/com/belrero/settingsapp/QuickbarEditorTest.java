package com.belrero.settingsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.LauncherApplication;
import com.belrero.PurchasePlusActivity;
import com.belrero.R;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsRootActivity;
import com.belrero.TriggerPickerActivity;
import com.belrero.iconpicker.ui.IconPickerActivity;
import com.belrero.itempicker.QuickbarIconTintPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The quickbar editor, opened from the Quickbar row, edits the stored quickbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class QuickbarEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addedGroupsAreStoredAndARemovedItemLeavesTheStore() throws Exception {
        SettingsRootActivity root = Robolectric.buildActivity(SettingsRootActivity.class).setup().get();
        Rows.tap(Rows.row(root, "Quickbar"));
        SettingsQuickbarActivity editor = Robolectric.buildActivity(SettingsQuickbarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // A menu group with the first icon of the icon picker, which lists the settings app's own
        // vector icons; then its tint.
        pickFromAddSheet(editor, "Add menu group");
        Intent pickerRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, pickerRequest).setup().get();
        RecyclerView icons = null;
        for (int i = 0; i < 100 && (icons == null || icons.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            icons = picker.findViewById(R.id.icons_list);
        }
        icons.getChildAt(0).performClick();
        assertEquals("vic_apps", shadowOf(picker).getResultIntent().getStringExtra("icon_name"));
        shadowOf(editor).receiveResult(pickerRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The new group opens the tint picker (request 6543); the user picks the grid tint there.
        Intent tintRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        QuickbarIconTintPickerActivity tints = Robolectric.buildActivity(QuickbarIconTintPickerActivity.class, tintRequest).setup().get();
        Rows.tap(view(tints, "Grid"));
        tints.finish();
        shadowOf(editor).receiveResult(tintRequest, shadowOf(tints).getResultCode(), shadowOf(tints).getResultIntent());
        assertTrue(stored().contains("\"label\":\"Menu\",\"flags\":3"));

        // Colorize on Voice search opens the tint picker with the item's icon; stripes are stored.
        choose(editor, "Voice search", R.id.edit_quickbar_colorize);
        tintRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        tints = Robolectric.buildActivity(QuickbarIconTintPickerActivity.class, tintRequest).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(tints.isFinishing());
        Rows.tap(view(tints, "Stripes"));
        tints.finish();
        shadowOf(editor).receiveResult(tintRequest, shadowOf(tints).getResultCode(), shadowOf(tints).getResultIntent());
        assertTrue(stored().contains("\"icon\":\"ic_mic_white_24dp\",\"flags\":2"));

        // A single trigger picked in the trigger picker is a Plus feature: the upsell opens.
        pickFromAddSheet(editor, "Add custom");
        Intent triggerRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        TriggerPickerActivity triggers = Robolectric.buildActivity(TriggerPickerActivity.class, triggerRequest).setup().get();
        Rows.tap(view(triggers, "All apps"));
        assertEquals(Activity.RESULT_OK, shadowOf(triggers).getResultCode());
        shadowOf(editor).receiveResult(triggerRequest, shadowOf(triggers).getResultCode(), shadowOf(triggers).getResultIntent());
        assertEquals(PurchasePlusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(stored().contains("All apps"));
        // The next "Add custom" opens the trigger picker again.
        pickFromAddSheet(editor, "Add custom");
        triggerRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TriggerPickerActivity.class.getName(), triggerRequest.getComponent().getClassName());
        shadowOf(editor).receiveResult(triggerRequest, Activity.RESULT_CANCELED, null);

        // Then the default overflow group.
        pickFromAddSheet(editor, "Add default overflow menu group");
        assertEquals(2, groups());
        assertTrue(stored().contains("\"label\":\"Quickbar introduction\""));

        // Inside the overflow group: a new label is a Plus feature, so the upsell opens; removing
        // the introduction item is free.
        Rows.tap(view(editor, "Add default overflow menu group"));
        choose(editor, "Quickbar introduction", R.id.edit_quickbar_label);
        assertEquals(PurchasePlusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stored().contains("\"label\":\"Quickbar introduction\""));
        choose(editor, "Quickbar introduction", R.id.edit_quickbar_remove);
        assertFalse(stored().contains("Quickbar introduction"));
        assertEquals(2, groups());

        // After a restart (a new process builds its component, and so its store, anew) the menu
        // group still shows its picked icon.
        Field component = LauncherApplication.class.getDeclaredField("launcherComponent");
        component.setAccessible(true);
        component.set(app, null);
        shadowOf(app).clearNextStartedActivities();
        Rows.tap(Rows.row(Robolectric.buildActivity(SettingsRootActivity.class).setup().get(), "Quickbar"));
        editor = Robolectric.buildActivity(SettingsQuickbarActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull(view(editor, "Menu").<ImageView>findViewById(R.id.settings_item_image).getDrawable());

        // Backing out of the icon picker still adds a menu group, with the "more" icon.
        pickFromAddSheet(editor, "Add menu group");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(stored().contains("ic_more_horiz_white_24dp"));
    }

    private int groups() {
        return stored().split("\"type\":1,").length - 1;
    }

    private String stored() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("quickbar_items_-1", "");
    }

    private static void pickFromAddSheet(SettingsQuickbarActivity editor, String option) {
        editor.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        Rows.tap(view(editor, option));
    }

    /** A tap on the row titled TITLE opens its menu; the user picks ITEM_ID in it. */
    private static void choose(SettingsQuickbarActivity editor, String title, int itemId) {
        Rows.tap(view(editor, title));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    /** The list row (or sheet choice) on screen whose text is TEXT. */
    private static View view(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        View found = find(screen.getWindow().getDecorView(), text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
