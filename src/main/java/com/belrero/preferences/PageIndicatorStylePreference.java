/*
 * A list setting for the page indicator style that opens a full-screen single-choice list activity
 * instead of choosing inline. The builder fills the keys, labels, title, key and default, and the
 * constructor runs injection. A click launches the list with the launch data under a fixed request
 * code. onActivityResult returns true only for an OK result on that code whose returned pair has
 * both parts non-empty.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.belrero.ListPreferenceItem;
import com.belrero.SettingsListSingleFullScreenActivity;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

public class PageIndicatorStylePreference extends ActivityLauncherItem
{

    public static class Builder extends ListSettingsItem.Builder
    {

        public Builder(SettingsHost host)
        {
            super(new PageIndicatorStylePreference(host));

            ((ListSettingsItem) item).setListKeys(getResources().getStringArray(ArrayRes.preference_page_indicator_style_keys));
            ((ListSettingsItem) item).setListLabels(getResources().getStringArray(ArrayRes.preference_page_indicator_style_labels));
            item.setTitleRes(StringResources.style);
            item.setKey("pref_page_indicator_style");
            item.setValue(com.belrero.SettingsDefaults.defaultPageIndicatorStyle);
        }
    }


    protected PageIndicatorStylePreference(SettingsHost host)
    {
        super(host);

        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public ListPreferenceItem createLaunchData()
    {
        ListPreferenceItem data = super.createLaunchData();

        data.setIconResId(2);

        return data;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        boolean result = false;

        // 229 must match the request code used in onItemClick; it is the one the list activity's
        // hasValidResult accepts, so the screen also rebinds its rows.
        if (requestCode == 229 && resultCode == Activity.RESULT_OK)
        {
            Pair<String, String> resultPair = SettingsListSingleFullScreenActivity.getResultPair(data);
            // Example: an OK result with the pair ("dots", "") returns false because one side is
            // empty; both must be non-empty.
            if (!(TextUtils.isEmpty(resultPair.first) || TextUtils.isEmpty(resultPair.second)))
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean onItemClick(View v)
    {
        // The launch data comes from createLaunchData, so the icon id set there travels with the
        // intent.
        Intent intent = SettingsListSingleFullScreenActivity.createIntent(host.getActivity(), createLaunchData());
        host.getActivity().startActivityForResult(intent, 229);
        // apply runs right after launching, before any choice comes back.
        apply();

        return true;
    }
}
