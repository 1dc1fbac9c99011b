/*
 * Tracks a licence state code for this device, saves it encrypted in shared preferences, and tells
 * weakly held listeners about licence results. The constructor restores the saved state,
 * defaulting to 97, using a prefix derived from ANDROID_ID. refresh either starts a check through
 * a lazily created checker or, when the state is 98 and no retry is asked, reports allowed at
 * once. Checker callbacks move the state to 98 on allow or to 99 on denial or error, saving it
 * before listeners are notified.
 */
package com.belrero.trial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belrero.adaptiveiconpack.application.AppComponents;

public class TrialManager {
    private final Context context;
    /**
     * 97 before any licence result, 98 after an allow, 99 after a denial or error.
     */
    private int state;
    private SharedPreferences prefs;
    /**
     * Held weakly so this manager does not keep listeners alive; cleared entries are pruned before
     * each notification.
     */
    private List<WeakReference<TrialListener>> listeners;
    private LicenseChecker checker;
    private final LicenseChecker.Callback checkerCallback = new LicenseChecker.Callback() {
        @Override
        public void onAllowed() {
            notifyAllowed();
        }

        @Override
        public void onError(int error) {
            // An error is handled like a denial without package replacement.
            notifyListeners(false);
        }

        @Override
        public void onDenied(boolean packageReplaced) {
            notifyListeners(packageReplaced);
        }
    };
    private final String androidId;

    @SuppressLint("HardwareIds")
    public TrialManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
        prefs = AppComponents.get(context).getPreferences();
        androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        String encryptionKey = getKey();
        // Starting at 97 means saveState writes only when the stored value differs or the stored
        // version is older than trialVersion. On a fresh install there is no "dfsf" entry, so 97
        // comes back; readStoredVersion returns 0, which is below 1, and state 97, time -1 and
        // version 1 are written.
        state = 97;
        saveState(PrefsCipher.getEncryptedInt(prefs, "dfsf", state, encryptionKey));
    }

    private LicenseChecker getChecker() {
        if (checker == null) {
            // Created on the first refresh that needs a check, with a null flag.
            checker = LicenseCheckerFactory.create(context, checkerCallback, null);
        }
        return checker;
    }

    private void notifyListeners(boolean packageReplaced) {
        saveState(99);
        // Pruning first drops garbage-collected listeners before get() is called on each one.
        pruneListeners();

        for (WeakReference<TrialListener> listener : listeners) {
            listener.get().onStateChanged(packageReplaced);
        }
    }

    private int readStoredVersion() {
        try {
            // Returns 0 when no version is stored and -1 if reading throws; both are below
            // trialVersion, which forces saveState to rewrite.
            return PrefsCipher.getEncryptedInt(prefs, "asdf", 0, getKey());
        } catch (Exception e) {
            return -1;
        }
    }

    private String getKey() {
        // Tying the prefix to ANDROID_ID makes values read on a device with a different id fail
        // the prefix check and fall back to defaults.
        return androidId + "-<:/>";
    }

    private void notifyAllowed() {
        saveState(98);
        pruneListeners();

        for (WeakReference<TrialListener> listener : listeners) {
            listener.get().onAllowed();
        }
    }

    private void pruneListeners() {
        Iterator<WeakReference<TrialListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<TrialListener> listener = iterator.next();
            if (listener == null || listener.get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Raising this forces saveState to rewrite all three entries on its next call, even when the
     * state is unchanged.
     */
    protected static int trialVersion = 1;
    void saveState(int state) {
        if (this.state != state || readStoredVersion() < trialVersion) {
            this.state = state;
            String encryptedState = PrefsCipher.encryptInt(this.state, getKey());
            // A timestamp is stored only for state 98; other states store -1.
            String encryptedTime = PrefsCipher.encryptLong(this.state == 98 ? System.currentTimeMillis() : -1, getKey());
            String encryptedVersion = PrefsCipher.encryptInt(trialVersion, getKey());

            try {
                // The three entries go out in one apply; any exception is swallowed, and the
                // in-memory state has already been updated.
                prefs.edit()
                        .putString("dfsf", encryptedState)
                        .putString("fdfvt", encryptedTime)
                        .putString("asdf", encryptedVersion)
                        .apply();
            } catch (Exception ignored) {
            }
        }
    }

    public void addListener(TrialListener listener) {
        // Removing first keeps a listener from being registered twice.
        removeListener(listener);
        listeners.add(new WeakReference<>(listener));
    }

    public void refresh(boolean retry) {
        // For state 98, a non-retry refresh skips the licence check and reports allowed from the
        // saved result.
        if (retry || state == 97 || state == 99) {
            getChecker().check();
        } else {
            notifyAllowed();
        }
    }

    public boolean isPurchaseVerified() {
        return state == 98;
    }

    /** Null while the licence is unchecked (97), else whether it was allowed (98). */
    public Boolean isVerified() {
        return state == 97 ? null : state == 98;
    }

    public void removeListener(TrialListener listener) {
        pruneListeners();
        Iterator<WeakReference<TrialListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<TrialListener> weakReference = iterator.next();
            // Listeners are matched by identity, not by equals.
            if (weakReference.get() != null && weakReference.get() == listener) {
                iterator.remove();
            }
        }
    }
}
