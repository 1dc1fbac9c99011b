package com.belrero.notificationlistener;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener unread counts are read from. isListenerConnected says whether the
 * system has it bound right now.
 */
public class NotificationService extends NotificationListenerService {

    public static volatile boolean isListenerConnected;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        isListenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        isListenerConnected = false;
    }
}
