/*
 * A settings screen for the Now feed connection that rebuilds its status on every resume. Each
 * refresh reads whether the feed is available and whether the bridge app needs an update,
 * reapplies the saved switch state, and sets the status row text. It then removes or inserts a
 * promotional row at the top of the list. The switch is offered only when the feed is available,
 * and the secondary row is enabled only while the switch is on.
 */
package com.belrero;

import android.content.Context;
import android.os.Bundle;

import com.belrero.ads.AdConfig;
import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.nowconnection.NowConnectionConfig;
import com.belrero.preferences.AdPreference;
import com.pellevan.settings.SettingsItem;

import java.util.List;

public class GoogleNowFeedSettingsActivity extends SettingsSwitchActivity {

	NowConnectionConfig nowConnectionConfig;
	AdConfigFactory adConfigFactory;
	AdManager adManager;

	SettingsItem switchPreference;

	private SettingsItem nowFeedPreference;
	private SettingsItem statusItem;
	private StatusTexts statusTexts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		RocketComponentFactory.getComponent(this).inject(this);
		// The status texts are read after injection and before the parent's onCreate builds the
		// list.
		statusTexts = new StatusTexts(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// This runs on every resume, so the status text and the promotional row follow the bridge
		// app's current state each time the screen returns.
		setupSettingsList();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adManager.destroyAdsFor(this);
	}

	private void setupSettingsList() {

		// Refresh status
		boolean nowFeedAvailable = nowConnectionConfig.isNowFeedAvailable();
		// A mandatory update and an optional update are treated the same way: either one keeps the
		// promotional row.
		boolean requiresUpdate = nowConnectionConfig.bridgeAppRequiresUpdate() ||
			nowConnectionConfig.bridgeAppHasOptionalUpdate();

		// Saving the current value again also goes through the override below, which syncs the
		// secondary row's enabled state.
		if (switchState.hasValue()) {
			saveSwitchState(switchState.getValue());
		}

		// Create switch
		setupSwitch();

		// Create description based on status
		if (statusItem != null) {
			statusItem.setTitle(nowFeedAvailable ? statusTexts.availableMessage : getString(StringResources.google_now_plugin_instructions_message));
		}

		// The row is removed only when the feed is available and no update is pending. Resetting
		// the reference to null lets a later resume add it again.
		if (nowFeedAvailable && !requiresUpdate) {
			// Remove promotional content
			if (nowFeedPreference != null) {
				int itemIndex = getSettingsAdapter().indexOf(nowFeedPreference);
				if (itemIndex >= 0) {
					getSettingsAdapter().removeItem(itemIndex);
				}
				nowFeedPreference = null;
			}
		} else {
			// Create promotional content
			if (nowFeedPreference == null) {
				// Example: the feed is available but an optional update exists, so requiresUpdate
				// is true and the update ad is used. Otherwise the install ad is used.
				AdConfig adConfig = requiresUpdate ?
					adConfigFactory.createGoogleNowUpdateConfig(this) :
					adConfigFactory.createGoogleNowConfig(this);
				nowFeedPreference = new AdPreference(this, adConfig);
				// Inserted at the top. The null check above keeps it from being added twice across
				// resumes.
				getSettingsAdapter().addItem(0, nowFeedPreference);
			}
		}
	}

	@Override
	protected boolean hasSwitch() {
		return nowConnectionConfig.isNowFeedAvailable();
	}

	@Override
	protected void addSettingsItems(List<SettingsItem> items) {
		super.addSettingsItems(items);
		// statusItem is assigned only here, which is why setupSettingsList checks it for null
		// before using it.
		items.add(statusItem = preferenceFactory.createPrimaryNowFeedItem(this));
		items.add(switchPreference = preferenceFactory.createSecondaryNowFeedItem(this));
	}

	@Override
	public void saveSwitchState(boolean showFeed) {
		// The secondary row is enabled only while the feed is switched on.
		super.saveSwitchState(showFeed);
		switchPreference.setEnabled(showFeed);
	}

	/**
	 * The status row's texts, read once from the resources.
	 */
	static class StatusTexts {
		final String availableMessage;

		StatusTexts(Context context) {
			availableMessage = context.getString(StringResources.google_now_plugin_installed);
		}
	}
}
