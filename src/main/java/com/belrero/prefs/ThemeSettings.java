package com.belrero.prefs;

import android.os.Handler;
import android.os.Looper;

import com.belrero.theme.ThemeSource;

/**
 * The settings screens' theme as the theme screen changes it.
 */
public final class ThemeSettings {
    private final ThemeSource themeSource;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ThemeSettings(ThemeSource themeSource) {
        this.themeSource = themeSource;
    }

    /**
     * Called as the black-theme flag is about to be written: once the write is done, the theme
     * source resolves the theme again and the open screens that follow it restyle.
     */
    public void onBlackThemeChanged() {
        handler.post(themeSource::refresh);
    }

    /**
     * Called as the app theme (light, dark or system) is about to be written, to the same end.
     */
    public void onAppThemeChanged() {
        handler.post(themeSource::refresh);
    }
}
