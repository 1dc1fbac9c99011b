/*
 * Shows a section heading row with an optional help icon that opens a tooltip. The builder makes
 * the item and gives it the group title height. The holder's bind sets the title text. When
 * hasTooltip is set, it shows the icon, and if tooltipText and tooltipProvider are both set, it
 * installs a click listener that builds a tooltip anchored above the icon and passes it to the
 * provider with the item's activity. SettingsItem.shouldShowDivider hides the divider of a
 * top-level row placed directly after one of these titles.
 */
package com.pellevan.settings;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.launcher.WidgetHelper;
import app.resources.R;

import com.belrero.widget.tooltip.core.ClosePolicy;
import com.belrero.widget.tooltip.core.TooltipBuilder;
import com.belrero.widget.tooltip.core.TooltipGravity;


public class SettingsGroupTitle extends SettingsItem {
	boolean hasTooltip;
	CharSequence tooltipText;
	WidgetHelper tooltipProvider;

	protected SettingsGroupTitle(SettingsHost host) {
		super(host, GroupTitleViewHolder.class, R.layout.view_settings_group_title);
	}

	public static class GroupTitleViewHolder extends BaseItemViewHolder {
		private TextView titleView;
		private ImageView tooltipIcon;

		protected GroupTitleViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.settings_title);
			tooltipIcon = itemView.findViewById(R.id.help_icon);
		}

		@Override
		public void bind(SettingsItem item) {
			SettingsGroupTitle groupTitleItem = (SettingsGroupTitle) item;
			super.bind(groupTitleItem);
			titleView.setText(groupTitleItem.getTitle());

			if (groupTitleItem.hasTooltip) {
				tooltipIcon.setVisibility(View.VISIBLE);

				// The listener is stored on the item, not on the icon. The base holder's onClick
				// reaches it through onItemClick, so a tap anywhere on the row opens the tooltip.
				// With hasTooltip set but text or provider missing, the icon shows and no listener
				// is installed.
				if (groupTitleItem.tooltipText != null && groupTitleItem.tooltipProvider != null) {
					groupTitleItem.setClickListener(view -> {
						WidgetHelper tooltipProvider = groupTitleItem.tooltipProvider;
						Activity activity = groupTitleItem.getActivity();
						TooltipBuilder builder = new TooltipBuilder();
						builder.setStyle(R.style.ToolTipLayoutCustomStyle);
						builder.setAnchor(tooltipIcon, TooltipGravity.TOP);
						ClosePolicy closePolicy = new ClosePolicy();
						closePolicy.setInside(true, true);
						closePolicy.setOutside(true, true);
						builder.setClosePolicy(closePolicy, 0L);
						builder.setText(groupTitleItem.tooltipText);
						// The tooltip width is capped by a dimension, so long help text wraps and
						// does not stretch across the screen.
						builder.setMaxWidth(groupTitleItem.getResources().getDimensionPixelSize(R.dimen.settings_group_title_item_tooltip_width));
						builder.setArrowEnabled(true);
						builder.setOverlayEnabled(false);
						builder.build();
						tooltipProvider.bind(activity, builder);
					});
				}
			} else {
				// Without a tooltip the icon is removed from the layout and the row's background
				// is cleared.
				tooltipIcon.setVisibility(View.GONE);
				itemView.setBackground(null);
			}
		}
	}

	public static class GroupTitleBuilder extends SettingsItemBuilder {
		public GroupTitleBuilder(SettingsHost host) {
			super(new SettingsGroupTitle(host));
			setHeight(host.getResources().getDimensionPixelSize(R.dimen.settings_group_title_item_height));
		}
	}
}
