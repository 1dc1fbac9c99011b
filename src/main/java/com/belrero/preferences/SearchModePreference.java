/*
 * Radio-style row for picking a search mode, where each row carries a mode number and an optional
 * list of icon options shown under it. The selection is stored as the mode number in string form
 * under the row's key, and a row is checked when the stored number equals its own. A click stores
 * and commits its mode and, for mode 27, also opens the search engine settings. The binder lays
 * the row out differently with and without options and shows the summary only on mode 27 rows.
 */
package com.belrero.preferences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrero.SearchEngineSettingsActivity;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.Collections;
import java.util.List;

public class SearchModePreference extends SettingsItem {

    public static class Option {
        public final int label;
        public final int iconRes;

        public Option(final int label, final int iconRes) {

            this.label = label;
            this.iconRes = iconRes;
        }
    }

    /**
     * Set by Builder.setMode; a row that never calls it acts as mode 0.
     */
    private int selectedMode = 0;

    /**
     * Empty by default, which gives the fixed-height layout without an option list in bind.
     */
    private List<Option> options = Collections.emptyList();

    SearchModePreference(SettingsHost settingsHost) {
        super(settingsHost, Binder.class, LayoutIds.view_settings_item_search_mode);
    }


    public boolean isSelected() {
        // parseInt throws NumberFormatException unless the stored string, or the item's value when
        // nothing is stored, is a decimal integer, so the key must hold only values in the form
        // onItemClick writes.
        int current = Integer.parseInt(host.getSettingsStore().getString(getKey(), (String) getValue()));

        return selectedMode == current;
    }

    @Override
    public boolean onItemClick(View anchor) {
        // The mode is stored as a decimal string, the form isSelected parses back.
        getStore().putString(getKey(), String.valueOf(selectedMode));
        host.getSettingsCommitter().commit();

        // Mode 27 has its own search engine settings screen
        if (selectedMode == 27) {
            SearchEngineSettingsActivity.launch((Context) host.getActivity());
        }

        return true;
    }

    static class Binder extends ItemViewHolder {
        Binder(View itemView) {
            super(itemView);
            checkView = itemView.findViewById(ViewIds.settings_radio_button);
            stateView = itemView.findViewById(ViewIds.settings_item_summary);
            ribbonView = itemView.findViewById(ViewIds.ribbon_image_view);

        }

        private CompoundButton checkView;
        private TextView stateView;
        private TextView ribbonView;

        @Override
        public void bind(SettingsItem item) {
            SearchModePreference preference = (SearchModePreference) item;

            List<Option> options = preference.options;
            // Without options the row keeps the standard item height; with options it wraps its
            // content so the option list fits.
            preference.setHeight(options.isEmpty() ? preference.getResources().getDimensionPixelSize(DimenRes.settings_item_height) : ViewGroup.LayoutParams.WRAP_CONTENT);

            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) checkView.getLayoutParams();
            // With options the radio button aligns to the top of the taller row instead of being
            // centered.
            lp.gravity = options.isEmpty() ? Gravity.CENTER_VERTICAL : Gravity.TOP;
            checkView.setLayoutParams(lp);

            // The summary view is shown only on mode 27 rows.
            stateView.setVisibility(preference.selectedMode == 27 ?
                    View.VISIBLE : View.GONE);

            super.bind(item);

            // getRibbon returns -1 when there is no ribbon, and the ribbon text is set only
            // otherwise.
            if (preference.getRibbon() != -1) {
                ribbonView.setText(StringResources.year_2019);
            }

            checkView.setChecked(preference.isSelected());

            ViewGroup optionLayout = itemView.findViewById(ViewIds.search_items);
            optionLayout.setVisibility(!options.isEmpty() ? View.VISIBLE : View.GONE);
            // Children of the layout act as fixed slots: child i shows option i, and children past
            // options.size() are hidden. For example, with 2 options and 4 children, children 2
            // and 3 are gone.
            for (int i = 0; i < optionLayout.getChildCount(); i++) {
                TextView label = (TextView) optionLayout.getChildAt(i);
                if (i < options.size()) {
                    Option option = options.get(i);
                    label.setText(option.label);

                    // mutate() gives this drawable its own state, so the black tint does not
                    // spread to other uses of the same resource.
                    final Drawable icon = itemView.getContext().getDrawable(option.iconRes);
                    // A missing icon leaves the label's current compound drawable in place.
                    if (icon != null) {
                        icon.mutate().setTint(Color.BLACK);
                        label.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                    }

                    label.setVisibility(View.VISIBLE);
                } else {
                    label.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class Builder extends SettingsItemBuilder {
        public Builder(SettingsHost settingsHost) {
            super(new SearchModePreference(settingsHost));
            // Every row built here shares the key "search_mode_tmp"; the mode set by setMode tells
            // the rows apart.
            setKey("search_mode_tmp");
        }

        /**
         * The search action this row stands for (an index into TriggerAction.ACTIONS, such as 15,
         * 16 or 27), and its label.
         */
        public Builder setMode(int mode, int labelRes) {
            ((SearchModePreference) item).selectedMode = mode;
            setTitleRes(labelRes);
            return this;
        }

        /**
         * The icon options listed under the row.
         */
        public Builder setOptions(List<Option> options) {
            ((SearchModePreference) item).options = options;
            return this;
        }
    }
}
