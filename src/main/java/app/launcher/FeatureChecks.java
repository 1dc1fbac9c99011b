/*
 * Reports feature support; isSupported returns false for every context.
 */
package app.launcher;

import android.content.Context;

public class FeatureChecks {

    public static boolean isSupported(Context context) {
        return false;
    }
}
