/*
 * An accessibility service that ignores accessibility events and uses start intents as commands.
 * It maps the "cmd" extra to a system global action (notifications, quick settings, recents or
 * lock screen). If the action reports failure, it broadcasts a request for an enable-accessibility
 * snackbar. Unknown or missing commands do nothing.
 */
package com.belrero;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import flavor.FlavorConfig;

public class MainAccessibilityService extends AccessibilityService {
    /**
     * The action name starts with the application id, so it is specific to this build flavour.
     */
    public static final String SHOW_SNACKBAR_ACTION = FlavorConfig.applicationId() + ".show_enable_accessibility_snackbar";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Nothing to do here
    }

    @Override
    public void onInterrupt() {
        // Nothing to do here
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system can pass on a restart, is treated as no command.
        String command = intent != null ? intent.getStringExtra("cmd") : null;
        if (command != null) {
            // An unrecognised command leaves this null, so nothing is performed and no broadcast
            // is sent.
            Integer action = null;
            switch (command) {
                case "openNotifs":
                    action = GLOBAL_ACTION_NOTIFICATIONS;
                    break;
                case "openQuickSettings":
                    action = GLOBAL_ACTION_QUICK_SETTINGS;
                    break;
                case "openRecents":
                    action = GLOBAL_ACTION_RECENTS;
                    break;
                case "lockScreen":
                    action = GLOBAL_ACTION_LOCK_SCREEN;
                    break;
            }
            if (action != null) {
                // performGlobalAction returns false when the system did not carry out the action.
                // Only in that case is the snackbar requested.
                if (!performGlobalAction(action)) {
                    sendSnackbarBroadcast();
                }
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service with a null intent after
        // it has been killed.
        return START_NOT_STICKY;
    }

    void sendSnackbarBroadcast() {
        Intent intent = new Intent();
        intent.setAction(SHOW_SNACKBAR_ACTION);
        try {
            // Any exception from sending is swallowed, so a failed notice never breaks
            // onStartCommand.
            sendBroadcast(intent);
        } catch (Exception ex) {
            // Nevermind
        }
    }

}
