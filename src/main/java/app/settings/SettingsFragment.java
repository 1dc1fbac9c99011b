package app.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.n_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s;

import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import com.belrero.PreferenceChange;
import com.belrero.UpgradeStateWrapper;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.ViewIds;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;
import com.belrero.themeattr.ThemeAttributesKt;

import j.m.d.j_2;
import j.m.d.l_2;

import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply the items, the title and bindPreferences, which must fill windowDimens and
 * observablePreferenceBridge before the view setup runs.
 */
public abstract class SettingsFragment extends d.j.a.c_2 {
    private HashMap _$_findViewCache;
    private final g.b.o.a disposables;

    /**
     * May return null; toolbar work is then skipped.
     */
    private final Toolbar getToolbar() {
        Activity host = l();
        return (Toolbar) (host != null ? host.findViewById(ViewIds.toolbar) : null);
    }

    // Marks the toolbar as selected while the list is scrolled away from its top.
    private final void attachScrollShadow(RecyclerView receiver) {
        // The toolbar is looked up once here; with no toolbar, no scroll listener is added.
        final Toolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            receiver.a(new RecyclerView.t() {
                @Override
                public void a(RecyclerView recyclerView, int dx, int dy) {
                    j.m.d.g_2.b(recyclerView, "recyclerView");
                    toolbar.setSelected(recyclerView.canScrollVertically(-1));
                }
            });
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public abstract List<SettingsItem> getSettingsItems();

    public abstract CharSequence getTitle();

    public SettingsFragment() {
        class UpgradeStateFactory extends j.m.d.h_2<UpgradeStateWrapper> implements j.m.c.a<UpgradeStateWrapper> {
            UpgradeStateFactory() {
                super(0);
            }

            @Override
            public final UpgradeStateWrapper b() {
                // Uses the application context, so the wrapper keeps no reference to the
                // fragment's own context.
                Context context = SettingsFragment.this.A0();
                j.m.d.g_2.a((Object) context, "requireContext()");
                Context applicationContext = context.getApplicationContext();
                return new UpgradeStateWrapper(applicationContext);
            }
        }
        j.d_2.a(new UpgradeStateFactory());
        // One container for the fragment's lifetime; subscriptions from each view setup collect
        // here until j0 calls a() on it.
        this.disposables = new g.b.o.a();
    }

    /**
     * Public so the members injector can set them; they stay null until injected.
     */
    public SearchSettingsStore observablePreferenceBridge;
    public ScreenInsets windowDimens;
    public ThemeSource themeDescriptorProvider;

    public final ThemeSource getThemeDescriptorProvider() {
        ThemeSource provider = this.themeDescriptorProvider;
        if (provider != null) {
            return provider;
        } else {
            // If never injected, this throws instead of returning null.
            j.m.d.g_2.c("themeDescriptorProvider");
            throw null;
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.m.d.g_2.b(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.settings_fragment, container, false);
        j.m.d.g_2.a(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    @Override
    public void a(Context context) {
        j.m.d.g_2.b(context, "context");
        super.a(context);
        // Injection happens here, ahead of the view setup that reads the injected fields.
        this.bindPreferences(RocketComponentFactory.Companion.getComponent(context));
    }

    @Override
    public void a(final View view, Bundle savedInstanceState) {
        j.m.d.g_2.b(view, "view");
        // Without windowDimens the setup throws; without the bridge it throws only after the list
        // is already set up.
        ScreenInsets insets = this.windowDimens;
        if (insets != null) {
            insets.getInsetsLiveData().a(this.X(), new n_2<Rect>() {
                @Override
                public final void a(Rect rect) {
                    Context context = SettingsFragment.this.A0();
                    j.m.d.g_2.a(context, "requireContext()");
                    // Looked up again on every inset change, so the theme's current value is used.
                    int toolbarHeight = ThemeAttributesKt.resolveAttributeDimensionPixels(context, AttrResIds.actionBarSize, null, 2, null);
                    // Top padding clears both the system inset and the toolbar; example: a 63 px
                    // inset plus a 147 px toolbar gives 210. Side padding is left unchanged.
                    view.setPadding(view.getPaddingLeft(), rect.top + toolbarHeight, view.getPaddingRight(), rect.bottom);
                }
            });
            Toolbar toolbar = this.getToolbar();
            if (toolbar != null) {
                LauncherUtils.setToolbarTitle(toolbar, this.getTitle());
            }

            // The settings_fragment layout's root must be a RecyclerView, or this cast fails.
            RecyclerView recyclerView = (RecyclerView) view;
            s itemAnimator = new androidx.recyclerview.widget.g_2();
            itemAnimator.a(false);
            recyclerView.setItemAnimator(itemAnimator);
            androidx.lifecycle.g_2 owner = this.X();
            j.m.d.g_2.a(owner, "viewLifecycleOwner");
            // Uses the view's owner, so row bindings follow the view rather than the fragment.
            SettingsAdapter adapter = new SettingsAdapter(owner);
            adapter.submitList(this.getSettingsItems());
            recyclerView.setAdapter(adapter);
            this.attachScrollShadow(recyclerView);
            g.b.o.a disposables = this.disposables;
            SearchSettingsStore bridge = this.observablePreferenceBridge;
            if (bridge != null) {
                // Every preference change is passed to onSettingsChanged for as long as the
                // subscription lives.
                disposables.c(bridge.observeChanges().a(new g.b.q.f_2<PreferenceChange<?>>() {
                    @Override
                    public final void a(PreferenceChange<?> it) {
                        SettingsFragment fragment = SettingsFragment.this;
                        j.m.d.g_2.a(it, "it");
                        fragment.onSettingsChanged(it);
                    }
                }));
            } else {
                j.m.d.g_2.c("observablePreferenceBridge");
                throw null;
            }
        } else {
            j.m.d.g_2.c("windowDimens");
            throw null;
        }
    }
    public abstract void bindPreferences(SettingsActivityComponent component);

    /**
     * Does nothing by default; subclasses override this to react to changes.
     */
    protected void onSettingsChanged(PreferenceChange<?> settingsChangeInfo) {
        j.m.d.g_2.b(settingsChangeInfo, "settingsChangeInfo");
    }

    @Override
    public void j0() {
        super.j0();
        this.disposables.a();
        this._$_clearFindViewByIdCache();
    }

    static {
        j.n.g_2[] $$delegatedProperties = new j.n.g_2[]{(j.n.g_2)l_2.a(new j_2(l_2.a(app.settings.SettingsFragment.class), "upgradeState", "getUpgradeState()Lcom/belrero/UpgradeStateWrapper;"))};
    }
}
