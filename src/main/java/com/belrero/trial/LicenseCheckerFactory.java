/*
 * Builds the licence checker for the trial code; it returns a PlayLicenseChecker whatever the flag
 * argument is.
 */
package com.belrero.trial;

import android.content.Context;

public class LicenseCheckerFactory {
    static LicenseChecker create(Context context, LicenseChecker.Callback callback, Boolean flag) {
        return new PlayLicenseChecker(context, callback);
    }
}
