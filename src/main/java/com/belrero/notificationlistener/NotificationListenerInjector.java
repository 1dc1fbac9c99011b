package com.belrero.notificationlistener;

import android.content.Context;

import com.belrero.injection.RocketInjector;

/**
 * The notification listener's part of the app's component.
 */
public final class NotificationListenerInjector {

    private NotificationListenerInjector() {
    }

    public interface Component {
        NotificationServiceManager notificationServiceManager();
    }

    public static Component getComponent(Context context) {
        return RocketInjector.getComponent(context)::getNotificationServiceManager;
    }
}
