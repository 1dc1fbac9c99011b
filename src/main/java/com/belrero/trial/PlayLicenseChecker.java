package com.belrero.trial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.device.flags.Constants;
import e.e.a.b.a.a;
import e.e.a.b.a.c_2;
import e.e.a.b.a.d_2;
import e.e.a.b.a.k_2;

class PlayLicenseChecker extends LicenseChecker {
    private LicenseChecker.Callback callback;
    private c_2 checker;
    private d_2 resultListener;
    private static final byte[] salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @SuppressLint("HardwareIds")
    PlayLicenseChecker(Context context, LicenseChecker.Callback callback) {
        this.callback = callback;

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        resultListener = new ResultListener();
        checker = new c_2(
                context,
                new k_2(context, new a(
                        salt,
                        Constants.getPackageName(),
                        androidId
                )),
                "YOUR_BASE64_PUBLIC_KEY");
    }

    @Override
    public void check() {
        checker.a(resultListener);
    }

    private class ResultListener implements d_2 {
        @Override
        public void a(int errorCode) {
            Log.w("Billing", "applicationError(): " + errorCode);
            callback.onError(errorCode);
        }

        @Override
        public void b(int reason) {
            Log.d("Billing", "allow(): " + reason);
            callback.onAllowed();
        }

        @Override
        public void c(int reason) {
            Log.d("Billing", "dontAllow(): " + reason);
            callback.onDenied(reason == 291);
        }
    }
}
