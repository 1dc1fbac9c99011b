package com.belrero.weatherwidget.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reads the last location the device knows, for the weather's place.
 */
public final class LocationUtil {

    private LocationUtil() {
    }

    /**
     * Tells the listener the most recent known location of any provider, or null when none is
     * known or the location permission is missing.
     */
    public static void getLastLocation(Activity activity, OnSuccessListener<Location> listener) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    // Without the permission no location is known.
                }
            }
        }
        listener.onSuccess(best);
    }
}
