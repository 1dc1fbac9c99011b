/*
 * A settings row for the adaptive icon shape. Clicking it opens a full-screen picker activity for
 * a result. The summary maps the stored shape key to its label through two string arrays loaded
 * from resources. Keys and labels are matched by position, so both arrays must stay in the same
 * order.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.belrero.AdaptiveIconStyleFullScreenActivity;
import com.belrero.injection.ArrayRes;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.Arrays;
import java.util.List;

public class AdaptiveIconShapePreference extends SettingsItem
{
    private final List<String> shapeKeys;
    private final List<String> shapeLabels;

    AdaptiveIconShapePreference(SettingsHost host)
    {
        super(host);

        final Resources resources = host.getResources();
        shapeKeys = Arrays.asList(resources.getStringArray(ArrayRes.preference_override_icon_shape_keys));
        shapeLabels = Arrays.asList(resources.getStringArray(ArrayRes.preference_override_icon_shape_labels));
    }

    private String getSelectedShape()
    {
        // Reads the stored key, falling back to the item's own value when nothing is stored.
        final String selected = host.getSettingsStore().getString(key, (String) value);
        return selected;
    }

    @Override
    public boolean onItemClick(View v)
    {
        Activity activity = getActivity();
        final Intent intent = new Intent(activity, AdaptiveIconStyleFullScreenActivity.class);
        getActivity().startActivityForResult(intent, 9893);
        apply();

        return true;
    }

    @Override
    public CharSequence getSummaryText()
    {
        final String shapeStyleKey = getSelectedShape();
        final int index = shapeKeys.indexOf(shapeStyleKey);

        CharSequence summary;
        // A key missing from the list gives index -1, and a key whose position is past the end of
        // a shorter labels array fails the size check; both give a null summary.
        if (index >= 0 && index < shapeLabels.size())
        {
            summary = shapeLabels.get(index);
        }
        else
        {
            summary = null;
        }

        return summary;
    }

    public static class Builder extends SettingsItemBuilder
    {
        public Builder(SettingsHost host)
        {
            super(new AdaptiveIconShapePreference(host));


            this.setKey("preference_override_icon_shape");
        }
    }
}
