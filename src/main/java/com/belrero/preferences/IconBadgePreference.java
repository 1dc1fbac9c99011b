/*
 * Lets the user pick an icon indicator style from a list row. The keys and labels come from Option
 * objects that the supplier builds on the first call that needs them. The built list is then kept
 * for every later call.
 */
package com.belrero.preferences;

import android.graphics.drawable.Drawable;

import com.belrero.injection.StringResources;
import com.belrero.util.BadgeIconBuilder;
import com.pellevan.settings.ItemListener;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

import java.util.List;
import java.util.function.Supplier;

/**
 * List row choosing an icon indicator style. Its choices, each previewed by a badge icon, are
 * built on first use by the supplier.
 */
public class IconBadgePreference extends ListSettingsItem {

    private final Supplier<List<Option>> optionsSupplier;
    /**
     * Null until getOptions first runs; the supplier is called only once, and its list is then
     * reused.
     */
    private List<Option> options;

    public IconBadgePreference(SettingsHost host, String key, String defaultValue, CharSequence title,
                               Supplier<List<Option>> optionsSupplier, ItemListener listener, Drawable icon) {
        super(host);
        this.optionsSupplier = optionsSupplier;
        setKey(key);
        setValue(defaultValue);
        setTitle(title != null ? title : host.getString(StringResources.preference_icon_indicator_style_title));
        setIcon(icon);
        if (listener != null) {
            addListener(listener);
        }
    }

    private List<Option> getOptions() {
        if (options == null) {
            options = optionsSupplier.get();
        }
        return options;
    }

    @Override
    public String[] getListKeys() {
        // The keys are the options' stored values, in the supplier's order.
        List<Option> list = getOptions();
        String[] keys = new String[list.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = list.get(i).value;
        }
        return keys;
    }

    @Override
    public String[] getListLabels() {
        // The labels use the same index order as getListKeys, so label i names key i.
        List<Option> list = getOptions();
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = list.get(i).label;
        }
        return labels;
    }

    public static class Option {
        public final String label;
        public final String value;
        public final BadgeIconBuilder icon;

        /**
         * The stored value first, then the label: buildIndicatorDisplayModes hands the keys array
         * (the stored values) first, as createIconIndicatorStylePreference's list does.
         */
        public Option(String value, String label, BadgeIconBuilder icon) {
            this.label = label;
            this.value = value;
            this.icon = icon;
        }
    }
}
