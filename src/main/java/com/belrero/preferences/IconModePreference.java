/*
 * A list setting for the icon style in which each option row previews its style on up to four
 * installed apps. The constructor injects the icon loader and settings, then keeps candidate
 * package names that pass the launcher flag check, in array order. When an option row is bound,
 * the chosen packages' icons are drawn in that option's shape into image slots. The summary gains
 * a note while an icon pack is in use.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.DimenRes;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

import com.belrero.icon.IconLoader;
import app.launcher.LauncherUtils;

import java.util.ArrayList;

public class IconModePreference extends ListSettingsItem
{
    IconLoader iconCache;

    AppSettings iconPackManager;

    ArrayList<String> installedPackages = new ArrayList<>();

    /**
     * Checked in this order; the first four that pass become the preview apps, so reordering
     * changes which icons appear.
     */
    static final String[] iconPackCandidates = {
            "com.google.android.youtube",
            "com.google.android.music",
            "com.google.android.apps.maps",
            "com.google.android.talk",
            "com.android.vending",
            "com.google.android.gm",
            "com.google.android.calculator",
            "com.google.android.contacts",
            "com.google.android.apps.docs",
            "com.google.android.apps.messaging",
            "com.google.android.videos",
            "com.google.android.apps.photos",
            "com.google.android.apps.docs.editors.docs",
    };


    public static class Builder extends ListSettingsItem.Builder
    {
        public Builder(SettingsHost host)
        {
            super(new IconModePreference(host));

            ((ListSettingsItem) item).setListKeys(getResources().getStringArray(ArrayRes.preference_icon_style_keys));
            ((ListSettingsItem) item).setListLabels(getResources().getStringArray(ArrayRes.preference_icon_style_labels));
            item.setTitleRes(StringResources.preference_icon_style_title);
            item.setKey("pref_icon_mode");
            item.setValue("normal");
        }
    }

    public IconModePreference(SettingsHost host)
    {
        super(host);

        RocketInjector.getComponent(host).inject(this);

        // Collect up to four installed apps whose icons preview the style
        Activity activity = host.getActivity();
        for (String candidate : iconPackCandidates)
        {
            if (LauncherUtils.isConfigFlagSet(activity, candidate))
            {
                installedPackages.add(candidate);
            }

            // Checked after each add, so the list stops at four, matching the four image slots on
            // each option row.
            if (installedPackages.size() == 4)
            {
                break;
            }
        }
    }

    @Override
    public void onItemBound(View itemView, String item)
    {
        super.onItemBound(itemView, item);

        // Converts the key of the option being bound, not the stored value, so each row shows its
        // own shape.
        int iconShape = SettingsDefaults.iconShapeStyleToIndex(item);

        ArrayList<ImageView> appIcons = new ArrayList<>(4);
        appIcons.add((ImageView) itemView.findViewById(ViewIds.app_icon_1));
        appIcons.add((ImageView) itemView.findViewById(ViewIds.app_icon_2));
        appIcons.add((ImageView) itemView.findViewById(ViewIds.app_icon_3));
        appIcons.add((ImageView) itemView.findViewById(ViewIds.app_icon_4));

        // Only as many slots as found packages are made visible; with two packages, slots 3 and 4
        // keep the visibility the layout gives them.
        for (int i = 0; i < installedPackages.size(); i++)
        {
            ImageView iconView = appIcons.get(i);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageBitmap(iconCache.getIconBitmap(installedPackages.get(i), iconShape));
        }

        int horizontalMargin = getResources().getDimensionPixelSize(DimenRes.settings_icon_pack_item_horizontal_margin);
        View radioButton = itemView.findViewById(ViewIds.radio_button);
        LinearLayout.LayoutParams radioButtonParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        radioButtonParams.rightMargin = horizontalMargin;
        radioButton.setLayoutParams(radioButtonParams);
    }

    @Override
    public String getSummaryText()
    {
        String summary = super.getSummaryText();
        // Whenever any icon pack is set, the note follows the list summary after a blank line.
        if (iconPackManager.getIconPack() != null)
        {
            summary += "\n\n" + getString(StringResources.preference_icon_style_using_icon_pack_note);
        }
        return summary;
    }
}
