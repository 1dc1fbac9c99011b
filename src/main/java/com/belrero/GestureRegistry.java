package com.belrero;

import com.belrero.features.FeatureFlags;

public class GestureRegistry implements FeatureFlags.FlagsMarker {
    public void setGesture(int gesture, TriggerAction action) { throw null; }

    public TriggerAction getGesture(int gesture) { throw null; }

    public void clearGestures() { throw null; }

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
