package com.belrero.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.belrero.injection.StyleResources;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The settings screens' theme, chosen by "pref_app_theme" (a ThemeOption name; SYSTEM follows the
 * system's night mode) and "pref_dark_theme_uses_black". getThemes() emits only when refresh()
 * finds that the theme has changed.
 */
public class SettingsThemeSource implements ThemeSource {

    private final Context context;
    private final SharedPreferences prefs;
    private final PublishSubject<ThemeDescriptor> themes = PublishSubject.create();
    private ThemeDescriptor current;

    public SettingsThemeSource(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.current = resolve();
    }

    private ThemeDescriptor resolve() {
        ThemeOption option;
        try {
            option = ThemeOption.valueOf(prefs.getString("pref_app_theme", ThemeOption.LIGHT.name()));
        } catch (IllegalArgumentException e) {
            option = ThemeOption.LIGHT;
        }
        boolean dark = option == ThemeOption.DARK || (option == ThemeOption.SYSTEM
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        int style = !dark ? StyleResources.SettingsTheme
                : prefs.getBoolean("pref_dark_theme_uses_black", false) ? StyleResources.SettingsTheme_Black : StyleResources.SettingsTheme_Dark;
        return new ThemeDescriptor(option, context.getString(option.getLabel()), style, style, !dark, null);
    }

    @Override
    public ThemeDescriptor getCurrentTheme() {
        return current;
    }

    @Override
    public Observable<ThemeDescriptor> getThemes() {
        return themes;
    }

    @Override
    public void refresh() {
        ThemeDescriptor theme = resolve();
        if (!theme.equals(current)) {
            current = theme;
            themes.onNext(theme);
        }
    }
}
