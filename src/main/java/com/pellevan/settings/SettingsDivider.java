/*
 * Builds a divider row: the builder creates the item with the divider layout and its own holder,
 * then sets the height from a dimension, which also turns off the automatic height choice made in
 * bind.
 */
package com.pellevan.settings;

import android.view.View;

import app.resources.R;

public class SettingsDivider extends SettingsItem {

	protected SettingsDivider(SettingsHost host) {
		this(host, DividerViewHolder.class, R.layout.view_settings_divider);
	}

	/**
	 * Lets subclasses pass their own holder class and layout in place of the divider's.
	 */
	protected SettingsDivider(SettingsHost host, Class itemClass, int layoutRes) {
		super(host, itemClass, layoutRes);
	}

	public static class DividerViewHolder extends ItemViewHolder {
		protected DividerViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class DividerBuilder extends SettingsItemBuilder {
		public DividerBuilder(SettingsHost host) {
			super(new SettingsDivider(host));
			setHeight(host.getResources().getDimensionPixelSize(R.dimen.settings_divider_height));
		}
	}
}
