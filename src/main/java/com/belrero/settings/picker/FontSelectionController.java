/*
 * Shows a checked list of fonts, with each row's label drawn in the font that the row's key names.
 */
package com.belrero.settings.picker;

import app.launcher.FontLoader;

import com.pellevan.settings.selection.CheckedSelectionController;

import java.util.List;

public class FontSelectionController extends CheckedSelectionController
{
    FontSelectionController(String selectedKey, List<String> keys, List<String> summary)
    {
        super(selectedKey, keys, summary);
    }

    @Override
    public void onBindViewHolder(final CheckedSelectionController.CheckedViewHolder holder, final int index)
    {
        super.onBindViewHolder(holder, index);

        final String itemName = keys.get(index);
        String fontName = itemName;

        // "none" is shown in sans-serif-condensed, "system" passes null to FontLoader.load, and
        // any other key is used directly as the font name.
        if ("none".equals(itemName))
        {
            fontName = "sans-serif-condensed";
        }
        else if ("system".equals(itemName))
        {
            fontName = null;
        }

        // A new FontLoader is created on every bind, using the label's own context.
        holder.label.setTypeface(new FontLoader(holder.label.getContext()).load(fontName));
    }
}
