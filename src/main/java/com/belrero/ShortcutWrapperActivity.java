/*
 * Lets the user pick one of two launcher shortcuts ("allapps" or "quickdrawer") from a dialog when
 * the activity is started with ACTION_CREATE_SHORTCUT, and returns the shortcut description as the
 * activity result. createShortcutIntent builds the legacy shortcut extras around a main intent
 * that targets this same activity and carries the chosen action in EXTRA_ACTION. Any other launch,
 * including one from a created shortcut, just finishes the activity here.
 */
package com.belrero;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.device.flags.Constants;

import com.belrero.injection.DrawableIds;
import com.belrero.injection.StringResources;
import com.pellevan.widget.dialog.DialogBuilder;

public class ShortcutWrapperActivity extends Activity {
    /**
     * Key for the chosen action string in the shortcut's launch intent, prefixed with the app id.
     */
    public static final String EXTRA_ACTION = Constants.getAppId() + ".action";

    /**
     * Wraps a launch intent in the shortcut result extras; an unknown or null action still yields
     * a result, with an empty name.
     */
    public static Intent createShortcutIntent(Context context, String action) {
        Intent baseIntent = new Intent(Intent.ACTION_MAIN);
        baseIntent.setClass(context, ShortcutWrapperActivity.class);
        baseIntent.putExtra(EXTRA_ACTION, action);
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, baseIntent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutName(context, action));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, DrawableIds.all_apps_button_icon));
        return shortcutIntent;
    }

    private void setShortcutResult(String action) {
        setResult(RESULT_OK, createShortcutIntent(this, action));
    }

    /**
     * Maps the two known actions to their label resources; null or any other action gives an empty
     * string.
     */
    public static String getShortcutName(Context context, String action) {
        if (action != null) {
            int labelId;
            switch (action) {
                case "allapps":
                    labelId = StringResources.shortcut_all_apps;
                    break;
                case "quickdrawer":
                    labelId = StringResources.shortcut_quickdrawer;
                    break;
                default:
                    return "";
            }
            return context.getString(labelId);
        }
        return "";
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids turn off the exit transition, so the dialog's closing is the only
        // visible change.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())) {
            Resources res = getResources();
            // The order here must match the click indices 0 and 1 in the item click listener
            // below.
            String[] items = {
                    res.getString(StringResources.shortcut_all_apps),
                    res.getString(StringResources.shortcut_quickdrawer)
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
            ListView list = new ListView(this);
            list.setAdapter(adapter);

            DialogBuilder.DialogBuilderImpl dialog = new DialogBuilder.DialogBuilderImpl(this);
            dialog.setTitle(StringResources.shortcut_create_title);
            // Cancelling never calls setResult, so the caller gets the default cancelled result
            // and no shortcut.
            dialog.setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface -> {
                finish();
            });
            dialog.setView(list);
            // The dialog is created before the click listener is attached so the listener can
            // capture it and dismiss it.
            Dialog dialogToShow = dialog.create();

            list.setOnItemClickListener((adapterView, view, i, l) -> {
                // Any position other than 0 or 1 sets no result, but the dialog still closes.
                switch (i) {
                    case 0:
                        setShortcutResult("allapps");
                        break;
                    case 1:
                        setShortcutResult("quickdrawer");
                        break;
                }
                dialogToShow.dismiss();
                finish();
            });

            dialogToShow.show();
        } else {
            finish();
        }
    }
}
