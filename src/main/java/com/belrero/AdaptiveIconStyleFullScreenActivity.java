/*
 * A settings screen that lets the user pick an icon shape. Each choice is previewed by drawing one
 * adaptive icon, a dialer foreground over a solid colour background, in that shape. The activity
 * swaps in its own SettingsStore that wraps the parent's store, and it steps in only for the
 * icon-shape key. Choosing a shape refreshes the list and may set the adaptive icon pack. When the
 * pack is still needed, a choice also arms an upsell that the next back press, from the toolbar or
 * the system, shows instead of leaving. Injection and the proxy both happen before super.onCreate,
 * so the parent's setup already sees them.
 */
package com.belrero;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import com.belrero.ads.AdManager;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LauncherIconResources;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.preferences.BannerAdPreference;
import com.belrero.preferences.IconIndicatorPreference;
import com.belrero.util.BadgePageRepository;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.settings.ChoiceSettingsItem;
import com.pellevan.settings.ItemListener;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;

import app.badge.BaseBadgeDrawable;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;
import app.launcher.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveIconStyleFullScreenActivity extends SettingsBaseActivity {

	AdaptivePackUpsell onboardingHelper;
	AdaptiveIconRenderer iconFactory;
	AdManager adManager;

	/**
	 * Set when a shape is chosen while needsAdaptivePack() is true, and read by handleBackPress,
	 * which shows the upsell once and then clears it.
	 */
	private boolean uspPending;
	private SettingsStore settingsProxy;

	/**
	 * Every call is forwarded to the parent's store, so nothing is lost. Only reads and writes of
	 * the icon-shape key get extra handling.
	 */
	private SettingsStore createSettingsProxy() {
		return new SettingsStore() {

			// Lives only as long as this activity instance. It stays null until a shape is written
			// while the pack is needed.
			private String iconShapeOverride;

			private SettingsStore delegate() {
				return AdaptiveIconStyleFullScreenActivity.super.getSettingsStore();
			}

			@Override
			public String getString(String key, String defaultValue) {
				// A read returns the in-memory value only if the pack is still needed and a shape
				// was written during this session. Otherwise the stored value or the default is
				// returned.
				if ("preference_override_icon_shape".equals(key) && needsAdaptivePack() && iconShapeOverride != null) {
					return iconShapeOverride;
				}
				return delegate().getString(key, defaultValue);
			}

			@Override
			public void putString(String key, String value) {
				// The value is still written through to the delegate on the next line, so the
				// stored preference always follows the latest choice.
				if ("preference_override_icon_shape".equals(key) && needsAdaptivePack()) {
					iconShapeOverride = value;
				}
				delegate().putString(key, value);
			}

			@Override
			public boolean getBoolean(String key, boolean defaultValue) {
				return delegate().getBoolean(key, defaultValue);
			}

			@Override
			public void putBoolean(String key, boolean value) {
				delegate().putBoolean(key, value);
			}

			@Override
			public void putInt(String key, int value) {
				delegate().putInt(key, value);
			}

		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injected fields and the proxy must exist before super.onCreate runs, because
		// getSettingsStore() returns the proxy and would be null before this line.
		RocketComponentFactory.getComponent(this).inject(this);
		settingsProxy = createSettingsProxy();
		super.onCreate(savedInstanceState);
		// Toolbar navigation goes through the same check as the system back key, so a pending
		// upsell is shown instead of closing the screen.
		toolbar.setNavigationOnClickListener(v -> {
			if (!handleBackPress()) {
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (!handleBackPress()) {
			super.onBackPressed();
		}
	}

	/**
	 * Returns true when it used up the back press to show the upsell. The flag is cleared first,
	 * so the following press leaves normally.
	 */
	private boolean handleBackPress() {
		if (uspPending) {
			uspPending = false;
			showUspDialog();
			return true;
		}
		return false;
	}

	@Override
	protected String getScreenTitle() {
		return getString(StringResources.preference_adaptive_style_activity_title);
	}

	@Override
	protected void populateItems(ArrayList<SettingsItem> items) {
		if (onboardingHelper.shouldShowAdaptiveIconUpsell()) {
			items.add(new BannerAdPreference(this));
		}

		items.add(new IconIndicatorPreference.Builder(this, BadgePageRepository.create(this)).build());

		// One listener is shared by every shape row. It arms the upsell if needed, rebuilds the
		// rows, and then tries to apply the adaptive pack.
		ItemListener refreshListener = (item) -> {
			if (needsAdaptivePack()) {
				uspPending = true;
			}
			refreshItems();
			loadAdaptivePack();
		};

		// All rows share the key preference_override_icon_shape, each with its own shape key as
		// the value, so picking one stores that shape key under the single preference.
		for (IconShapeItem iconShapeItem : buildIconShapeItems()) {
			items.add(new ChoiceSettingsItem.Builder(this)
				.setValue(iconShapeItem.key)
				.setTitle(iconShapeItem.label)
				.setIcon(iconShapeItem.icon)
				.addListener(refreshListener)
				.setKey("preference_override_icon_shape")
				.build());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ads tied to this activity are released after the parent's teardown.
		adManager.destroyAdsFor(this);
	}

	@Override
	public SettingsStore getSettingsStore() {
		return settingsProxy;
	}

	private List<IconShapeItem> buildIconShapeItems() {
		// The icon layers are built once at the picker icon size and reused for every shape, and
		// only the shape index changes per row.
		int iconSize = getResources().getDimensionPixelSize(DimenRes.itempicker_icon_size);
		Drawable dialerIconForeground = androidx.core.content.ContextCompat.getDrawable(this, LauncherIconResources.ic_launcher_google_dialer_adaptive);
		ColorDrawable dialerIconBackground = new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, ColorResources.ic_launcher_google_dialer_adaptive_background));
		IconLayers dialerIconLayers = iconFactory.layerIcon(dialerIconForeground, dialerIconBackground, iconSize);

		String[] iconShapeKeys = getResources().getStringArray(ArrayRes.preference_override_icon_shape_keys);
		String[] iconShapeLabels = getResources().getStringArray(ArrayRes.preference_override_icon_shape_labels);

		List<IconShapeItem> items = new ArrayList<>();
		// Keys and labels are paired by index, so the labels array needs at least as many entries
		// as the keys array.
		for (int i = 0; i < iconShapeKeys.length; i++) {
			String key = iconShapeKeys[i];
			int iconShapeType = SettingsDefaults.iconShapeToIndex(key);
			BaseBadgeDrawable dialerIcon = iconFactory.createRenderer(dialerIconLayers, iconShapeType);
			// Bounds are set here because a Drawable draws nothing useful until it has a size.
			// Every preview is iconSize by iconSize.
			dialerIcon.setBounds(0, 0, iconSize, iconSize);
			items.add(new IconShapeItem(key, iconShapeLabels[i], dialerIcon));
		}
		return items;
	}

	/**
	 * False on Android O (API 26) and later. Below that, true only while the adaptive-pack config
	 * flag is not set.
	 */
	private boolean needsAdaptivePack() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
			&& !LauncherUtils.isConfigFlagSet(this, "com.belrero.adaptiveiconpack");
	}

	private void loadAdaptivePack() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			// Applies the adaptive pack only below O, when no icon pack is chosen yet and the
			// config flag is set. If the package lookup returns null, the setting is left
			// unchanged.
			if (settingsController.getIconPack() == null && LauncherUtils.isConfigFlagSet(this, "com.belrero.adaptiveiconpack")) {
				IconPackIcon iconPack = IconPackIcon.findByPackage(this, "com.belrero.adaptiveiconpack", false);
				if (iconPack != null) {
					settingsController.setIconPack(iconPack.key);
				}
			}
		}
	}

	private void showUspDialog() {
		onboardingHelper.openAdaptivePackOverviewAfterCleanup(this, 3, getString(StringResources.usp_adaptive_pack_title_style));
	}

	/**
	 * Links a stored shape key to its label and its shape preview.
	 */
	private static class IconShapeItem extends PickerItem {
		final public String key;
		final public String label;
		final public Drawable icon;

		private IconShapeItem(String key, String label, Drawable icon) {
			this.key = key;
			this.label = label;
			this.icon = icon;
		}

		@Override
		public Drawable getIcon() {
			return icon;
		}

		@Override
		public CharSequence getTitle() {
			return label;
		}
	}
}
