/*
 * Settings row for one theme color slot that shows a swatch icon and a color name and opens the
 * color picker on click. Binding resolves the slot's color, or the quick-theme drawer slot's color
 * while that toggle is on, and maps the automatic and highlight-placeholder values to real colors
 * before drawing a swatch or a fallback icon. A click launches the picker after the host's delay
 * with request code 5522, and a matching OK result refreshes the row. The summary uses a hex label
 * for a non-transparent custom color, then a palette name, then fallback labels, and background
 * slots add a transparency phrase.
 */
package com.belrero.preferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.palette.ColorSlot;
import app.palette.ColorPalette;
import app.palette.ColorUtils;
import app.palette.ThemeSettings;
import app.settings.ThemeAppearanceSource;

import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.ColorResources;
import com.belrero.injection.LayoutIds;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.util.DividerDrawableCache;
import com.belrero.util.DelayedRunner;
import com.belrero.SettingsDefaults;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.squareup.phrase.Phrase;

import androidx.core.content.ContextCompat;

public class ThemeColorPreference extends SettingsItem {
    public static class Builder extends SettingsItemBuilder {
        public Builder(final SettingsHost settingsHost, ColorSlot colorSlot, final int titleId, final boolean showAuto, final boolean showTransparencyOption, boolean quickThemeEnabled) {
            // All setup happens in the constructor; the setters below only adjust the picker
            // config or the summary afterwards.
            super(new ThemeColorPreference(settingsHost, colorSlot, titleId, showAuto, showTransparencyOption, quickThemeEnabled));
        }

        public Builder setSearchMode(SettingsDefaults.SearchBarType searchMode) {
            ((ThemeColorPreference) item).pickerState.setSearchMode(searchMode);
            return this;
        }

        /**
         * With false the row shows only its title, without the color name.
         */
        public Builder setSummaryVisible(boolean visible) {
            ((ThemeColorPreference) item).summaryVisible = visible;
            return this;
        }

        public Builder setQuickThemeEnabled(boolean isEnabled) {
            ((ThemeColorPreference) item).pickerState.setQuickThemeEnabled(isEnabled);
            return this;
        }

        @Override
        public SettingsItem build() {
            return item;
        }
    }

    static class Binder extends ItemViewHolder {
        Binder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SettingsItem item) {
            ThemeColorPreference colorPreference = (ThemeColorPreference) item;

            // Uses the drawer slot's color while quick theme is on, so the swatch matches what the
            // drawer shows.
            int color = colorPreference.resolveColor();
            final Drawable drawable;
            // 0 stands for the automatic color, 0x01000000 for the highlight placeholder
            if (color == 0) {
                color = colorPreference.colorResolver.resolveColor(
                        colorPreference.colorResolver.isCustomEnabled(),
                        colorPreference.themeProvider.getThemeAppearance(),
                        colorPreference.colorSlot);
            } else if (color == 16777216) {
                color = ContextCompat.getColor(colorPreference.getActivity(), ColorResources.icon_highlight_placeholder);
            }

            // If the color is still 0 after resolving the theme, the row shows a fixed drawable
            // instead of a swatch.
            drawable = color != 0 ? colorPreference.dividerDrawables.getDividerDrawable(color) : colorPreference.getResources().getDrawable(DrawableIds.ic_not_interested_grey600_48dp);


            // The icon and highlight flag are set on the item before super.bind runs.
            colorPreference.setIcon(drawable);
            colorPreference.highlightEnabled = false;

            super.bind(item);
        }
    }

    /**
     * Filled by the inject call in the constructor; gives slot colors, opacities and names.
     */
    ThemeSettings colorResolver;

    /**
     * Turns a slot color and alpha into a display name for the summary.
     */
    ColorPalette colorNamer;

    /**
     * Runs the picker launch after the host's delay.
     */
    DelayedRunner activityLauncher;

    /**
     * Supplies the swatch drawable for a given color.
     */
    DividerDrawableCache dividerDrawables;

    /**
     * Gives the theme appearance used when an automatic color is resolved.
     */
    ThemeAppearanceSource themeProvider;

    ColorSlot colorSlot;
    /**
     * Picker launch settings; when drawerPreference is not null, it names the quick-theme toggle
     * and the slot used while that toggle is on.
     */
    ThemeColorPickerActivity.PickerConfig pickerState;
    boolean summaryVisible = true;

    ThemeColorPreference(SettingsHost settingsHost, ColorSlot slot, final int titleId, final boolean showAuto, final boolean showTransparencyOption, boolean quickThemeEnabled) {
        super(settingsHost, ThemeColorPreference.Binder.class, LayoutIds.view_settings_item);
        // Injection runs first because resolveColor, the summary and the binder all read the
        // injected fields.
        RocketInjector.getComponent(settingsHost)
                .inject(this);

        colorSlot = slot;
        pickerState = ThemeColorPickerActivity.PickerConfig.create(
                colorSlot,
                getString(titleId),
                showAuto,
                showTransparencyOption,
                quickThemeEnabled
        );
        setTitleRes(titleId);
    }

    private int resolveColor() {
        return  colorResolver.getSlotColor(isQuickThemeActive() ? pickerState.drawerPreference.key : colorSlot);
    }

    private String transparencySummary() {
        int alpha = colorResolver.getSlotOpacity(colorSlot);

        // Alpha from 0 to 255 becomes a transparency percentage: 255 gives 0 (none), 0 gives 100
        // (full), and 128 gives round(100 - 50.2) = 50.
        int transparency = Math.round(100 - ((alpha / 255f) * 100));

        if (transparency == 0) {
            return getString(StringResources.transparency_none);
        }

        if (transparency == 100) {
            return getString(StringResources.transparency_full);
        }

        // Any other percentage fills the transparency_percent placeholder in the formatted string.
        return Phrase.from(getString(StringResources.transparency_percent))
                .put("transparency_percent", transparency)
                .format()
                .toString();
    }

    private boolean isQuickThemeActive() {
        // The toggle's stored boolean is read, with the toggle's own default when it has never
        // been written.
        return pickerState.drawerPreference != null && host.getSettingsStore().getBoolean(pickerState.drawerPreference.preferenceKey, pickerState.drawerPreference.enabled);
    }

    @SuppressLint("SwitchIntDef")
    private String colorLabel(ColorSlot slot) {

        // While quick theme is on, the label is the toggle's title rather than the slot name.
        if (isQuickThemeActive()) return getString(pickerState.drawerPreference.titleResId);

        final String label = colorResolver.getSlotName(slot);
        return label;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the picker result from onItemClick with RESULT_OK causes a refresh; false is
        // returned in every case.
        if (requestCode == 5522 && resultCode == Activity.RESULT_OK) {
            refresh();
        }

        return false;
    }

    @Override
    public boolean onItemClick(View anchor) {
        final Activity activity = getActivity();
        // The intent is built inside the delayed runnable, so it uses pickerState as it stands
        // when the delay ends.
        activityLauncher.runDelayed(activity,
                () -> activity.startActivityForResult(ThemeColorPickerActivity.createIntent(activity, pickerState), 5522),
                host.getDelay());

        return true;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public String getSummaryText() {
        if (!summaryVisible) {
            return null;
        }
        String colorName;

        // The stored slot color and opacity feed the palette lookup and the status bar and toolbar
        // fallback.
        final int customColor = colorResolver.getSlotColor(colorSlot);
        final int customAlpha = colorResolver.getSlotOpacity(colorSlot);

        if (!ColorUtils.isTransparent(colorResolver.getColor(colorSlot))) {
            // Masking with 0xFFFFFF drops the alpha, so 0x80FF8800 prints as #FF8800.
            colorName = String.format("%s: #%06X", getString(StringResources.custom), 0xFFFFFF & colorResolver.getColor(colorSlot));
        }else {
            colorName = colorNamer.findName(colorSlot, customColor, customAlpha);
        }

        if (colorName == null) {
            // Status bar and toolbar fall back to a name found from the color alone; other slots
            // use colorLabel, which accounts for quick theme.
            if (colorSlot == ColorSlot.STATUS_BAR || colorSlot == ColorSlot.TOOLBAR) {
                colorName = colorNamer.resolveName(customColor);
            } else {
                colorName = colorLabel(colorSlot);
            }
        }

        if (colorName == null) {
            // Last resort when no name was found.
            colorName = getString(StringResources.swatch_color_custom);
        }

        // Background slots combine the color name with the transparency phrase; other slots return
        // the name alone.
        if (ColorUtils.isBackgroundSlot((colorSlot))) {
            return Phrase.from(getString(StringResources.preference_summary_quicktheme))
                    .put("color_name", colorName)
                    .put("transparency_summary", transparencySummary())
                    .format().toString();
        }
        return colorName;
    }
}
