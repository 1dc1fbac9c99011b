/*
 * Wraps an existing SettingsItem so it can appear among settings search results. The wrapped
 * item's own view holder binds it first; then the title, prefixed by its group label, and the
 * summary are redrawn with the first match of the filter marked by Highlighter. Icon size, icon
 * margins and the text container's left margin are set from values the builder reads from
 * dimension resources. On a dark theme the text, icon and switch are also recolored from
 * ThemeSettings. View type and activity results are passed through to the wrapped item.
 */
package com.belrero.settingssearch.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ImageViewCompat;

import app.badge.BadgeImageSpan;
import app.launcher.Preconditions;
import app.palette.ColorUtils;
import app.palette.ThemeSettings;

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.settingssearch.Highlighter;
import com.belrero.settingssearch.SettingsSearchItem;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.util.LinearOffsetCalculator;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.ColoredImageView;

public class HighlightedSettingsItem extends SettingsSearchItem<SettingsItem.BaseItemViewHolder> {
    public final SettingsItem settings;
    private final Highlighter highlighter;
    private final int iconSize;
    private final int margin;
    private final int padding;
    /**
     * Chooses between the ThemeSettings colors and the light panel colors; the builder defaults it
     * to true.
     */
    private final boolean darkTheme;
    private final ImageSpan arrowSpan;
    private final ThemeSettings colors;
    private final LinearOffsetCalculator layoutHelper;

    private HighlightedSettingsItem(SettingsItem settings, int iconSize, int margin, int padding, boolean darkTheme) {
        // The type registered here is not the one the adapter uses, because getViewType below
        // returns the wrapped item's layout.
        super(SettingsItem.BaseItemViewHolder.class, 0);
        Activity activity = settings.getActivity();
        this.settings = settings;
        LauncherComponent component = RocketInjector.getComponent(activity);
        this.highlighter = component.getHighlighter();
        this.colors = component.getThemeSettings();
        this.arrowSpan = createArrowSpan(activity);
        this.layoutHelper = new LinearOffsetCalculator();
        this.iconSize = iconSize;
        this.margin = margin;
        this.padding = padding;
        this.darkTheme = darkTheme;
    }

    private ImageSpan createArrowSpan(Context context) {
        // The cast applies to density before the doubling, so a density of 2.75 gives 2 * 2 = 4
        // pixels.
        int padding = (int) context.getResources().getDisplayMetrics().density * 2;
        Drawable arrow = context.getDrawable(DrawableIds.vic_arrow_forward_grey);
        // checkNotNull stops construction if the drawable resource cannot be loaded.
        Preconditions.checkNotNull(arrow);
        arrow.setTint(getTextColor());
        // An ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        return new BadgeImageSpan(arrow, padding);
    }

    private void applyColors(SettingsItem.ItemViewHolder holder) {
        int textColor = getTextColor();

        if (holder.titleView != null) {
            holder.titleView.setTextColor(textColor);
        }

        if (holder.summaryView != null) {
            holder.summaryView.setTextColor(textColor);
        }

        // bindItem calls this only on a dark theme, so here the flag is true when the theme text
        // color is transparent or neutral; fixed resource colors then replace the theme colors.
        boolean wasHighlightDisabled = !darkTheme || ColorUtils.isTransparentOrNeutral(colors.getTextColor());

        Context context = holder.itemView.getContext();
        int accentColorOnLight = androidx.core.content.ContextCompat.getColor(context, ColorResources.settings_highlight);

        int iconTint = wasHighlightDisabled
            ? accentColorOnLight
            : colors.getPrimaryColor();

        if (holder.iconView != null) {
            // A ColoredImageView takes the tint through its own highlight color; other image views
            // get a tint list.
            if (holder.iconView instanceof ColoredImageView) {
                ((ColoredImageView) holder.iconView).setHighlightColor(iconTint);
            } else {
                ImageViewCompat.setImageTintList(holder.iconView, ColorStateList.valueOf(iconTint));
            }
        }

        if (holder.switchView != null && holder.switchView instanceof SwitchCompat) {
            SwitchCompat switchView = (SwitchCompat) holder.switchView;
            int onColor = wasHighlightDisabled ? accentColorOnLight : colors.getPrimaryColor();
            int offColor = wasHighlightDisabled ? androidx.core.content.ContextCompat.getColor(context, ColorResources.color_primary) : textColor;
            // The checked state comes first because ColorStateList uses the first state set that
            // matches; the empty set matches every other state.
            int[][] thumbStateList = {{android.R.attr.state_checked}, new int[0]};
            int[] thumbColors = {onColor, offColor};
            switchView.setThumbTintList(new ColorStateList(thumbStateList, thumbColors));

            // An alpha of 200 out of 255 makes the track about 78 percent opaque behind the thumb.
            onColor = androidx.core.graphics.ColorUtils.setAlphaComponent(wasHighlightDisabled ? accentColorOnLight : textColor, 200);
            offColor = wasHighlightDisabled ? androidx.core.content.ContextCompat.getColor(context, ColorResources.color_primary_dark) : androidx.core.graphics.ColorUtils.setAlphaComponent(textColor, 200);
            int[][] states = {{android.R.attr.state_checked}, new int[0]};
            int[] colors = {
                    onColor,
                    offColor
            };
            switchView.setTrackTintList(new ColorStateList(states, colors));
        }
    }

    private void highlightTitle(SettingsItem.ItemViewHolder holder, String filter) {
        CharSequence title = settings.getTitle();

        if (title != null) {
            // getGroupLabel must be non-null. Example: group "Dock" and title "Icons" give "Dock
            // Icons", so the filter "k ic" matches across both parts.
            if (settings.getGroupLabel().length() > 0) {
                title = (settings.getGroupLabel() + " " + title);
            }
            if (holder.titleView != null) {
                holder.titleView.setText(highlighter.highlight(title.toString(), filter, Highlighter.MatchMode.SUBSTRING, createStyle(colors)));
            }
        }
    }

    /**
     * Dark themes use the tertiary theme color; light themes use the panel text color resource.
     */
    private int getTextColor() {
        return darkTheme
            ? colors.getTertiaryColor()
            : settings.getResources().getColor(ColorResources.quantum_panel_text_color);
    }

    @Override
    protected CharacterStyle createStyle(ThemeSettings themeSettings) {
        // Dark themes reuse the base class's cached style; light themes build a new span on every
        // call from the textColorHighlight theme attribute.
        if (darkTheme) {
            return super.createStyle(themeSettings);
        } else {
            final Context context = settings.getActivity();
            int color = ThemeAttributesKt.resolveAttributeColorStateList(context, android.R.attr.textColorHighlight)
                .getDefaultColor();
            return new ForegroundColorSpan(color);
        }
    }

    @Override
    public int getViewType() {
        return settings.getLayoutRes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.settings.onActivityResult(requestCode, resultCode, data);
    }

    private void applyIconSize(SettingsItem.ItemViewHolder holder) {
        if (holder.iconView == null) {
            return;
        }

        // The cast requires the icon view's parent to use margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.iconView.getLayoutParams();

        // Values are written only when they differ, and no layout is requested here;
        // applyTextMargin, called next in bindItem, requests one for the row.
        if (lp.height != iconSize || lp.width != iconSize
            || lp.leftMargin != margin || lp.rightMargin != margin) {
            lp.height = lp.width = iconSize;
            lp.leftMargin = lp.rightMargin = margin;
        }
    }

    private void applyTextMargin(SettingsItem.ItemViewHolder holder) {
        View textContainer = holder.itemView.findViewById(ViewIds.settings_text_container);

        if (textContainer == null) {
            return;
        }

        // Example: margin 16, icon 40 and padding 8 give 16 * 2 + 40 + 8 = 80 pixels, the width
        // the icon column takes.
        final int offset = margin * 2 + iconSize + padding;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textContainer.getLayoutParams();
        params.leftMargin = layoutHelper.subtractLeadingOffset(textContainer, offset);

        holder.itemView.requestLayout();
    }

    @Override
    protected void bindItem(String filter, SettingsItem.BaseItemViewHolder holder) {
        // The wrapped item's holder binds first, so the title and summary set below replace the
        // plain text it wrote.
        holder.bind(this.settings);
        if (!(holder instanceof SettingsItem.ItemViewHolder)) {
            return;
        }

        SettingsItem.ItemViewHolder itemHolder = (SettingsItem.ItemViewHolder) holder;

        highlightTitle(itemHolder, filter);

        applyIconSize(itemHolder);
        applyTextMargin(itemHolder);

        CharSequence summary = settings.getSummaryText();
        if (summary != null) {
            if (itemHolder.summaryView != null) {
                itemHolder.summaryView.setText(highlighter.highlight(summary.toString(), filter, Highlighter.MatchMode.SUBSTRING, createStyle(colors)));
            }
        }

        // Light themes keep the colors set by the wrapped holder.
        if (darkTheme) {
            applyColors(itemHolder);
        }
    }

    public static class HighlightedSettingsItemBuilder {
        private SettingsItem settings;
        private boolean arrowVisible;
        private int margin;
        private int padding;
        private int iconSize;
        private Resources resources;
        /**
         * Margin and padding stay 0 unless their setters are called; the icon size always comes
         * from the search overlay icon dimension.
         */
        private boolean darkTheme = true;

        public HighlightedSettingsItemBuilder(SettingsItem settings) {
            this.settings = settings;
            resources = settings.getResources();
            iconSize = resources.getDimensionPixelSize(DimenRes.search_overlay_big_icon_size);
        }

        public HighlightedSettingsItemBuilder setDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public HighlightedSettingsItemBuilder setMarginRes(int resourceId) {
            this.margin = resources.getDimensionPixelSize(resourceId);
            return this;
        }

        public HighlightedSettingsItemBuilder setPaddingRes(int resourceId) {
            this.padding = resources.getDimensionPixelSize(resourceId);
            return this;
        }

        public HighlightedSettingsItemBuilder setArrowVisible(boolean visible) {
            this.arrowVisible = visible;
            return this;
        }

        public HighlightedSettingsItem build() {
            // A row with the arrow shown but no icon gets the generic settings icon; this changes
            // the wrapped item itself.
            if (settings.getIcon() == null && arrowVisible) {
                settings.setIconRes(DrawableIds.vic_settings);
            }

            return new HighlightedSettingsItem(settings, iconSize, margin, padding, darkTheme);
        }
    }
}
