package com.belrero.preferences;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.unreadcount.SettingsUnreadCountActivity;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

/**
 * Row that opens the unread-count settings.
 */
public class UnreadCountPreference extends SettingsItem {

    public UnreadCountPreference(SettingsHost host) {
        super(host);
        setTitleRes(StringResources.preference_unread_count_title);
        setClickListener(v -> getActivity().startActivity(new Intent(getActivity(), SettingsUnreadCountActivity.class)));
    }
}
