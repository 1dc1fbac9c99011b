package com.pellevan.settings;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the keys of the settings rows that have been built.
 */
public class SettingsStub {

    private final Set<String> keys = new HashSet<>();

    public void add(String key) {
        keys.add(key);
    }

    public void remove(String key) {
        keys.remove(key);
    }

    public boolean contains(String key) {
        return keys.contains(key);
    }
}
