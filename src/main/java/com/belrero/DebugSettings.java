package com.belrero;

/**
 * Whether the help screen lists the debug settings screen; kept with the other settings.
 */
public class DebugSettings {

    private final AppSettings settings;

    public DebugSettings(AppSettings settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        return settings.getBoolean("pref_debug_settings_enabled");
    }

    public void setEnabled(boolean enabled) {
        settings.putBoolean("pref_debug_settings_enabled", enabled);
    }
}
