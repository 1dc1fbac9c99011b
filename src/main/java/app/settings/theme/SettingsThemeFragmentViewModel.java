package app.settings.theme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m_2;

import com.belrero.SettingsDefaults;
import com.belrero.prefs.ThemeSettings;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeOption;

/**
 * Reads and writes theme preferences through preferencesBridge. Exposes LiveData used by the theme
 * settings screen.
 */
public final class SettingsThemeFragmentViewModel extends ViewModel {
    private LiveData<Boolean> lightSelected;
    private LiveData<Boolean> darkSelected;
    private LiveData<Boolean> systemSelected;
    private LiveData<Boolean> blackThemeEnabled;
    private m_2<Boolean> blackThemeOn;
    private LiveData<Integer> purchaseTrigger;
    private g.b.o.a disposables;
    private SearchSettingsStore preferencesBridge;
    private ThemeSettings themeSettings;

    /**
     * Writes only when the option changes, so picking the current theme again does not touch the
     * preference.
     */
    private final void setAppTheme(ThemeOption theme) {
        final ThemeOption currentTheme = getAppTheme();

        if(!theme.equals(currentTheme)) {
            // Stored as the enum constant name so that getAppTheme can read it back with valueOf.
            this.preferencesBridge.putString("pref_app_theme", theme.name());
        }
    }


    private final boolean isDarkThemeUsingBlack(){
        SearchSettingsStore preferencesBridge = this.preferencesBridge;
        return preferencesBridge.getBoolean("pref_dark_theme_uses_black", false);
    }

    private final ThemeOption getAppTheme() {
        SearchSettingsStore res = this.preferencesBridge;
        String prefThemeName = res.getString("pref_app_theme", SettingsDefaults.defaultThemeName);
        // valueOf throws IllegalArgumentException for a stored name that matches no ThemeOption.
        return ThemeOption.valueOf(prefThemeName);
    }

    @Override
    protected void onCleared() {
        this.disposables.a();
    }

    public final void setBlackTheme(final boolean b) {
        // Acts only when the requested value differs from the stored flag, which defaults to
        // false.
        if (b != this.isDarkThemeUsingBlack()) {
            ThemeSettings settings = themeSettings;
            settings.onBlackThemeChanged();
            throw null;
        }
    }

    public final m_2<Boolean> getBlackThemeOn() {
        return this.blackThemeOn;
    }

    public final void setDarkTheme(boolean b) {
        // False is ignored: a radio becoming unchecked never writes; only the newly checked one
        // does.
        if (b) {
            this.setAppTheme(ThemeOption.DARK);
        }
    }


    public final LiveData<Integer> getPurchaseTrigger() {
        return this.purchaseTrigger;
    }

    public final void setLightTheme(boolean b) {
        if (b) {
            this.setAppTheme(ThemeOption.LIGHT);
        }
    }

    public final LiveData<Boolean> getBlackThemeEnabled() {
        return this.blackThemeEnabled;
    }

    public final void setSystemTheme(boolean b) {
        if (b) {
            this.setAppTheme(ThemeOption.SYSTEM);
        }
    }

    public final LiveData<Boolean> getDarkSelected() {
        return this.darkSelected;
    }

    public final LiveData<Boolean> getLightSelected() {
        return this.lightSelected;
    }

    public final LiveData<Boolean> getSystemSelected() {
        return this.systemSelected;
    }
}
