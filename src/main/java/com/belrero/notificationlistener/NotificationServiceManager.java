package com.belrero.notificationlistener;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

/**
 * Looks after the notification listener that unread counts read from.
 */
public class NotificationServiceManager {

    private final Context context;

    public NotificationServiceManager(Context context) {
        this.context = context;
    }

    /** Asks the system to rebind the listener, when the app has one. */
    public void tryAndTriggerServiceRestart() {
        try {
            NotificationListenerService.requestRebind(new ComponentName(context, "com.belrero.notificationlistener.NotificationService"));
        } catch (RuntimeException e) {
            // No listener is declared for this program.
        }
    }
}
