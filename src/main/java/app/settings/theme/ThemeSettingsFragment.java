/*
 * Builds the theme settings screen in this order: a preview image row, radio rows for the light,
 * dark and system themes, a divider and a black-theme toggle. Each row's checked state is bound to
 * LiveData from SettingsThemeFragmentViewModel. Each row is also observed with the view lifecycle
 * owner, and the Boolean it reports goes to the matching view model setter, which writes
 * preferences. The view model is created lazily through viewModelFactory, so bindPreferences must
 * inject the factory first. onViewCreated watches the purchase trigger and opens the purchase
 * screen when it fires.
 */
package app.settings.theme;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.settings.ItemBuilder;
import app.settings.SettingsFragment;
import app.settings.SettingsItem;
import app.settings.SettingsItemData;
import app.settings.image.ImageSettingsData;
import app.settings.image.ImageSettingsItem;

import com.belrero.PurchasePlusActivity;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.StringResources;
import com.belrero.theme.ThemeOption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThemeSettingsFragment extends SettingsFragment {
    /**
     * Set through ThemeSettingsFragmentInjector. Reading it through getViewModelFactory before
     * injection throws.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private HashMap cache;
    /**
     * Created on the first getViewModel call rather than in the constructor, because the factory
     * is injected only after construction.
     */
    private final Lazy viewModelLazy;

    // Property metadata of the lazily created view model
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ThemeSettingsFragment.class), "viewModel", "getViewModel()Lactionlauncher/settings/theme/SettingsThemeFragmentViewModel;"))};

    public ThemeSettingsFragment() {
        final class ViewModelInitializer extends Lambda<SettingsThemeFragmentViewModel> implements Function0<SettingsThemeFragmentViewModel>{
            ViewModelInitializer(){
                super(0);
            }

            @Override
            public final SettingsThemeFragmentViewModel invoke(){
                // Scoped to this fragment's ViewModelStore, so repeated requests return the same
                // instance. getViewModelFactory throws if injection has not happened yet.
                return ViewModelProviders.of(ThemeSettingsFragment.this, getViewModelFactory()).get(SettingsThemeFragmentViewModel.class);
            }


        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    private final SettingsThemeFragmentViewModel getViewModel() {
        return (SettingsThemeFragmentViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Static accessor that the local configurer classes and their observers use to reach the
     * private lazy getter.
     */
    public static final SettingsThemeFragmentViewModel viewModelOf(final ThemeSettingsFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Clear view cache
     */
    @Override
    public void clearViewCache() {
        if( cache != null ){
            this.cache.clear();
        }
    }

    @Override
    public List<SettingsItem> getSettingsItems() {
        final List items = new ArrayList();

        final ImageSettingsItem.Builder builder = new ImageSettingsItem.Builder();
        final class ImageConfigurer extends Lambda implements Function1{
            ImageConfigurer(){
                super(1);
            }

            public final void configure(final ImageSettingsData imageSettingsData) {
                // The preview is an Object. A String only goes through url validation, an Integer
                // becomes the resource id, and any other type leaves the data unchanged.
                final Object image = ThemeSettingsFragment.this.getThemeDescriptorProvider().getCurrentTheme().getPreviewImage();
                if (image instanceof String) {
                    imageSettingsData.setImageUrl((String)image);
                }
                else if (image instanceof Integer) {
                    imageSettingsData.setImageResource((Integer)image);
                }
            }
            @Override
            public Object invoke(Object o) {
                configure((ImageSettingsData)o);
                return Unit.INSTANCE;
            }
        }

        builder.configure(new ImageConfigurer());

        items.add(builder.build());

        ItemBuilder itemBuilder;
        final SettingsItem.DefaultItemBuilder radioBuilder = new SettingsItem.DefaultItemBuilder();
        radioBuilder.asRadioButton();
        final class LightConfigurer extends Lambda implements Function1{
            LightConfigurer(){
                super(1);
            }

            public final void configure(final SettingsItemData settingsItemData) {
                settingsItemData.setTitle(getString(ThemeOption.LIGHT.getLabel()));
                settingsItemData.setCheckedState(true);
                // The checked state follows lightSelected, which readPreferences refreshes after
                // each preference change.
                settingsItemData.bindChecked(ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this).getLightSelected());
                settingsItemData.onClick();
                // Forwards the reported Boolean to setLightTheme. A false report is ignored there,
                // and a true one writes LIGHT only if it differs from the stored theme.
                final Observer<Boolean> observer = new Observer<Boolean>() {
                    @Override
                    public final void onChanged(final Boolean b) {
                        final SettingsThemeFragmentViewModel viewModel = ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this);
                        viewModel.setLightTheme((boolean)b);
                    }
                };
                // getViewLifecycleOwner throws when there is no view, so getSettingsItems must run
                // while the view exists; the observers then stop when the view is destroyed.
                final LifecycleOwner owner = ThemeSettingsFragment.this.getViewLifecycleOwner();
                settingsItemData.observe(owner, observer);
            }
            @Override
            public Object invoke(Object o) {
                configure((SettingsItemData)o);
                return Unit.INSTANCE;
            }
        }

        radioBuilder.configure(new LightConfigurer());

        items.add(radioBuilder.build());
        itemBuilder = new SettingsItem.DefaultItemBuilder();
        itemBuilder.asRadioButton();
        final class DarkConfigurer extends Lambda implements Function1 {

            DarkConfigurer(){
                super(1);
            }

            public final void configure(final SettingsItemData settingsItemData) {
                settingsItemData.setTitle(getString(ThemeOption.DARK.getLabel()));
                settingsItemData.setCheckedState(true);
                // Same wiring as the light row: bound to darkSelected, with the reported value
                // forwarded to setDarkTheme.
                settingsItemData.bindChecked(ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this).getDarkSelected());
                settingsItemData.onClick();
                final Observer<Boolean> observer = new Observer<Boolean>() {
                    @Override
                    public final void onChanged(final Boolean b) {
                        final SettingsThemeFragmentViewModel viewModel = ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this);
                        viewModel.setDarkTheme((boolean)b);
                    }
                };
                final LifecycleOwner owner = ThemeSettingsFragment.this.getViewLifecycleOwner();
                settingsItemData.observe(owner, observer);
            }

            @Override
            public Object invoke(Object o) {
                configure((SettingsItemData)o);
                return Unit.INSTANCE;
            }
        }

        itemBuilder.configure(new DarkConfigurer());
        items.add(itemBuilder.build());
        itemBuilder = new SettingsItem.DefaultItemBuilder();
        itemBuilder.asRadioButton();
        final class SystemConfigurer extends Lambda implements Function1 {

            SystemConfigurer(){
                super(1);
            }

            public final void configure(final SettingsItemData settingsItemData) {
                settingsItemData.setTitle(getString(ThemeOption.SYSTEM.getLabel()));
                settingsItemData.setCheckedState(true);
                // Same wiring again: bound to systemSelected, with the reported value forwarded to
                // setSystemTheme.
                settingsItemData.bindChecked(ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this).getSystemSelected());
                settingsItemData.onClick();
                final Observer<Boolean> observer = new Observer<Boolean>() {
                    @Override
                    public final void onChanged(final Boolean b) {
                        final SettingsThemeFragmentViewModel viewModel = ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this);
                        viewModel.setSystemTheme((boolean)b);
                    }
                };
                final LifecycleOwner owner = ThemeSettingsFragment.this.getViewLifecycleOwner();
                settingsItemData.observe(owner, observer);
            }
            @Override
            public Object invoke(Object o) {
                configure((SettingsItemData)o);
                return Unit.INSTANCE;
            }
        }

        itemBuilder.configure(new SystemConfigurer());
        items.add(itemBuilder.build());
        itemBuilder = new SettingsItem.DefaultItemBuilder();
        itemBuilder.asDivider();
        items.add(itemBuilder.build());
        itemBuilder = new SettingsItem.DefaultItemBuilder();
        final class BlackConfigurer extends Lambda implements Function1{

            BlackConfigurer(){
                super(1);
            }

            public final void configure(final SettingsItemData settingsItemData) {
                settingsItemData.setTitle(getString(StringResources.settings_item_black_theme_title));
                settingsItemData.setSummary(getString(StringResources.settings_item_black_theme_summary));
                settingsItemData.setCheckedState(true);
                // The checked state follows the stored black flag, while bindEnabled below follows
                // blackThemeOn. The toggle keeps its value but is disabled while LIGHT is
                // selected.
                settingsItemData.bindChecked(ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this).getBlackThemeEnabled());
                settingsItemData.toggleChecked();
                settingsItemData.bindEnabled(ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this).getBlackThemeOn());
                final Observer<Boolean> observer = new Observer<Boolean>() {
                    @Override
                    public final void onChanged(final Boolean b) {
                        final SettingsThemeFragmentViewModel viewModel = ThemeSettingsFragment.viewModelOf(ThemeSettingsFragment.this);
                        // Writes pref_dark_theme_uses_black only when the value differs, calling
                        // onBlackThemeChanged first.
                        viewModel.setBlackTheme((boolean)b);
                    }
                };
                final LifecycleOwner owner = ThemeSettingsFragment.this.getViewLifecycleOwner();
                settingsItemData.observe(owner, observer);
            }

            @Override
            public Object invoke(final Object o) {
                configure((SettingsItemData)o);
                return Unit.INSTANCE;
            }
        }

        itemBuilder.configure(new BlackConfigurer());
        items.add(itemBuilder.build());
        return items;

    }

    @Override
    public CharSequence getTitle() {
        return this.getString(StringResources.preference_theme_title);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        final ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        // throwUninitializedPropertyAccessException always throws, so the return below is reached
        // only with a non-null factory.
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return viewModelFactory;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        final SettingsThemeFragmentViewModel viewModel = this.getViewModel();
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public final void onChanged(final Integer n) {
                // The emitted Integer is not used; any value launches the purchase screen.
                PurchasePlusActivity.launch(ThemeSettingsFragment.this.requireActivity(), 57);
            }
        };
        // Bound to the view lifecycle, so observation stops at onDestroyView and a recreated view
        // registers a fresh observer.
        viewModel.getPurchaseTrigger().observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public void bindPreferences(final SettingsActivityComponent settingsActivityComponent) {
        // Must run before the view model is first requested, since the lazy initializer reads
        // viewModelFactory.
        settingsActivityComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views together with the destroyed view, so none carry over to a later
        // view.
        clearViewCache();
    }
}
