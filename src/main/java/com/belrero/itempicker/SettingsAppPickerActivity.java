/*
 * Shows every launchable app as a checkbox row, with a tri-state select-all row above them, while
 * the app list loads off the main thread. The selection lives in a serializable PickerConfig that
 * travels in the launch intent. Taps change it, and each row reads it back through a checked
 * supplier. Done runs tryShowPurchase, canFinish, prepareResult and createResultIntent in turn, so
 * subclasses can add checks and extras. A nested builder creates the launch intent.
 */
package com.belrero.itempicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belrero.PurchasePlusActivity;
import com.belrero.SettingsBaseActivity;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.belrero.util.NoOpToolbarAnimationController;
import com.belrero.widget.indetermcb.IndeterminateCheckBox;
import com.pellevan.itempicker.launcher.AppInfo;
import com.pellevan.itempicker.launcher.AppInfoFactory;
import com.pellevan.itempicker.launcher.AppInfoLoader;
import com.pellevan.settings.SettingsItem;
import com.google.android.material.snackbar.Snackbar;

import app.launcher.ScreenInsets;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * Lets the user tick apps, keyed by flattened ComponentName. Done returns the chosen set as a JSON
 * array string under "com.pellevan.picker.RESULT". When a purchase is required and the feature
 * is off, ticking shows a snackbar, and the next Done or back opens the purchase screen instead of
 * finishing.
 */
public class SettingsAppPickerActivity extends SettingsBaseActivity {

    @Inject
    FeatureFlags actionHandler;
    @Inject
    ScreenInsets snackbarParent;

    /**
     * Holds the app-loading subscription and is cleared in onDestroy, so a result arriving after
     * destroy is dropped.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected PickerConfig config;

    private Snackbar snackbar;
    private SettingsItem selectAllItem;
    /**
     * Set true each time the purchase snackbar is shown and cleared by launchPurchase, so a
     * pending purchase takes over one Done or back press.
     */
    private boolean purchasePending;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_settings_app_picker;
    }

    @Override
    protected String getScreenTitle() {
        return config.title;
    }

    private void readConfig() {
        // If the extra is absent, finish is called and config stays unset. Otherwise the config is
        // deserialized from the intent.
        final Intent iterationIntent = getIntent();
        if (!iterationIntent.hasExtra("extra_app_picker_config")) {
            finish();
            return;
        } else {
            config = (PickerConfig) iterationIntent.getSerializableExtra("extra_app_picker_config");
        }
    }

    public void prepareResult() {

    }

    protected Intent createResultIntent() {
        return new Intent().putExtra("com.pellevan.picker.RESULT", config.toJsonArray());
    }

    protected void onListReady() {

    }

    protected boolean canFinish() {
        return true;
    }

    private SettingsItem.CheckedListener createCheckBoxBinder() {
        // Checked when everything is selected, unchecked when nothing is, indeterminate otherwise
        return checkbox -> {
            Boolean state = null;
            // allSelected is tested first. While allItems is still empty, containsAll is true, so
            // the box shows checked even with nothing selected.
            if (config.allSelected()) {
                state = Boolean.TRUE;
            } else if (config.noneSelected()) {
                state = Boolean.FALSE;
            }
            ((IndeterminateCheckBox) checkbox).setState(state);
        };
    }

    private boolean tryShowPurchase() {
        // A purchase needs both the requirement and a snackbar shown since the last launch.
        // launchPurchase clears the flag, so the next press acts normally.
        if (needsPurchase() && purchasePending) {
            launchPurchase();
            return true;
        }
        return false;
    }

    private void hideLoadingIndicator() {
        View loadingIndicator = findViewById(ViewIds.itempicker_loading_indicator);
        // GONE is set on both cancel and end, so an interrupted fade still removes the indicator
        // from the layout.
        loadingIndicator.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                loadingIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loadingIndicator.setVisibility(View.GONE);
            }
        }).start();
    }

    private void loadItems() {
        AppInfoFactory factory = new ActivityItemFactory(this, RocketInjector.getComponent(getApplicationContext()).getIconLoader());
        // The query, the caching of allItems and the mapping all run on an io thread, and
        // onItemsReady runs on the main thread. Errors are only logged, so the loading indicator
        // stays visible.
        disposables.add(io.reactivex.Single.fromCallable((Callable<List<AppInfo>>) () -> AppInfoLoader.queryAppInfos(this, factory))
                .doOnSuccess((Consumer<List<AppInfo>>) this::cacheAllItems)
                .map((Function<List<AppInfo>, List<SettingsItem>>) this::mapToItems)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsReady, e -> timber.log.Timber.e(e, "apps not loaded")));
    }

    private void toggleItem(String componentName, SettingsItem item) {
        // The new state is the opposite of the current one.
        boolean value = !isSelected(componentName);
        config.setItemSelected(componentName, value);
        // The select-all row is rebound as well, since its tri-state depends on the whole
        // selection.
        onItemChanged(selectAllItem);
        onItemChanged(item);
        // Only ticking an app can raise the purchase prompt. Unticking never does.
        if (value) {
            showSnackbar();
        }
    }

    private void addItems(List<SettingsItem> items) {
        List<SettingsItem> previousList = getItems();
        int previousListSize = previousList.size();
        // The select-all row and a divider come before the apps. Example: with an empty list and
        // 10 apps, the adapter is told of 12 rows inserted at position 0.
        previousList.add(selectAllItem);
        previousList.add(preferenceFactory.createDivider(this));
        previousList.addAll(items);
        int newListSize = 2 + items.size();
        getAdapter().notifyItemRangeInserted(previousListSize, newListSize);
    }

    private boolean needsPurchase() {
        // All three conditions must hold, so a null purchaseFeature never requires a purchase.
        return config.purchaseRequired && (config.purchaseFeature != null && !actionHandler.isFeatureEnabled(config.purchaseFeature));
    }

    private List<SettingsItem> mapToItems(List<AppInfo> sources) {
        List<SettingsItem> mapped = new ArrayList<>();
        for (AppInfo info : sources) {
            // The flattened ComponentName is the key used in selectedItems and in the JSON result.
            final String componentName = info.getComponentName().flattenToString();
            SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(this);
            builder.setTitle(info.getTitle());
            builder.setIcon(info.getIcon());
            // The supplier reads the live selection, so a refresh after select-all shows the new
            // state.
            builder.setCheckedSupplier(() -> isSelected(componentName));
            builder.setLayoutRes(LayoutIds.view_settings_item_checkbox);
            builder.setCheckable(true);
            final SettingsItem item = builder.build();
            item.setClickListener(v -> toggleItem(componentName, item));
            mapped.add(item);
        }
        return mapped;
    }

    private boolean isSelected(String componentName) {
        return config.selectedItems.contains(componentName);
    }

    private void showSnackbar() {
        if (!needsPurchase()) {
            return;
        }
        // Built once and reused. Each later tick shows the same snackbar again and marks a
        // purchase as pending.
        if (snackbar == null) {
            Snackbar snackbar = Snackbar.make(getContentView(), config.message, Snackbar.LENGTH_SHORT);
            snackbar.setAction(StringResources.snackbar_action_ok, v -> launchPurchase());
            this.snackbar = snackbar;
        }
        SnackbarInsetsKt.showAboveNavBar(snackbar, snackbarParent);
        purchasePending = true;
    }

    /**
     * The root of the screen's layout, which the snackbar attaches to.
     */
    private View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    private void cacheAllItems(List<AppInfo> items) {
        // Cleared first so a reload replaces the set. Duplicate component names collapse into one
        // entry.
        config.allItems.clear();
        for (AppInfo item : items) {
            config.allItems.add(item.getComponentName().flattenToString());
        }
    }

    private void launchPurchase() {
        // The flag is cleared before the purchase screen opens, so returning and pressing Done or
        // back no longer redirects.
        purchasePending = false;
        PurchasePlusActivity.launch(this, 24, 18, config.message);
    }

    private void onItemsReady(List<SettingsItem> items) {
        // onListReady runs after the rows are added, so a subclass can insert rows relative to
        // them.
        hideLoadingIndicator();
        addItems(items);
        onListReady();
    }

    private void onSelectAllClicked() {
        // Any partial selection is treated as "select all". Example: selected {a, x} with allItems
        // {a, b} becomes {a, b}, and x, which is not in the loaded list, is dropped.
        if (config.allSelected()) {
            config.clearSelection();
        } else {
            config.selectAll();
            showSnackbar();
        }
        // Rebinds all rows, so every checkbox and the select-all state show the new selection.
        getItemList().refresh();
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(this);
        builder.setCheckedListener(createCheckBoxBinder());
        builder.setClickListener(v -> onSelectAllClicked());
        builder.setLayoutRes(LayoutIds.view_settings_item_indeterminate_checkbox);
        builder.setTitleRes(StringResources.item_picker_btn_select_all);
        builder.setCheckable(true);
        selectAllItem = builder.build();
        // Nothing goes into items here. Select-all, the divider and the apps are appended by
        // addItems once loading finishes.
        loadItems();
    }

    @Override
    public void onBackPressed() {
        // While a purchase is pending, back opens the purchase screen instead of leaving.
        if (!tryShowPurchase()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The config is read before injection and base setup, so later steps can use its fields.
        readConfig();
        RocketComponentFactory.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        toolbarAnimation = new NoOpToolbarAnimationController(this, searchController);
        Drawable doneIcon = getDrawable(DrawableIds.vic_done);
        doneIcon.setTint(ContextCompat.getColor(this, ColorResources.settings_color_primary));
        toolbar.setNavigationIcon(doneIcon);
        toolbar.setNavigationOnClickListener(v -> {
            // Both calls always run, so canFinish may show its message even when the purchase
            // screen opens.
            boolean purchase = tryShowPurchase();
            boolean finish = canFinish();
            if (!purchase && finish) {
                // prepareResult runs before createResultIntent because subclasses set fields there
                // that the intent reads.
                prepareResult();
                setResult(RESULT_OK, createResultIntent());
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    public static class PickerIntentBuilder {

        protected final PickerConfig config;
        protected Activity activity;

        public PickerIntentBuilder(Activity activity) {
            config = new PickerConfig();
            this.activity = activity;
        }

        public Intent build() {
            // Targets this class directly, and subclasses replace the component.
            Intent intent = new Intent(activity, SettingsAppPickerActivity.class);
            intent.putExtra("extra_app_picker_config", config);
            return intent;
        }

        public PickerIntentBuilder setPurchaseFeature(String purchaseFeature) {
            config.purchaseFeature = purchaseFeature;
            return this;
        }

        public PickerIntentBuilder setSelectedItems(Collection<String> packages) {
            // Replaces any earlier selection rather than adding to it.
            config.selectedItems.clear();
            config.selectedItems.addAll(packages);
            return this;
        }

        public PickerIntentBuilder setPurchaseRequired(boolean purchaseRequired, String message) {
            config.purchaseRequired = purchaseRequired;
            config.message = message;
            return this;
        }

        public void startForResult(int requestCode) {
            activity.startActivityForResult(build(), requestCode);
        }

        public PickerIntentBuilder setTitleRes(int titleRes) {
            // The string is resolved now, using the launching activity's resources.
            return setTitle(activity.getString(titleRes));
        }

        public PickerIntentBuilder setTitle(String title) {
            config.title = title;
            return this;
        }
    }

    /**
     * Travels as a serializable intent extra. allItems is not set by the builder and is only
     * filled once the app list loads.
     */
    protected static class PickerConfig implements Serializable {

        String title;
        boolean purchaseRequired;
        String message;
        String purchaseFeature;

        final Set<String> allItems = new HashSet<>();
        final Set<String> selectedItems = new HashSet<>();

        private void setItemSelected(String name, boolean value) {
            if (value) {
                selectedItems.add(name);
            } else {
                selectedItems.remove(name);
            }
        }

        private boolean allSelected() {
            // Because containsAll is used, extra selected names outside allItems do not stop this
            // from being true.
            return selectedItems.containsAll(allItems);
        }

        private boolean noneSelected() {
            return selectedItems.isEmpty();
        }

        private void selectAll() {
            selectedItems.clear();
            selectedItems.addAll(allItems);
        }

        private void clearSelection() {
            selectedItems.clear();
        }

        protected String toJsonArray() {
            JSONArray array = new JSONArray();
            // HashSet order is unspecified, so the JSON array order can vary.
            for (String s : selectedItems) {
                array.put(s);
            }
            return array.toString();
        }
    }
}
