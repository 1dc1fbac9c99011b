/*
 * A list row for the custom font preference that reuses the list launcher. When a list entry is
 * bound, it shows that entry's label in the font the entry names.
 */
package com.belrero.preferences;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.launcher.FontLoader;
import com.belrero.ListPreferenceItem;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SettingsHost;

public class FontOverrideItem extends ActivityLauncherItem {

    protected FontOverrideItem(SettingsHost host) {
        super(host);
    }

    public static class Factory extends Builder {
        public Factory(SettingsHost host) {
            super(new FontOverrideItem(host));
            item.setTitleRes(StringResources.preference_font_override_title);
            item.setKey("pref_custom_font");
        }
    }

    @Override
    public ListPreferenceItem createLaunchData() {
        ListPreferenceItem preferenceItem = super.createLaunchData();
        preferenceItem.setLabelResId(1);
        return preferenceItem;
    }

    @Override
    public void onItemBound(View view, String value) {
        String fontName = value;
        // "none" loads the condensed sans-serif family and "system" passes null to the loader; any
        // other value is used as the font name unchanged. A null value throws, as a switch on a
        // null String does.
        switch (value) {
            case "none":
                fontName = "sans-serif-condensed";
                break;
            case "system":
                fontName = null;
                break;
        }
        Typeface typeface = new FontLoader(getActivity()).load(fontName);

        TextView titleView = view.findViewById(ViewIds.label);
        titleView.setTypeface(typeface);
    }
}
