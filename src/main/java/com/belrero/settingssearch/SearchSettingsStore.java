/*
 * Settings storage for the search screen. It reads and writes AppSettings and publishes, on a
 * PublishSubject, each write that changes a value or creates a key. Two boolean keys are
 * overridden by the blocked state when read, and writing "pref_hide_desktop_apps" restarts the
 * given Lifecycle. Subscribers see only changes made after they subscribe.
 */
package com.belrero.settingssearch;

import com.belrero.AppSettings;
import com.belrero.PreferenceChange;
import com.belrero.pagestore.Lifecycle;
import com.pellevan.settings.SettingsStore;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SearchSettingsStore implements SettingsStore {
    private AppSettings prefs;
    private Lifecycle settingsProvider;
    private PublishSubject<PreferenceChange<?>> changes;

    /**
     * settingsProvider is restarted whenever "pref_hide_desktop_apps" is written.
     */
    public SearchSettingsStore(AppSettings prefs, Lifecycle settingsProvider) {
        this.prefs = prefs;
        this.settingsProvider = settingsProvider;
        this.changes = PublishSubject.create();
    }

    public Observable<PreferenceChange<?>> observeChanges() {
        return changes;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        switch (key) {
            case "pref_quickdrawer_enabled":
                // When blocked, the quick drawer reads as off; otherwise the stored value applies.
                if (prefs.isBlocked()) {
                    return false;
                }
                break;
            case "pref_google_now_feed":
                // This key never reads storage: its value is isBlocked alone.
                return prefs.isBlocked();

            default:
                break;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // The read below uses the new value as its default, so an absent key looks unchanged; this
        // flag is what reports a first write.
        boolean changed = !prefs.contains(key);
        String oldValue = prefs.getString(key, value);

        this.prefs.putString(key, value);
        // Example: writing "a" over a stored "a" emits nothing, while writing "a" to a missing key
        // emits a change whose old value is "a".
        if (!oldValue.equals(value) || changed) {
            changes.onNext(new PreferenceChange<>(key, oldValue, value));
        }
    }

    @Override
    public void putInt(String key, int value) {
        // Same absent-key rule as putString: a first write counts as a change.
        boolean changed = !this.prefs.contains(key);
        int oldValue = this.prefs.getInt(key, value);
        this.prefs.putInt(key, value);
        if (oldValue != value || changed) {
            changes.onNext(new PreferenceChange<>(key, oldValue, value));
        }
    }

    @Override
    public void putBoolean(String key, boolean value) {
        boolean changed = !prefs.contains(key);

        // The old value must be read before the write, with the same absent-key rule as
        // putString.
        boolean oldValue = prefs.getBoolean(key, value);
        prefs.putBoolean(key, value);

        // The key is matched ignoring case, and the restart happens on every write, whether or not
        // the value changed.
        if (key.equalsIgnoreCase("pref_hide_desktop_apps")) {
            settingsProvider.start();
        }

        if (oldValue != value || changed) {
            changes.onNext(new PreferenceChange<>(key, oldValue, value));
        }
    }
}
