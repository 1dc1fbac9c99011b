package com.pellevan.settings;

/**
 * Placeholder settings accessor; its methods are not implemented.
 */
public class SettingsStub {

    public void remove(String key) {
        // Throws NullPointerException on every call.
        throw null;
    }

    public boolean contains(String key) {
        // Throws NullPointerException on every call.
        throw null;
    }
}
