/*
 * Settings screen for the action search. It shows a preview row built from its own layout, then a
 * switch row titled "enabled" and keyed by "preference_action_search".
 */
package com.belrero;

import android.view.View;
import android.view.ViewGroup;

import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.preferences.SwitchSettingPreference;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsActionSearchActivity extends SettingsBaseActivity {
	@Override
	protected String getScreenTitle() {
		return getString(StringResources.preference_title_action_search);
	}

	@Override
	protected void populateItems(ArrayList<SettingsItem> items) {
		SettingsItem.SettingsItemBuilder previewBuilder = new SettingsItem.SettingsItemBuilder(
				this,
				SettingsItem.ItemViewHolder.class,
				LayoutIds.preview_action_search);
		previewBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		items.add(previewBuilder.build());

		// The builder receives false as its second argument, and its click listener is explicitly
		// set to null.
		SettingsItem.SettingsItemBuilder switchBuilder = new SwitchSettingPreference.SwitchSettingPreferenceBuilder(this, false);
		switchBuilder.setClickListener((View.OnClickListener) null);
		switchBuilder.setTitleRes(StringResources.enabled);
		switchBuilder.setSummaryRes(StringResources.preference_action_search_summary);
		switchBuilder.setFlagged(true);
		switchBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		switchBuilder.setKey("preference_action_search");
		items.add(switchBuilder.build());
	}
}
