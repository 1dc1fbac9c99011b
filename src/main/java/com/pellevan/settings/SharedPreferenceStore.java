/*
 * Implements the settings store as a thin layer over SharedPreferences, passing reads through with
 * the caller's default for missing keys. Each write opens its own editor and calls apply(), so the
 * value is in memory at once and is written to disk in the background.
 */
package com.pellevan.settings;

import android.content.SharedPreferences;

/**
 * Implementation of settings store
 * that is backed by {@link SharedPreferences}
 */
public class SharedPreferenceStore implements SettingsStore {

    private final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        // One editor per call means several writes in a row are each applied separately.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // Uses the same asynchronous apply() as putInt.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
