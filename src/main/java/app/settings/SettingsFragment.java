/*
 * Base screen for a settings list: subclasses provide the items, the title and bindPreferences.
 * onAttach calls bindPreferences with the activity component, and by the time of onViewCreated
 * windowDimens and observablePreferenceBridge must be set or it throws. onCreateView inflates a
 * layout whose root is a RecyclerView. onViewCreated pads it for window insets plus the toolbar
 * height, sets the toolbar title, attaches an adapter with the items, ties the toolbar's selected
 * state to scrolling and forwards preference changes to onSettingsChanged. onDestroyView clears
 * those subscriptions so the next view starts fresh.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import com.belrero.PreferenceChange;
import com.belrero.LazyProducts;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.ViewIds;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;
import com.belrero.themeattr.ThemeAttributesKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public abstract class SettingsFragment extends Fragment {
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    private final CompositeDisposable disposables;

    /**
     * Looks in the host activity, not in this fragment's view; null when the fragment is detached
     * or the activity has no view with that id.
     */
    private final Toolbar getToolbar() {
        Activity host = getActivity();
        return (Toolbar) (host != null ? host.findViewById(ViewIds.toolbar) : null);
    }

    // Marks the toolbar as selected while the list is scrolled away from its top.
    private final void attachScrollShadow(RecyclerView receiver) {
        final Toolbar toolbar = this.getToolbar();
        // With no toolbar, no scroll listener is added.
        if (toolbar != null) {
            receiver.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    // Runs on every scroll event, so the state turns back off as soon as the list
                    // reaches its top again.
                    toolbar.setSelected(recyclerView.canScrollVertically(-1));
                }
            });
        }
    }

    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public abstract List<SettingsItem> getSettingsItems();

    public abstract CharSequence getTitle();

    public SettingsFragment() {
        class UpgradeStateFactory extends Lambda<LazyProducts> implements Function0<LazyProducts> {
            UpgradeStateFactory() {
                super(0);
            }

            @Override
            public final LazyProducts invoke() {
                // requireContext throws if the fragment is not attached when this first runs; the
                // application context outlives the activity, so the created object does not keep
                // it alive.
                Context context = SettingsFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "requireContext()");
                Context applicationContext = context.getApplicationContext();
                return new LazyProducts(applicationContext);
            }
        }
        LazyKt.lazy(new UpgradeStateFactory());
        // One container for the fragment's lifetime; subscriptions from each view setup collect
        // here until onDestroyView clears it.
        this.disposables = new CompositeDisposable();
    }

    /**
     * These three are set from outside by SettingsFragmentMembersInjector.
     */
    public SearchSettingsStore observablePreferenceBridge;
    public ScreenInsets windowDimens;
    public ThemeSource themeDescriptorProvider;

    /**
     * Throws UninitializedPropertyAccessException when nothing has been injected.
     */
    public final ThemeSource getThemeDescriptorProvider() {
        ThemeSource provider = this.themeDescriptorProvider;
        if (provider != null) {
            return provider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("themeDescriptorProvider");
            // Unreachable, because the call above always throws; it only shows that this branch
            // never returns.
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.settings_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so the dependencies are bound
        // before those callbacks use them.
        this.bindPreferences(RocketComponentFactory.getComponent(context));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ScreenInsets insets = this.windowDimens;
        if (insets != null) {
            // The observer is tied to the view's lifecycle, so it stops with the view, and a
            // recreated view does not pile up extra observers.
            insets.getInsetsLiveData().observe(this.getViewLifecycleOwner(), new Observer<Rect>() {
                @Override
                public final void onChanged(Rect rect) {
                    Context context = SettingsFragment.this.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    // The theme's actionBarSize in pixels, which is the space the toolbar takes
                    // above the list.
                    int toolbarHeight = ThemeAttributesKt.resolveAttributeDimensionPixels$default(context, AttrResIds.actionBarSize, null, 2, null);
                    // For example, a 24px top inset with a 56px action bar gives a top padding of
                    // 80px; the bottom padding takes the bottom inset, and the left and right
                    // padding stay as they are.
                    view.setPadding(view.getPaddingLeft(), rect.top + toolbarHeight, view.getPaddingRight(), rect.bottom);
                }
            });
            Toolbar toolbar = this.getToolbar();
            if (toolbar != null) {
                LauncherUtils.setToolbarTitle(toolbar, this.getTitle());
            }

            // Throws ClassCastException if the layout's root is not a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) view;
            SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
            // The adapter rebinds every matched item on each submit, and change animations would
            // cross-fade each of those rows.
            itemAnimator.setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(itemAnimator);
            LifecycleOwner owner = this.getViewLifecycleOwner();
            Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
            // The adapter gets the view's lifecycle owner, not the fragment's, so the row bindings
            // stop observing when the view is destroyed.
            SettingsAdapter adapter = new SettingsAdapter(owner);
            adapter.submitList(this.getSettingsItems());
            recyclerView.setAdapter(adapter);
            this.attachScrollShadow(recyclerView);
            SearchSettingsStore bridge = this.observablePreferenceBridge;
            if (bridge != null) {
                // No scheduler is given, so accept runs on whatever thread observeChanges emits
                // on; the subscription ends when onDestroyView clears the container.
                this.disposables.add(bridge.observeChanges().subscribe(new Consumer<PreferenceChange<?>>() {
                    @Override
                    public final void accept(PreferenceChange<?> it) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        SettingsFragment.this.onSettingsChanged(it);
                    }
                }));
            } else {
                // Throws UninitializedPropertyAccessException, as at the end of this method, when
                // the bridge was never injected.
                Intrinsics.throwUninitializedPropertyAccessException("observablePreferenceBridge");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("windowDimens");
            throw null;
        }
    }
    public abstract void bindPreferences(SettingsActivityComponent component);

    /**
     * Does nothing by default; subclasses override it to react to a preference change while the
     * view exists.
     */
    protected void onSettingsChanged(PreferenceChange<?> settingsChangeInfo) {
        Intrinsics.checkParameterIsNotNull(settingsChangeInfo, "settingsChangeInfo");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() leaves the container usable, so subscriptions added by a
        // later onViewCreated are not disposed at once.
        this.disposables.clear();
        this.clearViewCache();
    }

    static {
        // Builds Kotlin property metadata for the lazily delegated upgradeState property.
        KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(app.settings.SettingsFragment.class), "upgradeState", "getUpgradeState()Lcom/belrero/UpgradeStateWrapper;"))};
    }
}
