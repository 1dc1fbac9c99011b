package app.settings.theme;

import androidx.lifecycle.ViewModelProvider;

public final class ThemeSettingsFragmentInjector {
    /**
     * Sets the field that getViewModelFactory reads. Must run before the fragment first requests
     * its view model.
     */
    public static void injectViewModelFactory(ThemeSettingsFragment instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
