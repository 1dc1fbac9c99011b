package com.belrero;

import android.content.SharedPreferences;

import com.belrero.features.FeatureFlags;

/**
 * The action assigned to each gesture, kept in the settings preferences under the gesture's key
 * from SettingsDefaults.gestureKeys as the JSON TriggerAction.toJson writes. A gesture with nothing
 * stored, or with a stored value that no longer parses, has its default action.
 */
public class GestureRegistry implements FeatureFlags.FlagsMarker {

    private static final String KEY_PREFIX = "pref_gesture_";

    private final SharedPreferences prefs;

    public GestureRegistry(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static String prefKey(int gesture) {
        return KEY_PREFIX + SettingsDefaults.gestureKeys[checkGestureId(gesture)];
    }

    public void setGesture(int gesture, TriggerAction action) {
        String json = action != null ? action.toJson() : null;
        if (json == null) {
            prefs.edit().remove(prefKey(gesture)).apply();
        } else {
            prefs.edit().putString(prefKey(gesture), json).apply();
        }
    }

    public TriggerAction getGesture(int gesture) {
        String json = prefs.getString(prefKey(gesture), null);
        if (json != null) {
            try {
                return new TriggerAction(json);
            } catch (Exception e) {
                // Unreadable values fall back to the default below.
            }
        }
        return SettingsDefaults.getDefaultGestureAction(gesture);
    }

    public void clearGestures() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < SettingsDefaults.gestureKeys.length; i++) {
            editor.remove(prefKey(i));
        }
        editor.apply();
    }

    /**
     * Ids below 15 are returned unchanged so the call can be used inline; 15 or above throws.
     */
    public static int checkGestureId(int gestureId) throws IllegalArgumentException
    {
        if (gestureId >= 15)
        {
            throw new IllegalArgumentException("invalid gesture (" + gestureId + ", must be > 0 && < 15");
        }

        return gestureId;
    }
}
