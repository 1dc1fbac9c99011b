package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the Play licensing library's checker (the library is not served by any registry,
 * and its licence server can't be reached from here). It always refuses: every check answers
 * dontAllow with Policy.NOT_LICENSED.
 */
public class LicenseChecker {
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }
}
