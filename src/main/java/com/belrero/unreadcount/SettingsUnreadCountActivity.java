package com.belrero.unreadcount;

import com.belrero.SettingsBaseActivity;
import com.belrero.injection.StringResources;
import com.belrero.notificationlistener.NotificationServiceManager;
import com.belrero.util.PressFeedbackFactory;
import com.pellevan.settings.SettingsItem;

import app.permissions.PermissionChecker;

import java.util.ArrayList;

/**
 * Unread-count settings screen. Its members are set by SettingsUnreadCountActivityInjector.
 */
public class SettingsUnreadCountActivity extends SettingsBaseActivity {

    UnreadCountManager unreadCountManager;
    UnreadCountConfig unreadCountConfig;
    PermissionChecker permissionChecker;
    NotificationServiceManager notificationServiceManager;
    PressFeedbackFactory pressFeedbackFactory;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_unread_count_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
    }
}
