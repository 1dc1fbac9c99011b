/*
 * Abstract licence check whose outcome arrives through Callback as allowed, error or denied.
 */
package com.belrero.trial;

abstract class LicenseChecker {
    abstract void check();

    interface Callback {
        void onAllowed();
        void onError(int error);
        void onDenied(boolean packageReplaced);
    }
}
