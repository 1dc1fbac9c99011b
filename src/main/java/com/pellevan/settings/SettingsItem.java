/*
 * Models one row of a settings list and binds it to views in a RecyclerView. SettingsItemBuilder
 * writes straight into an item and calls onBindPrepare in build. The constructor registers the
 * holder class and layout with SettingsItemFactory and keeps the returned view type in layoutRes.
 * BaseItemViewHolder applies size, ribbon, divider, click handling and the enabled look, and
 * ItemViewHolder adds icons, switch, title and summary. A tap goes from the holder's onClick to
 * onItemClick, and a checkable row not handled there flips its switch, whose change is written to
 * the host's SettingsStore under the item key and reported to the item's listeners.
 */
package com.pellevan.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.resources.SettingsProvider;

import com.pellevan.widget.ColoredImageView;

import java.util.HashSet;
import java.util.Set;

public class SettingsItem {

	/**
	 * Store key read and written for checkable rows; setKey also adds it to keyRegistry.
	 */
	protected String key;
	/**
	 * When set, decides through isEnabledByChecker whether the row looks and acts enabled; null
	 * means enabled.
	 */
	protected ItemPredicate enabler;

	public interface SummaryProvider {
		CharSequence provideSummary(SettingsItem item);
	}

	/**
	 * When set, getSummaryText asks it on every call and the summary field is ignored.
	 */
	protected SummaryProvider summaryProvider;

	/**
	 * Shared counter for ids: each new item takes the counter after incrementing it, so the first
	 * item gets 223 and later ones rise by one in creation order.
	 */
	private static long idSequence = 222L;
	protected final SettingsHost host;
	protected Drawable icon;
	protected Drawable iconBackground;
	protected Drawable actionIcon;
	protected Drawable endIcon = null;

	/**
	 * Applied to the row's layout params in BaseItemViewHolder.bind; height starts at the standard
	 * row height and may be recomputed in bind while useDefaultHeight is set.
	 */
	private int width;
	private int height;

	protected CharSequence title;
	protected CharSequence summary;
	protected String groupLabel;

	protected Object payload;
	/**
	 * For a store-backed checkable row this is the default when the store has no entry, and it is
	 * cast to Boolean, so it must be a non-null Boolean there.
	 */
	protected Object value;

	protected boolean enabled = true;
	/**
	 * With highlightEnabled false the icon's highlight is cleared; otherwise a non-null
	 * highlightColor is applied, and null leaves the view's own color.
	 */
	protected boolean highlightEnabled = true;
	protected Integer highlightColor = null;

	public static interface CheckedListener {
		void onChecked(CompoundButton button);
	}

	protected CheckedListener checkedListener;
	/**
	 * Set when the constructor falls back to the default layout; bind then picks a full or small
	 * height. setHeight clears it.
	 */
	protected boolean useDefaultHeight = false;
	/**
	 * The indent view shows only when this is set and the item also has a parent.
	 */
	protected boolean indented;
	protected boolean checkable;
	protected boolean clickable = true;
	private final long id = ++idSequence;
	private int layoutRes;
	/**
	 * While set, apply restores the color, removes the key from keyRegistry, clears this flag and
	 * asks for a redraw.
	 */
	protected boolean bindPending;
	/**
	 * Flagged rows get the multi-line summary style in setSummaryStyle.
	 */
	private boolean flagged = false;

	static boolean isFlagged(SettingsItem item) {
		return item.flagged;
	}

	/**
	 * Used only when getRibbon returns 0 or more, so a subclass returning such an id must set it.
	 */
	protected TextStyler ribbonRenderer;

	protected OnClickListener iconClickListener;
	protected OnClickListener endIconClickListener;
	/**
	 * setKey adds to it and apply removes from it, so it must be set before either runs.
	 */
	protected SettingsStub keyRegistry;
	protected SettingsSwitch.TouchController switchController;
	protected SettingsItem parent;
	/**
	 * Highlight color of the action icon; starts at the summary color, which apply restores.
	 */
	protected int color;
	/**
	 * Created on the first addListener; as a set it keeps one entry for a listener added twice,
	 * and notifies in no fixed order.
	 */
	protected Set<ItemListener> listeners;
	protected OnClickListener clickListener;
	protected OnLongClickListener longClickListener;
	private final int summaryColor;

	protected SettingsItem(SettingsHost host) {
		this(host, null, 0);
	}

	/**
	 * Keeps the holder class and swaps the layout: it finds the view type registered for the
	 * current layoutRes and registers a new one only when the layout differs, storing the returned
	 * view type.
	 */
	private void updateLayoutRes(int layoutRes) {
		SettingsItemFactory.ViewTypeKey viewType = SettingsItemFactory.getViewType(this.layoutRes);
		if (viewType.layoutRes != layoutRes) {
			this.layoutRes = SettingsItemFactory.registerViewType(viewType.itemClass, layoutRes);
		}
	}

	/**
	 * A null item class means ItemViewHolder. A layout below 1 (0 or negative) selects the default
	 * row layout and lets bind pick the height.
	 */
	protected SettingsItem(SettingsHost host, Class itemClass, int layoutRes) {
		this.host = host;
		this.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Starting height; when the default layout is chosen below, bind replaces it with a full
		// or small height.
		this.height = getResources().getDimensionPixelSize(R.dimen.settings_item_height);
		this.groupLabel = "";
		// By default the switch state comes from the store through DataCheckedListener.
		this.checkedListener = new DataCheckedListener();
		itemClass = itemClass != null ? itemClass : ItemViewHolder.class;
		if (layoutRes < 1) {
			this.useDefaultHeight = true;
			layoutRes = R.layout.view_settings_item;
		}
		// The factory's return value is kept, so getLayoutRes gives the view type the factory
		// knows, not necessarily the raw layout id.
		this.layoutRes = SettingsItemFactory.registerViewType(itemClass, layoutRes);
		// The host must already have an activity when an item is constructed.
		summaryColor = androidx.core.content.ContextCompat.getColor(getActivity(), R.color.settings_summary);
		this.color = summaryColor;
		// Runs last, after every field above is set, handing the finished item to the provider for
		// this host.
		SettingsProvider.getSettings(host).accept(this);
	}

	/**
	 * Hook run by SettingsItemBuilder.build just before the item is returned; empty here.
	 */
	protected void onBindPrepare() {
	}

	/**
	 * An explicit height ends the automatic height choice in ItemViewHolder.bind.
	 */
	protected void setHeight(int height) {
		this.height = height;
		this.useDefaultHeight = false;
	}

	/**
	 * Holder for the standard row. Each lookup may give null when a layout lacks that view, and
	 * bind checks for null everywhere except the switch, which a checkable item's layout must
	 * contain.
	 */
	public static class ItemViewHolder extends BaseItemViewHolder implements CompoundButton.OnCheckedChangeListener {
		public ImageView iconView;
		public TextView titleView;
		public TextView summaryView;
		public CompoundButton switchView;
		public ImageView endIconView;
		public ColoredImageView actionIconView;
		public View indentView;

		protected ItemViewHolder(View itemView) {
			super(itemView);
			iconView = itemView.findViewById(R.id.settings_item_image);
			titleView = itemView.findViewById(R.id.settings_item_title);
			summaryView = itemView.findViewById(R.id.settings_item_summary);
			switchView = itemView.findViewById(R.id.settings_item_compound_button);
			endIconView = itemView.findViewById(R.id.settings_title_end_icon);
			actionIconView = itemView.findViewById(R.id.settings_item_config_icon);
			indentView = itemView.findViewById(R.id.settings_dependency_offset);
		}

		/**
		 * Shows icon in the row's icon view; without one the view keeps its space, empty.
		 */
		public void setIcon(Drawable icon) {
			if (iconView != null) {
				iconView.setImageDrawable(icon);
				iconView.setVisibility(icon != null ? View.VISIBLE : View.INVISIBLE);
			}
		}

		@Override
		public void bind(SettingsItem item) {
			super.bind(item);

			if (indentView != null) {
				indentView.setVisibility(item.parent != null && item.indented ? View.VISIBLE : View.GONE);
			}

			if (item.useDefaultHeight) {
				// Example: with a summary or an icon the row gets settings_item_height, otherwise
				// settings_item_height_small. The choice is written back to the item's height.
				boolean showsSummaryOrIcon = (summaryView != null && item.getSummaryText() != null) || (iconView != null && item.getIcon() != null);
				item.height = itemView.getResources().getDimensionPixelSize(showsSummaryOrIcon ? R.dimen.settings_item_height : R.dimen.settings_item_height_small);

				// The base bind has already applied the old height, so the params are updated
				// again here.
				itemView.getLayoutParams().height = item.height;
			}

			if (iconView != null) {
				// An icon background alone is enough to show the icon view.
				if (item.icon == null && item.iconBackground == null) {
					iconView.setVisibility(View.INVISIBLE);
				} else {
					if (iconView instanceof ColoredImageView) {
						ColoredImageView coloredImageView = ((ColoredImageView) iconView);

						if (!item.highlightEnabled) {
							coloredImageView.setHighlightColor(null);
						} else if (item.highlightColor != null) {
							coloredImageView.setHighlightColor(item.highlightColor);
						}
					}

					iconView.setImageDrawable(item.icon);
					iconView.setBackground(item.iconBackground);
					iconView.setVisibility(View.VISIBLE);
				}
			}

			if (actionIconView != null) {
				if (item.actionIcon != null) {
					actionIconView.setImageDrawable(item.actionIcon);
					actionIconView.setHighlightColor(item.color);
					actionIconView.setVisibility(View.VISIBLE);

					// Set even when null, as the end icon's is, so no earlier bind's listener stays.
					actionIconView.setOnClickListener(item.iconClickListener);

					// The action icon follows only the enabler, not the item's enabled flag,
					// unlike the switch.
					actionIconView.setEnabled(item.isEnabledByChecker());
				} else {
					actionIconView.setVisibility(View.GONE);
				}
			}

			// The switch is tagged with this holder so onCheckedChanged and onClick can reach the
			// item. When onChecked then sets the stored state, the change handler finds it equal
			// to the store and writes nothing.
			if (item.isCheckable()) {
				switchView.setOnCheckedChangeListener(this);
				// A tap on the switch itself reaches onClick, which skips its own toggle for a
				// CompoundButton because the button has already toggled.
				switchView.setOnClickListener(this);
				switchView.setTag(this);
				switchView.setVisibility(View.VISIBLE);
				item.checkedListener.onChecked(switchView);
				// The switch is enabled only when the item's flag and the enabler both allow it.
				switchView.setEnabled(item.isEnabled() && item.isEnabledByChecker());

				if (switchView instanceof SettingsSwitch) {
					((SettingsSwitch) switchView).setController(item.switchController);
				}
			} else if (switchView != null) {
				switchView.setVisibility(View.GONE);
				// The hidden switch of a recycled view stops reporting changes to this holder.
				switchView.setOnCheckedChangeListener(null);
			}

			if (titleView != null) {
				titleView.setText(item.getTitle());
			}

			if (endIconView != null) {
				if (item.endIcon != null) {
					endIconView.setImageDrawable(item.endIcon);
					endIconView.setOnClickListener(item.endIconClickListener);
					endIconView.setVisibility(View.VISIBLE);
				} else {
					endIconView.setVisibility(View.GONE);
				}
			} else {
				// A layout without an end icon view cannot show one, so an item with an end icon
				// fails at bind.
				if (item.endIcon != null) {
					throw new IllegalArgumentException("No end icon for " + item.getSummaryText());
				}
			}

			if (summaryView != null) {
				CharSequence summary = item.getSummaryText();

				if (summary != null) {
					summaryView.setText(summary);
					summaryView.setVisibility(View.VISIBLE);
					// The style is applied on every bind, because a recycled view may carry the
					// other style from an earlier row.
					setSummaryStyle(summaryView, isFlagged(item));
				} else {
					summaryView.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Flagged summaries wrap to any number of lines at the default size. Others stay on one
		 * line and auto-size between min and max in 1 px steps.
		 */
		private void setSummaryStyle(TextView summaryView, boolean flagged) {
			Resources resources = summaryView.getResources();
			if (flagged) {
				summaryView.setMaxLines(Integer.MAX_VALUE);
				TextViewCompat.setAutoSizeTextTypeWithDefaults(summaryView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
				summaryView.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					resources.getDimensionPixelSize(R.dimen.settings_item_summary_default_text_size));
			} else {
				summaryView.setMaxLines(1);
				// Example: with a minimum of 12 px and a maximum of 14 px, the text takes 12, 13
				// or 14 px, whichever fits on the one line.
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
					summaryView,
					resources.getDimensionPixelSize(R.dimen.settings_item_summary_min_text_size),
					resources.getDimensionPixelSize(R.dimen.settings_item_summary_max_text_size),
					1,
					TypedValue.COMPLEX_UNIT_PX);
			}
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only rows with a DataCheckedListener are written. The stored value, which defaults
			// to the item's value, is compared with the new state, and only a difference is stored
			// and dispatched, so setting the switch to the stored state during bind fires nothing.
			ItemViewHolder holder = (ItemViewHolder) buttonView.getTag();

			if (holder.item != null) {
				if (item.checkedListener instanceof DataCheckedListener) {
					SettingsStore store = item.getStore();
					boolean state = store.getBoolean(holder.item.getKey(), (Boolean) holder.item.getValue());

					if (state != isChecked) {
						store.putBoolean(holder.item.getKey(), isChecked);
						holder.item.dispatchChanged(isChecked);
					}
				}
			}
		}
	}

	/**
	 * Binding and click handling shared by every row. The item view's tag points back to this
	 * holder, and onClick and findParentItem use that tag to reach the item.
	 */
	public static class BaseItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		protected View divider;
		public SettingsItem item;

		protected BaseItemViewHolder(View itemView) {
			super(itemView);
		}

		protected void updateEnabledState() {
			// Example: an item whose enabler fails is drawn at 38% opacity and its view is
			// disabled. The item's own enabled flag is not used here.
			boolean enabled = item.isEnabledByChecker();

			itemView.setAlpha(enabled ? 1F : 0.38F);
			itemView.setEnabled(enabled);
		}

		public void bind(SettingsItem item) {
			this.item = item;
			itemView.setOnClickListener(this);
			// Set even when null, so a long-click listener from an earlier bind does not stay.
			itemView.setOnLongClickListener(item.longClickListener);
			itemView.setTag(this);

			ViewGroup.LayoutParams params = itemView.getLayoutParams();

			// A view not yet laid out in a parent has no params, so new ones are created.
			if (params == null) {
				params = new ViewGroup.LayoutParams(item.width, item.height);
			} else {
				params.width = item.width;
				params.height = item.height;
			}

			// Wrap-content rows get half-margin padding above and below the text and keep the
			// row's own left and right padding.
			if (item.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
				View textContentHolder = itemView.findViewById(R.id.settings_text_container);

				if (textContentHolder != null) {
					int verticalPadding = item.getResources().getDimensionPixelSize(R.dimen.default_margin_half);
					textContentHolder.setPadding(itemView.getPaddingLeft(), verticalPadding, itemView.getPaddingRight(), verticalPadding);
				}
			}

			itemView.setLayoutParams(params);

			TextView ribbon = itemView.findViewById(R.id.ribbon_image_view);

			if (ribbon != null) {
				// getRibbon returns -1 here, so the ribbon shows only for subclasses that return 0
				// or more.
				int ribbonId = item.getRibbon();

				if (ribbonId > -1) {
					ribbon.setVisibility(View.VISIBLE);
					item.ribbonRenderer.applyStyle(ribbon, ribbonId);
				} else {
					ribbon.setVisibility(View.GONE);
				}
			}

			itemView.setOnClickListener(this);

			divider = itemView.findViewById(R.id.settings_divider);

			if (divider != null) {
				divider.setVisibility(item.shouldShowDivider() ? View.VISIBLE : View.GONE);
				ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();

				// The divider starts after the icon's space when there is an icon, else at the
				// left edge. Only FrameLayout and RecyclerView params take the margin.
				int leftMargin = item.icon != null ?
					item.getResources().getDimensionPixelSize(R.dimen.text_with_icon_margin_right) : 0;

				if (layoutParams instanceof FrameLayout.LayoutParams) {
					((FrameLayout.LayoutParams) layoutParams).leftMargin = leftMargin;
				} else if (layoutParams instanceof RecyclerView.LayoutParams) {
					((RecyclerView.LayoutParams) layoutParams).leftMargin = leftMargin;
				}
			}

			updateEnabledState();
		}

		@Override
		public void onClick(View v) {
			// Example: for a checkable row without a click listener, onItemClick returns false and
			// a tap on the row flips the switch. A tap on the switch itself is left to the button,
			// and an item with enabled false is not flipped here.
			BaseItemViewHolder holder = (BaseItemViewHolder) v.getTag();
			if (holder.item != null) {
				boolean handled = holder.item.onItemClick(v);
				if (!handled && holder.item.isCheckable()) {
					if (holder.item.enabled && holder instanceof ItemViewHolder && !(v instanceof CompoundButton)) {
						CompoundButton button = ((ItemViewHolder) holder).switchView;
						button.setChecked(!button.isChecked());
					}
				}
			}
		}

		@Override
		public String toString() {
			return super.toString() + ", class:" + this.getClass().getName() + ", settingsItem:" + (item != null ? item.toString() : "<null>");
		}
	}

	/**
	 * Inner class, so it reads the enclosing item's key, value, store and enabled flag. The value
	 * must be a Boolean and serves as the default when the store has no entry.
	 */
	public class DataCheckedListener extends SupplierCheckedListener implements ItemPredicate {
		@Override
		protected boolean isChecked() {
			boolean defaultValue = (Boolean) getValue();
			return getStore().getBoolean(getKey(), defaultValue);
		}

		/**
		 * The enclosing item's own enabled flag; subclasses add their conditions.
		 */
		protected boolean isEnabled() {
			return enabled;
		}

		/**
		 * Used as an enabler, the item is enabled when isEnabled holds.
		 */
		@Override
		public boolean matches(SettingsItem item) {
			return isEnabled();
		}
	}

	/**
	 * The no-argument constructor leaves the supplier null, so isChecked must then be overridden,
	 * as DataCheckedListener does.
	 */
	public static class SupplierCheckedListener implements CheckedListener {
		private java.util.function.Supplier<Boolean> checkedSupplier;

		public SupplierCheckedListener() {
		}

		public SupplierCheckedListener(java.util.function.Supplier<Boolean> checkedSupplier) {
			this.checkedSupplier = checkedSupplier;
		}

		@Override
		public void onChecked(CompoundButton button) {
			button.setChecked(isChecked());
		}

		protected boolean isChecked() {
			return checkedSupplier.get();
		}
	}

	/**
	 * Result hooks report whether the item handled the result; the base item handles none.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		return false;
	}

	/**
	 * Runs apply for clickable items, then the click listener. Returns true only when a click
	 * listener ran, which tells onClick not to flip the switch.
	 */
	public boolean onItemClick(View v) {
		if (isClickable()) {
			apply();
		}

		if (clickListener != null) {
			clickListener.onClick(v);
		} else {
			return false;
		}

		return true;
	}

	public Activity getActivity() {
		return host.getActivity();
	}

	public String getString(int resId) {
		return host.getString(resId);
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setIconRes(int drawableRes) {
		setIcon(getResources().getDrawable(drawableRes));
	}

	public void setIconBackground(Drawable background) {
		this.iconBackground = background;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public void setActionIcon(Drawable actionIcon) {
		this.actionIcon = actionIcon;
	}

	public void setEndIcon(Drawable endIcon, OnClickListener clickListener) {
		this.endIcon = endIcon;
		this.endIconClickListener = clickListener;
	}

	public void setIconClickListener(OnClickListener iconClickListener) {
		this.iconClickListener = iconClickListener;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setSwitchController(SettingsSwitch.TouchController switchController) {
		this.switchController = switchController;
	}

	public void addListener(ItemListener listener) {
		if (listeners == null) {
			listeners = new HashSet<>();
		}

		listeners.add(listener);
	}

	public void setEnabler(ItemPredicate enabler) {
		this.enabler = enabler;
	}

	public void setCheckedListener(CheckedListener listener) {
		this.checkedListener = listener;
	}

	public void setParent(SettingsItem parent) {
		this.parent = parent;
	}

	public SettingsItem getParent() {
		return parent;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public void setSummary(CharSequence summary) {
		this.summary = summary;
	}

	public void setTitleRes(int titleResId) {
		setTitle(getResources().getString(titleResId));
	}

	public void setGroupLabelRes(int groupLabelResId) {
		groupLabel = getResources().getString(groupLabelResId);
		// A label equal to a non-empty title is rejected, so the check only applies when the title
		// was set first; with no title yet, any label passes.
		if (!TextUtils.isEmpty(title) && groupLabel.equals(title)) {
			throw new IllegalArgumentException("Same title and groupLabel for " + title + ". No need for a groupLabel in this case.");
		}
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	public void setSummaryRes(int summaryResId) {
		setSummary(getResources().getString(summaryResId));
	}

	public Drawable getIcon() {
		return icon;
	}

	public Resources getResources() {
		return host.getResources();
	}

	public CharSequence getGroupLabel() {
		return groupLabel;
	}

	public CharSequence getSummaryText() {
		return summaryProvider != null ? summaryProvider.provideSummary(this) : summary;
	}

	public CharSequence getTitle() {
		return this.title;
	}

	public Object getPayload() {
		return this.payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * True when there is no enabler; otherwise the enabler decides for this item.
	 */
	public boolean isEnabledByChecker() {
		return this.enabler == null || this.enabler.matches(this);
	}

	public long getId() {
		return this.id;
	}

	public int getLayoutRes() {
		return this.layoutRes;
	}

	public void notifyListeners() {
		if (listeners != null && !listeners.isEmpty()) {
			for (ItemListener tempListener : listeners) {
				tempListener.onItemChanged(this);
			}
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "/" + getTitle();
	}

	/**
	 * Runs on every click of a clickable item but acts only while bindPending is set. It resets
	 * the action icon color, drops the key from keyRegistry and redraws once.
	 */
	public void apply() {
		if (bindPending) {
			color = summaryColor;

			keyRegistry.remove(key);
			// The pending mark is shown once; the row is redrawn without it.
			bindPending = false;
			requestUpdate();
		}
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
		// keyRegistry must be set before a key is given.
		keyRegistry.add(key);
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The checked state is not passed on; listeners receive only the item.
	 */
	protected void dispatchChanged(boolean isChecked) {
		notifyListeners();
	}

	public SettingsStore getStore() {
		return host.getSettingsStore();
	}

	public SettingsHost getHost() {
		return host;
	}

	/**
	 * -1 means no ribbon; subclasses return an id that ribbonRenderer styles.
	 */
	public int getRibbon() {
		return -1;
	}

	public void onRemoved() {
	}

	/**
	 * A row of the list starts being dragged: this row shows itself again.
	 */
	public void onDrag(View draggedView) {
		requestUpdate();
	}

	/**
	 * The host hears about this item, then its parent, then each ancestor in turn up to a
	 * top-level item.
	 */
	public void requestUpdate() {
		host.onItemChanged(this);

		if (this.parent != null) {
			this.parent.requestUpdate();
		}
	}

	// Walks up the view hierarchy to the nearest view bound to a settings item.
	public static androidx.core.util.Pair<SettingsItem, View> findParentItem(View v) {

		// Starts from v's parent, so v's own tag is never checked; returns null when the chain
		// ends without a holder tag.
		while (true) {
			ViewParent parent = v.getParent();

			if (parent == null) {
				return null;
			}

			v = (View) parent;

			if (v.getTag() instanceof BaseItemViewHolder) {
				BaseItemViewHolder holder = (BaseItemViewHolder) v.getTag();
				return new androidx.core.util.Pair<>(holder.item, v);
			}

			// Stops before a parent that is not a View, so the next step's cast cannot fail.
			if (!(v.getParent() instanceof View)) {
				return null;
			}
		}
	}

	public void refresh() {
		// Rebinds every row through the adapter; needs a recycler view that has an adapter.
		host.getRecyclerView().getAdapter().notifyDataSetChanged();
	}

	protected boolean isClickable() {
		return this.clickable;
	}

	public boolean isCheckable() {
		return checkable;
	}

	// Top-level items show a divider unless they directly follow a group title.
	public boolean shouldShowDivider() {
		if (parent != null) {
			return false;
		}

		ItemList itemList = getHost().getItemList();

		if (itemList == null) {
			return false;
		}

		// An index of 0 or less skips the look-back, so the first row shows a divider.
		int index = itemList.indexOf(this);

		if (index > 0) {
			SettingsItem previousItem = itemList.getItem(index - 1);

			if (previousItem != null) {
				if (previousItem instanceof SettingsGroupTitle) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Each setter writes straight into the item and returns the builder. build runs onBindPrepare
	 * and returns that same item, so calling build twice prepares one object twice.
	 */
	public static class SettingsItemBuilder {
		protected SettingsItem item;

		public SettingsItemBuilder(SettingsItem item) {
			this.item = item;
		}

		public SettingsItemBuilder(SettingsHost host) {
			this.item = new SettingsItem(host);
		}

		public SettingsItemBuilder(SettingsHost host, Class itemClass, int layoutRes) {
			item = new SettingsItem(host, itemClass, layoutRes);
		}

		public SettingsItem build() {
			item.onBindPrepare();
			return item;
		}

		public SettingsItemBuilder setEnabler(ItemPredicate enabler) {
			item.setEnabler(enabler);
			return this;
		}

		public SettingsItemBuilder setCheckable(boolean checkable) {
			item.setCheckable(checkable);
			return this;
		}

		public SettingsItemBuilder setPayload(Object payload) {
			item.setPayload(payload);
			return this;
		}

		public SettingsItemBuilder setHighlightEnabled(boolean highlightEnabled) {
			item.highlightEnabled = highlightEnabled;
			return this;
		}

		public SettingsItemBuilder setHeight(int height) {
			item.setHeight(height);
			return this;
		}

		public SettingsItemBuilder setCheckedSupplier(java.util.function.Supplier<Boolean> checkedSupplier) {
			// Replaces the store-backed default listener, so onCheckedChanged no longer writes
			// this row's switch changes to the store.
			setCheckedListener(new SupplierCheckedListener(checkedSupplier));
			return this;
		}

		public SettingsItemBuilder setCheckedListener(CheckedListener checkedListener) {
			item.setCheckedListener(checkedListener);
			return this;
		}

		public SettingsItemBuilder setKey(String key) {
			item.setKey(key);
			return this;
		}

		public SettingsItemBuilder setIcon(Drawable icon) {
			item.setIcon(icon);
			return this;
		}

		public SettingsItemBuilder setIconBackground(Drawable background) {
			item.setIconBackground(background);
			return this;
		}

		public SettingsItemBuilder setFlagged(boolean flagged) {
			item.setFlagged(flagged);
			return this;
		}

		public SettingsItemBuilder setHighlightColor(Integer highlightColor) {
			item.highlightColor = highlightColor;
			return this;
		}

		public SettingsItemBuilder setActionIcon(Drawable icon) {
			item.setActionIcon(icon);
			return this;
		}

		public SettingsItemBuilder setEndIcon(Drawable endIcon, OnClickListener clickListener) {
			item.setEndIcon(endIcon, clickListener);
			return this;
		}

		public SettingsItemBuilder setIconClickListener(OnClickListener clickListener) {
			item.setIconClickListener(clickListener);
			return this;
		}

		public SettingsItemBuilder setIconRes(int iconRes) {
			item.setIconRes(iconRes);
			return this;
		}

		public SettingsItemBuilder setTitle(CharSequence title) {
			item.setTitle(title);
			return this;
		}

		public SettingsItemBuilder setTitleRes(int titleRes) {
			item.setTitleRes(titleRes);
			return this;
		}

		public SettingsItemBuilder setSummary(CharSequence summary) {
			item.setSummary(summary);
			return this;
		}

		public SettingsItemBuilder setSummaryRes(int summaryRes) {
			item.setSummaryRes(summaryRes);
			return this;
		}

		public SettingsItemBuilder setGroupLabelRes(int groupRes) {
			item.setGroupLabelRes(groupRes);
			return this;
		}

		public SettingsItemBuilder setClickListener(OnClickListener listener) {
			item.setClickListener(listener);
			return this;
		}

		public SettingsItemBuilder addListener(ItemListener listener) {
			item.addListener(listener);
			return this;
		}

		public SettingsItemBuilder setLayoutRes(int layoutRes) {
			// Keeps the item's holder class and changes only its layout, which gives it a new view
			// type.
			item.updateLayoutRes(layoutRes);
			return this;
		}

		public Resources getResources() {
			return item.getResources();
		}

		public SettingsItemBuilder setValue(Object value) {
			item.setValue(value);
			return this;
		}
	}
}
