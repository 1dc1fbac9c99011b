/*
 * Exposes the app theme choice and the black dark-theme option as LiveData for the theme settings
 * screen, and writes the user's choices back to preferences. The constructor reads the preferences
 * once and subscribes to preferencesBridge change events, rereading every value on each event.
 * onClearedâ disposes that subscription. The setters write only when the new value differs from
 * the stored one, and they notify themeSettings before the write.
 */
package app.settings.theme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrero.SettingsDefaults;
import com.belrero.prefs.ThemeSettings;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeOption;

import io.reactivex.disposables.CompositeDisposable;

public final class SettingsThemeFragmentViewModel extends ViewModel {
    private LiveData<Boolean> lightSelected;
    private LiveData<Boolean> darkSelected;
    private LiveData<Boolean> systemSelected;
    private LiveData<Boolean> blackThemeEnabled;
    private MutableLiveData<Boolean> blackThemeOn;
    private LiveData<Integer> purchaseTrigger;
    private CompositeDisposable disposables;
    private SearchSettingsStore preferencesBridge;
    private ThemeSettings themeSettings;

    /**
     * The selections follow the stored preferences: they are read now and again after each
     * preference change, whoever writes it.
     */
    public SettingsThemeFragmentViewModel(SearchSettingsStore preferencesBridge, ThemeSettings themeSettings) {
        this.preferencesBridge = preferencesBridge;
        this.themeSettings = themeSettings;
        this.lightSelected = new MutableLiveData<>();
        this.darkSelected = new MutableLiveData<>();
        this.systemSelected = new MutableLiveData<>();
        this.blackThemeEnabled = new MutableLiveData<>();
        this.blackThemeOn = new MutableLiveData<>();
        this.purchaseTrigger = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        readPreferences();
        // The subscription is kept in disposables so that onCleared can end it. Without that,
        // readPreferences would keep running after the view model is gone.
        this.disposables.add(preferencesBridge.observeChanges().subscribe(change -> readPreferences()));
    }

    private void readPreferences() {
        // For a stored DARK, lightSelected and systemSelected become false, while darkSelected and
        // blackThemeOn become true.
        ThemeOption theme = getAppTheme();
        ((MutableLiveData<Boolean>) lightSelected).setValue(theme == ThemeOption.LIGHT);
        ((MutableLiveData<Boolean>) darkSelected).setValue(theme == ThemeOption.DARK);
        ((MutableLiveData<Boolean>) systemSelected).setValue(theme == ThemeOption.SYSTEM);
        ((MutableLiveData<Boolean>) blackThemeEnabled).setValue(isDarkThemeUsingBlack());
        // Black stands in for dark, so it has no effect while the light theme is chosen.
        blackThemeOn.setValue(theme != ThemeOption.LIGHT);
    }

    private final void setAppTheme(ThemeOption theme) {
        final ThemeOption currentTheme = getAppTheme();

        // Only a real change is written, so selecting the current theme again neither notifies
        // themeSettings nor writes the preference.
        if(!theme.equals(currentTheme)) {
            themeSettings.onAppThemeChanged();
            this.preferencesBridge.putString("pref_app_theme", theme.name());
        }
    }


    private final boolean isDarkThemeUsingBlack(){
        return this.preferencesBridge.getBoolean("pref_dark_theme_uses_black", false);
    }

    private final ThemeOption getAppTheme() {
        // valueOf throws IllegalArgumentException if the stored name matches no ThemeOption
        // constant.
        String prefThemeName = this.preferencesBridge.getString("pref_app_theme", SettingsDefaults.defaultThemeName);
        return ThemeOption.valueOf(prefThemeName);
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
    }

    public final void setBlackTheme(final boolean b) {
        // The write triggers a preference change, so readPreferences runs and the new flag flows
        // back into blackThemeEnabled.
        if (b != this.isDarkThemeUsingBlack()) {
            themeSettings.onBlackThemeChanged();
            this.preferencesBridge.putBoolean("pref_dark_theme_uses_black", b);
        }
    }

    public final MutableLiveData<Boolean> getBlackThemeOn() {
        return this.blackThemeOn;
    }

    /**
     * False is ignored, so a radio button reporting unchecked changes nothing; the theme changes
     * only when some option reports true.
     */
    public final void setDarkTheme(boolean b) {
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
