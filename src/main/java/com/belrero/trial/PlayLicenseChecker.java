package com.belrero.trial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.device.flags.Constants;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

class PlayLicenseChecker extends LicenseChecker {
    private LicenseChecker.Callback callback;
    private com.google.android.vending.licensing.LicenseChecker checker;
    private LicenseCheckerCallback resultListener;
    private static final byte[] salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @SuppressLint("HardwareIds")
    PlayLicenseChecker(Context context, LicenseChecker.Callback callback) {
        this.callback = callback;

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        resultListener = new ResultListener();
        checker = new com.google.android.vending.licensing.LicenseChecker(
                context,
                new ServerManagedPolicy(context, new AESObfuscator(
                        salt,
                        Constants.getAppId(),
                        androidId
                )),
                "YOUR_BASE64_PUBLIC_KEY");
    }

    @Override
    public void check() {
        // The check is asynchronous: the outcome arrives later on ResultListener, not as a return
        // value.
        checker.checkAccess(resultListener);
    }

    private class ResultListener implements LicenseCheckerCallback {
        @Override
        public void applicationError(int errorCode) {
            Log.w("Billing", "applicationError(): " + errorCode);
            // The error code is passed on to the callback unchanged.
            callback.onError(errorCode);
        }

        @Override
        public void allow(int reason) {
            Log.d("Billing", "allow(): " + reason);
            callback.onAllowed();
        }

        @Override
        public void dontAllow(int reason) {
            Log.d("Billing", "dontAllow(): " + reason);
            // Only a reason of 291 is reported with packageReplaced true; every other denial
            // reason gives false.
            callback.onDenied(reason == 291);
        }
    }
}
