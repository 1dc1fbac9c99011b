package com.belrero.preferences;

import com.belrero.injection.ArrayRes;
import com.belrero.injection.StringResources;
import com.belrero.util.BadgeIconBuilder;
import com.belrero.util.BadgePageRepository;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

/**
 * List row choosing the icon indicator style ("preference_icon_indicator_style"). The badge
 * pages it is given preview the styles.
 */
public class IconIndicatorPreference extends ListSettingsItem {

    final BadgePageRepository pages;

    protected IconIndicatorPreference(SettingsHost host, BadgePageRepository pages) {
        super(host);
        this.pages = pages;
    }

    /**
     * The row's icon is the first badge page, the preview of the indicator.
     */
    @Override
    protected void onBindPrepare() {
        super.onBindPrepare();
        BadgeIconBuilder[] shown = pages.getPages();
        setIcon(shown.length > 0 ? shown[0].getDrawable() : null);
    }

    /**
     * After a choice the preview is built again, so it shows the stored style.
     */
    @Override
    public void refresh() {
        onBindPrepare();
        super.refresh();
    }

    public static class Builder extends ListSettingsItem.Builder {
        public Builder(SettingsHost host, BadgePageRepository pages) {
            super(new IconIndicatorPreference(host, pages));
            // The stored values come from the keys array and the labels from the values array, as
            // in createIconIndicatorStylePreference.
            ((ListSettingsItem) item).setListKeysResource(ArrayRes.preference_icon_indicator_display_mode_keys);
            ((ListSettingsItem) item).setListLabelsResource(ArrayRes.preference_icon_indicator_display_mode_values);
            item.setTitleRes(StringResources.preference_icon_indicator_style_title);
            item.setKey("preference_icon_indicator_style");
            item.setValue("bubble_outline");
        }
    }
}
