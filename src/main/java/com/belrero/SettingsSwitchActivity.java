/*
 * Hosts a settings screen led by one on/off switch, configured from a SwitchActivityBuilder in the
 * launching intent, with the setting's rows listed below. onCreate injects and reads the builder,
 * then sets up the toolbar, the switch and the list in that order, so switchState is known before
 * subclasses add rows. A toggle saves the value to the settings store and returns it in a
 * RESULT_OK intent, unless the feature needs an upgrade. In that case a snackbar offers the
 * purchase, and leaving by back or the up button opens the upgrade flow once; its result may still
 * save the switch. Inset changes re-pad the views, and theme emissions recreate the activity.
 */
package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.window.SystemBarsKt;
import com.belrero.window.WindowConfigKt;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.widget.UpgradeButtonUtils;
import com.pellevan.settings.ItemList;
import com.pellevan.settings.SettingsAdapter;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class SettingsSwitchActivity extends AppCompatActivity implements SettingsHost, RocketComponentFactory.ContextComponentHolder {

    /**
     * Request code for the purchase flow; onActivityResult sends it to onUpgradeResult.
     */
    private static final int REQUEST_CODE_UPGRADE = 4423;

    protected ViewGroup settingsRoot;
    protected Switch switchView;
    private View upgradeButtonContainer;
    private RecyclerView recyclerView;
    /**
     * Read from the "_builder" extra in onCreate. It supplies the id, the default value, the
     * titles and the texts used by the switch, the toolbar and the snackbar.
     */
    protected SwitchActivityBuilder settingsItem;
    protected SettingsItem infoItem;
    /**
     * The setting's value, read in setupSwitch and kept by saveSwitchState; screens build their
     * rows from it.
     */
    protected final SwitchState switchState = new SwitchState();

    private LazyProducts products;
    /**
     * Set by saveSwitchState when an upgrade is required. While it is set, back and the up button
     * start the upgrade flow instead of closing, and starting that flow clears it.
     */
    private boolean promptUpgradePlus;
    /**
     * Created on first need and reused for later prompts.
     */
    private Snackbar upgradeSnackbar;
    /**
     * Holds the theme subscription; cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    AppSettings appSettings;

    @Inject
    PreferenceFactory preferenceFactory;

    /**
     * Created when the field is initialized; getComponent asks the provider on each call.
     */
    private javax.inject.Provider<SettingsActivityComponent> componentProvider = RocketComponentFactory.getComponentProvider(this);

    @Override
    public SettingsActivityComponent getComponent() {
        return componentProvider.get();
    }

    private SettingsAdapter settingsAdapter;

    @Inject
    SearchSettingsStore searchSettingsStore;

    @Inject
    FeatureFlags featureFlags;

    @Inject
    ThemeSource themeSource;

    @Inject
    ScreenInsets screenInsets;

    protected int getLayoutResId() {
        return LayoutIds.activity_settings_switch;
    }

    /**
     * Subclasses fill the list through addSettingsItems. The item animator is removed, so
     * whole-range refreshes redraw without change animations.
     */
    private void setupSettingsList() {
        final ArrayList<SettingsItem> settings = new ArrayList<>();
        addSettingsItems(settings);
        settingsAdapter = new SettingsAdapter(settings);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(settingsAdapter);
    }

    protected void addSettingsItems(List<SettingsItem> items) {
        // The info row is added only when the builder's key is non-empty, and that key becomes its
        // title.
        if (!TextUtils.isEmpty(settingsItem.key)) {
            SettingsItem.SettingsItemBuilder infoBuilder = new com.pellevan.settings.SettingsItem.SettingsItemBuilder(this);
            infoBuilder.setLayoutRes(LayoutIds.view_settings_info_item);
            infoBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            infoBuilder.setTitle(settingsItem.key);
            infoItem = infoBuilder.build();
            items.add(infoItem);
        }
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        LauncherUtils.setToolbarTitle(toolbar, settingsItem.title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up and back both go through handleUpgradeBack, so either one opens the upgrade
                // flow while a locked change is pending.
                if (!handleUpgradeBack()) {
                    finish();
                }
            }
        });
    }

    private boolean handleUpgradeBack() {
        // Both must hold: if the feature became available after the prompt was set, the screen
        // simply closes.
        if (promptUpgradePlus && isUpgradeRequired()) {
            startUpgradeFlow();
            return true;
        }
        return false;
    }

    private void onUpgradeResult() {
        // The prompt is cleared on return either way. If the feature is now enabled, the position
        // chosen while it was locked is saved: for example, locked, switched on, purchased,
        // returned, and "on" is stored and returned.
        promptUpgradePlus = false;
        if (!isUpgradeRequired() && hasSwitch()) {
            boolean currentValue = switchView.isChecked();
            saveSwitchState(currentValue);
        }
    }

    private void startUpgradeFlow() {
        // Cleared before launching, so a later back press closes the screen instead of prompting
        // again.
        promptUpgradePlus = false;
        new PurchasePlusActivity.UpgradeLauncher(
                settingsItem.iconRes,
                settingsItem.summaryRes,
                settingsItem.summary)
                .startForResult(this, REQUEST_CODE_UPGRADE);
    }

    private void showUpgradeSnackbar() {
        // Without a summary text no snackbar is built, so nothing is offered from here.
        if (settingsItem.summary == null) {
            return;
        }
        if (upgradeSnackbar == null) {
            upgradeSnackbar = Snackbar
                    .make(settingsRoot, settingsItem.summary, Snackbar.LENGTH_LONG)
                    .setAction(StringResources.snackbar_action_ok, v -> startUpgradeFlow());
        }
        SnackbarInsetsKt.showAboveNavBar(upgradeSnackbar, screenInsets);
    }

    public static boolean isSwitchResultOk(int requestCode, int resultCode, Intent data) {
        // For callers reading this screen's result: request code 130, RESULT_OK and a non-empty
        // "_switch_settings_key" extra must all hold.
        return requestCode == 130 && resultCode == RESULT_OK &&
                !TextUtils.isEmpty(data.getStringExtra("_switch_settings_key"));
    }

    protected boolean isSwitchChecked() {
        // Falls back to the builder's enabled value when nothing is stored under the id.
        return searchSettingsStore.getBoolean(settingsItem.id, settingsItem.enabled);
    }

    protected void updateSwitchText(@NonNull Switch switchView, boolean isChecked) {
        // Checked shows dependencyKey, unchecked shows dependencyValue.
        String text = isChecked ? settingsItem.dependencyKey : settingsItem.dependencyValue;
        switchView.setText(text);
    }

    protected void saveSwitchState(boolean newValue) {
        // Set on every save attempt, so a save that succeeds also clears any pending prompt.
        promptUpgradePlus = isUpgradeRequired();
        if (isUpgradeRequired()) {
            // A locked feature stores nothing. The snackbar appears only when the new position
            // differs from the builder's default, for example a default of off with the switch
            // turned on.
            if (newValue != settingsItem.enabled) {
                showUpgradeSnackbar();
            }
        } else {
            final Intent result = new Intent();
            // Each save replaces the result, so the caller sees the last value; until the first
            // save, the RESULT_CANCELED from onCreate stands.
            result.putExtra("_switch_settings_key", settingsItem.id);
            result.putExtra("_switch_settings_result", newValue);
            setResult(RESULT_OK, result);
            searchSettingsStore.putBoolean(settingsItem.id, newValue);
            switchState.value = newValue;
        }
        // Runs in both branches, so rows redraw for a saved value and for a blocked one alike.
        refreshSettingsList();
    }

    protected void refreshSettingsList() {
        // The adapter is null before setupSettingsList runs, and an empty list needs no
        // notification.
        if (settingsAdapter != null) {
            final int count = settingsAdapter.getItemCount();
            if (count > 0) {
                settingsAdapter.notifyItemRangeChanged(0, count);
            }
        }
    }

    protected boolean isUpgradeRequired() {
        // A feature the user already has (Plus, or enabled by its flag) needs no upgrade.
        return !featureFlags.isFeatureEnabled(settingsItem.id);
    }

    @Override
    public void onItemChanged(SettingsItem settingItem) {
        // An item that is not in the adapter gives a negative index and is ignored.
        final int index = settingsAdapter.indexOf(settingItem);
        if (index >= 0) {
            settingsAdapter.notifyItemChanged(index);
        }
    }

    protected boolean hasSwitch() {
        return true;
    }

    protected void setupSwitch() {
        // Read even when hasSwitch is false, so screens without a switch still build rows from the
        // stored value.
        switchState.value = isSwitchChecked();
        switchView.setVisibility(hasSwitch() ? View.VISIBLE : View.GONE);
        if (!hasSwitch()) {
            return;
        }

        updateSwitchText(switchView, isSwitchChecked());
        switchView.setChecked(isSwitchChecked());
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The label follows every change; only changes away from the stored value are saved.
            // While an upgrade is required the stored value never changes, so every move away from
            // it triggers a save attempt.
            updateSwitchText(switchView, isChecked);
            if (isChecked != isSwitchChecked()) {
                saveSwitchState(isChecked);
            }
        });
    }

    protected void applyWindowInsets(Rect insets) {
        // Everything below is in pixels.
        int actionBarSize = ThemeAttributesKt.resolveAttributeDimensionPixels(this, AttrResIds.actionBarSize);
        if (recyclerView != null) {
            // Top padding leaves room for the toolbar and, when shown, the switch row under it:
            // for example 48 row + 56 action bar + 24 inset = 128. Bottom padding equals the
            // bottom inset.
            int extraSpace = hasSwitch() ? getResources().getDimensionPixelSize(DimenRes.settings_single_line_list_item_height) : 0;
            int topSpacing = extraSpace + actionBarSize + insets.top;
            recyclerView.setPadding(recyclerView.getPaddingLeft(), topSpacing,
                    recyclerView.getPaddingRight(), insets.bottom);
        }
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom());
            toolbar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A one-pixel outline just below the toolbar's bottom edge, so any elevation
                    // shadow falls along that edge.
                    outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
                }
            });
            Drawable background = toolbar.getBackground();
            if (background != null) {
                // The background's transparency comes from the theme's systemBarAlpha attribute.
                int alpha = ThemeAttributesKt.resolveAttributeIntOrZero(this, AttrResIds.systemBarAlpha);
                background.setAlpha(alpha);
            }
        }
        // The switch sits right under the toolbar: its top margin is the top inset plus the action
        // bar height.
        if (switchView != null) {
            ((ViewGroup.MarginLayoutParams) switchView.getLayoutParams()).topMargin = insets.top + actionBarSize;
        }
        View searchView = findViewById(ViewIds.fullscreen_scroll_search_bar);
        if (searchView != null) {
            ViewGroup.LayoutParams params = searchView.getLayoutParams();
            // The search bar spans the top inset plus the action bar, with its content padded down
            // past the inset.
            params.height = actionBarSize + insets.top;
            searchView.setPadding(searchView.getPaddingLeft(), insets.top,
                    searchView.getPaddingRight(), searchView.getPaddingBottom());
        }
        View container = findViewById(ViewIds.container);
        if (container != null) {
            final ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.topMargin = insets.top;
                marginParams.bottomMargin = insets.bottom;
            }
        }
        if (settingsRoot != null) {
            // Side insets go to the root as padding; the views above handle the top and bottom
            // insets.
            settingsRoot.setPadding(insets.left, 0, insets.right, 0);
        }
    }

    protected void attachToolbarScrollListener(final @NonNull Toolbar toolbar) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Selected means the list can still scroll up, that is, it has moved away from the
                // top.
                toolbar.setSelected(recyclerView.canScrollVertically(-1));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default result, so leaving without a successful save reports a cancel.
        setResult(RESULT_CANCELED);
        // themeSource and screenInsets are used right after injection, so it must come first here.
        RocketComponentFactory.getComponent(this).inject(this);
        ThemeDescriptor currentTheme = themeSource.getCurrentTheme();
        SystemBarsKt.applyTheme(this, currentTheme);
        WindowConfigKt.configureFullScreenActivity(this, screenInsets, !currentTheme.getCanUseLightStatusBar());
        setContentView(getLayoutResId());
        preferenceFactory.resetColorCycle();
        settingsItem = (SwitchActivityBuilder) getIntent().getSerializableExtra("_builder");
        products = new LazyProducts(this);

        if (savedInstanceState != null) {
            // Restores the pending-upgrade flag after the activity is recreated.
            promptUpgradePlus = savedInstanceState.getBoolean("_prompt_upgrade_plus", false);
        }

        upgradeButtonContainer = findViewById(ViewIds.upgrade_button_container);

        settingsRoot = findViewById(ViewIds.settings_root);
        switchView = findViewById(ViewIds.switch_view);
        recyclerView = findViewById(ViewIds.recycler_view);

        setupToolbar();
        // setupSwitch fills switchState before setupSettingsList asks subclasses for rows.
        setupSwitch();
        setupSettingsList();
        attachToolbarScrollListener((Toolbar) findViewById(ViewIds.toolbar));
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active.
        screenInsets.getInsetsLiveData().observe(this, this::applyWindowInsets);
        // Any theme emission recreates the activity.
        disposables.add(themeSource.getThemes().subscribe(theme -> recreate()));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows redraw on every resume, and the upgrade button is shown based on the products list.
        refreshSettingsList();
        UpgradeButtonUtils.showUpgradeButton(products.getProducts(), this, upgradeButtonContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UPGRADE:
                onUpgradeResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!handleUpgradeBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the theme source refreshes; if it then emits, the
        // subscription from onCreate recreates the screen.
        themeSource.refresh();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return searchSettingsStore;
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The list's adapter; null before onCreate has built the list.
     */
    protected SettingsAdapter getSettingsAdapter() {
        return settingsAdapter;
    }

    @Override
    public ItemList getItemList() {
        return settingsAdapter;
    }

    @Override
    public void scrollToPosition(int position) {
    }

    /**
     * Fixed values: this host reports id 0 and positions 0 however the list is scrolled.
     */
    @Override
    public long getStableId() {
        return 0L;
    }

    @Override
    public int getFirstVisibleItemPosition() {
        return 0;
    }

    @Override
    public int getLastVisibleItemPosition() {
        return 0;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
