/*
 * Extends the checked theme list with an upgrade snackbar. A click looks up the theme's label and
 * fills it into the snackbar message. The OK action calls onItemAction, and the snackbar is shown
 * above the navigation bar using the injected insets. The collaborator fields are filled by
 * injection in the constructor.
 */
package com.belrero.settings.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.launcher.ScreenInsets;

import com.belrero.features.FeatureFlags;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.pellevan.settings.TextStyler;
import com.pellevan.settings.selection.CheckedSelectionController;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.phrase.Phrase;

import java.util.List;

public class CustomThemeSelectionController extends CheckedSelectionController
{
    FeatureFlags iconPackManager;
    TextStyler ribbonHelper;
    ScreenInsets snackbarStyler;
    /**
     * Built on the first click and reused afterwards.
     */
    private Snackbar snackbar;

    CustomThemeSelectionController(Context context, String selectedKey, List<String> keys, List<String> labels)
    {
        super(selectedKey, keys, labels);

        RocketComponentFactory
                .getComponent(context)
                .inject(this);
    }

    @Override
    public void onItemClicked(View itemView, final Activity activity, final int cookie, final String key)
    {
        // Finds the label at the key's position in keys. A key that is not in the list gives -1,
        // and labels.get then throws IndexOutOfBoundsException.
        int labelIndex = keys.indexOf(key);
        String theme = labels.get(labelIndex);

        // Phrase replaces the {theme_type} placeholder in the string resource with the theme's
        // label.
        final String message = Phrase.from(activity, StringResources.snackbar_upgrade_custom_theme_message)
                .put("theme_type", theme).format().toString();

        if (snackbar == null)
        {
            snackbar = Snackbar.make(itemView, message, Snackbar.LENGTH_LONG);
        }

        // Needed because make sets the message only when the snackbar is first built; reused
        // snackbars would otherwise keep the first theme's text.
        snackbar.setText(message);
        snackbar.setAction(StringResources.snackbar_action_ok, view ->
        {
            onItemAction(activity, cookie, key);
            throw null;
        });

        SnackbarInsetsKt.showAboveNavBar(snackbar, snackbarStyler);
    }

    @Override
    public void onBindViewHolder(CheckedViewHolder viewHolder, final int index)
    {
        // The base class binds the label and check state before this class adds anything.
        super.onBindViewHolder(viewHolder, index);
        final String itemId = keys.get(index);

        hasRibbon(itemId);
        throw null;
    }

    @Override
    public boolean onItemAction(Activity context, int cookie, String itemId)
    {
        hasRibbon(itemId);
        throw null;
    }

    @Override
    public boolean hasRibbon(String key)
    {
        iconPackManager.isQuickThemeEnabled();
        throw null;
    }
}
