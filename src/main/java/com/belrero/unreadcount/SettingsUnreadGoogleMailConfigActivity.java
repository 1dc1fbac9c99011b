package com.belrero.unreadcount;

import com.belrero.SettingsBaseActivity;
import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsItem;

import app.permissions.PermissionChecker;

import java.util.ArrayList;

/**
 * Settings screen for the Gmail unread counts. Its members are set by
 * SettingsUnreadGoogleMailConfigActivityInjector.
 */
public class SettingsUnreadGoogleMailConfigActivity extends SettingsBaseActivity {

    UnreadCountConfig unreadCountConfig;
    UnreadCountManager unreadCountManager;
    PermissionChecker permissionChecker;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_unread_google_mail_config_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
    }
}
