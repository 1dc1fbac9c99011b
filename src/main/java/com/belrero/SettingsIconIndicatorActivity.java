/*
 * Settings screen for the icon indicator style, made of two items. The first is an
 * IconIndicatorPreference built over a BadgePageRepository, and the second is the indicator
 * preference from preferenceFactory, whose listener refreshes the item list.
 */
package com.belrero;

import com.belrero.injection.StringResources;
import com.belrero.preferences.IconIndicatorPreference;
import com.belrero.util.BadgePageRepository;
import com.pellevan.settings.ItemListener;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsIconIndicatorActivity extends SettingsBaseActivity {

    public SettingsIconIndicatorActivity() {
    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_icon_indicator_style_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        // The indicator preference goes first, ahead of the items from preferenceFactory.
        items.add(new IconIndicatorPreference.Builder(this, BadgePageRepository.create(this)).build());
        // Any change on this item refreshes the whole list, including the IconIndicatorPreference
        // above it.
        items.add(preferenceFactory.createIndicatorPreference(this, (ItemListener) item -> getItemList().refresh()));
    }
}
