/*
 * Full-screen single-choice picker for one list preference, built from a ListPreferenceItem passed
 * in the "_builder" extra. onCreate creates a SelectionController for the rows and a preview
 * adapter. The preview is either pinned in preview_container above the list or placed as row 0 of
 * a CompositeAdapter, and whichever place it does not use gets a NullItemAdapter.
 * onSelectionChanged either stores the chosen key and sets a RESULT_OK intent, or, for a key with
 * a ribbon, hands off to the controller's item click with request 4422. Callers read the outcome
 * through hasValidResult and getResultPair.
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
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.PermissionChecker;
import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.ViewIds;
import com.belrero.settings.picker.SettingsControllerFactory;
import com.belrero.themepreview.ThemePreviewControllerFactory;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.window.SystemBarsKt;
import com.belrero.window.WindowConfigKt;
import com.belrero.util.PressFeedbackFactory;
import com.belrero.util.ScrollHelper;
import com.belrero.widget.UpgradeButtonUtils;
import com.pellevan.settings.CompositeAdapter;
import com.pellevan.settings.SizeListener;
import com.pellevan.settings.item.ItemAdapter;
import com.pellevan.settings.item.NullItemAdapter;
import com.pellevan.settings.selection.SelectionController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class SettingsListSingleFullScreenActivity extends AppCompatActivity implements SizeListener, SelectionController.OnSelectionChangeListener, RocketComponentFactory.ContextComponentHolder {

    /**
     * These fields are injected in onCreate through RocketComponentFactory before any of them is
     * read.
     */
    PermissionChecker permissionHandler;
    AppSettings preferences;
    PressFeedbackFactory pressFeedbackFactory;
    ThemeSource themeSource;
    ScreenInsets screenInsets;

    private RecyclerView listView;
    /**
     * Set when the last selection had a ribbon. While it holds and the selected key still has one,
     * back and the toolbar's navigation run the item action instead of closing. refreshList clears
     * it, and it is kept across recreation.
     */
    private boolean promptUpgradePlus;

    private SelectionController itemListController;
    private CompositeAdapter settingsAdapter;
    private ItemAdapter previewController;

    private CompositeDisposable disposables;

    private LazyProducts products;
    private RecyclerView.ViewHolder previewHolder;
    private ListPreferenceItem builder;

    /**
     * Created during construction; getComponent asks it for a SettingsActivityComponent on each
     * call.
     */
    private javax.inject.Provider<SettingsActivityComponent> settingsComponentProvider =
            RocketComponentFactory.getComponentProvider(this);

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        LauncherUtils.setToolbarTitle(toolbar, builder.title);
        toolbar.setNavigationOnClickListener(view -> {
            if (!handleUpgradeCheck()) {
                finish();
            }
        });
    }

    /**
     * Returns true when it started the item action, which tells both callers not to finish.
     */
    private boolean handleUpgradeCheck() {
        if (promptUpgradePlus && itemListController.selectedHasRibbon()) {
            itemListController.onItemAction(this, 4422, itemListController.getSelectedKey());
            return true;
        }
        return false;
    }

    public static Intent createIntent(Activity parent, ListPreferenceItem builder) {
        Intent intent = new Intent(parent, SettingsListSingleFullScreenActivity.class);
        intent.putExtra("_builder", builder);
        return intent;
    }

    /**
     * Rebuilds the pinned preview from scratch: old views are removed, and an adapter that reports
     * itself disabled hides the container instead.
     */
    private void showPreview(ItemAdapter adapter, String selectedKey) {
        ViewGroup previewContainer = findViewById(ViewIds.preview_container);
        previewContainer.removeAllViews();
        if (adapter.isEnabled()) {
            previewHolder = adapter.createViewHolder(getLayoutInflater(), previewContainer);
            previewContainer.addView(previewHolder.itemView);
            updatePreviewSelection(selectedKey);
        } else {
            previewContainer.setVisibility(View.GONE);
        }
    }

    private void updatePreviewSelection(String selectedKey) {
        // Binds only when the preview is visible, enabled and already has a holder. Calls made
        // before showPreview, or while the preview is list row 0, do nothing.
        if (previewController.isVisible() && previewController.isEnabled() && previewHolder != null) {
            previewController.bindItem(previewHolder, selectedKey);
        }
    }

    public static boolean hasValidResult(int requestCode, int resultCode, Intent result) {
        boolean valid = false;

        // A result is valid only for request code 229 with RESULT_OK and both extras non-empty; a
        // result that has a key but an empty value is rejected.
        if (requestCode == 229 && resultCode == RESULT_OK) {
            String key = result.getStringExtra("_result_key");
            String value = result.getStringExtra("_result_value");
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Returns the key first, then the value. Either may be null if the extra is missing, so
     * callers check hasValidResult first.
     */
    public static Pair<String, String> getResultPair(Intent data) {
        return new Pair<>(data.getStringExtra("_result_key"), data.getStringExtra("_result_value"));
    }

    @Override
    public void onSizeChanged() {
        // With a pinned preview, the container view is rebuilt. Otherwise the preview is list row
        // 0, so only that row is rebound.
        if (previewController.isVisible()) {
            showPreview(previewController, itemListController.getSelectedKey());
        } else {
            settingsAdapter.notifyItemChanged(0);
        }

        // After a size change, the preview is removed from the controller's listeners and is no
        // longer notified of selections directly.
        if (previewController instanceof SelectionController.OnSelectionChangeListener) {
            itemListController.removeListener((SelectionController.OnSelectionChangeListener) previewController);
        }
    }

    public void refreshList() {
        // Runs after the request-4422 activity returns. It clears the upgrade prompt, then rebinds
        // every row and the pinned preview for the current key.
        promptUpgradePlus = false;
        settingsAdapter.notifyDataSetChanged();
        updatePreviewSelection(itemListController.getSelectedKey());
    }

    @Override
    public SettingsActivityComponent getComponent() {
        return settingsComponentProvider.get();
    }

    @Override
    public void onItemRangeChanged(int position, int button) {
        // Position 0 with a pinned preview means the target view lives in the preview holder
        // rather than the list, so no scroll is needed.
        if (position == 0 && previewController.isEnabled() && previewController.isVisible()) {
            if (previewHolder != null) {
                View view = previewHolder.itemView.findViewById(button);
                if (view != null) {
                    disposables.add(pressFeedbackFactory.createHandle(view));
                }
            }
        } else {
            // Scrolls first, then maps the adapter position to a child index by subtracting the
            // first visible position; for example, position 12 with first visible 9 is child 3.
            // The press-feedback handle goes into disposables, so onDestroy clears it.
            disposables.add(ScrollHelper.scrollToPosition(listView, position).subscribe(() -> {
                LinearLayoutManager manager = (LinearLayoutManager) listView.getLayoutManager();
                int relativePosition = position - manager.findFirstVisibleItemPosition();
                View item = listView.getChildAt(relativePosition);
                RecyclerView.ViewHolder holder = listView.getChildViewHolder(item);
                if (holder != null) {
                    View view = holder.itemView.findViewById(button);
                    if (view != null) {
                        disposables.add(pressFeedbackFactory.createHandle(view));
                    }
                }
            }));
        }
    }

    @Override
    public void onSelectionChanged(int position, int button, String key) {
        // The flag follows the newest selection, so choosing a ribbon-free key afterwards turns
        // off the back-press check.
        promptUpgradePlus = itemListController.hasRibbon(key);
        if (itemListController.hasRibbon(key)) {
            // A ribbon key is neither stored nor reported. The controller handles it with request
            // 4422, whose result calls refreshList.
            itemListController.onItemClicked(listView, this, 4422, key);
        } else {
            Intent data = new Intent();
            data.putExtra("_result_key", builder.key);
            data.putExtra("_result_value", key);
            // The result is set on every plain selection, so the caller receives the last choice.
            // The preference is also written at once.
            setResult(RESULT_OK, data);
            preferences.putString(builder.key, key);
        }

        updatePreviewSelection(key);
    }

    protected void applyWindowInsets(Rect insets) {
        // The bottom inset becomes the list's bottom padding and the top inset becomes the
        // toolbar's top padding; all other padding is kept.
        if (listView != null) {
            listView.setPadding(
                    listView.getPaddingLeft(),
                    listView.getPaddingTop(),
                    listView.getPaddingRight(),
                    insets.bottom
            );
        }

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setPadding(
                    toolbar.getPaddingLeft(),
                    insets.top,
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom()
            );
            toolbar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A one-pixel-tall outline just below the toolbar's bottom edge, so any
                    // elevation shadow is drawn as a thin line under it.
                    outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
                }
            });

            Drawable background = toolbar.getBackground();
            if (background != null) {
                // The alpha comes from the theme's systemBarAlpha attribute and is 0 when the
                // attribute does not resolve.
                background.setAlpha(ThemeAttributesKt.resolveAttributeIntOrZero(this, AttrResIds.systemBarAlpha));
            }
        }
    }

    protected void updateToolbarElevation(Toolbar toolbar) {
        // With a pinned preview the toolbar stays selected. Otherwise it is selected only while
        // the list can scroll further up, that is, while the list is not at its top.
        if (previewController.isEnabled() && previewController.isVisible()) {
            toolbar.setSelected(true);
        } else {
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    boolean canScroll = recyclerView.canScrollVertically(-1);
                    toolbar.setSelected(canScroll);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4422) {
            refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        if (!handleUpgradeCheck()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        themeSource.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to cancelled, so leaving without a plain selection reports RESULT_CANCELED;
        // onSelectionChanged overwrites it.
        setResult(RESULT_CANCELED);

        // Must run before themeSource and screenInsets are read just below. The theme is applied
        // before setContentView, so the layout is inflated with it.
        RocketComponentFactory.getComponent(this).inject(this);
        ThemeDescriptor theme = themeSource.getCurrentTheme();
        SystemBarsKt.applyTheme(this, theme);
        WindowConfigKt.configureFullScreenActivity(this, screenInsets, !theme.getCanUseLightStatusBar());

        setContentView(LayoutIds.activity_list_item_picker);
        products = new LazyProducts(this);
        disposables = new CompositeDisposable();
        builder = (ListPreferenceItem) getIntent().getSerializableExtra("_builder");
        setupToolbar();

        // A saved selection takes priority over the value passed in. This way recreation keeps the
        // current selection, including a ribbon key that was never stored.
        String selectedItem = builder.value;
        if (savedInstanceState != null) {
            selectedItem = savedInstanceState.getString("_selected_value", selectedItem);
            promptUpgradePlus = savedInstanceState.getBoolean("_prompt_upgrade_plus", false);
        }

        itemListController = SettingsControllerFactory.createController(
                this,
                builder.labelResId,
                selectedItem,
                builder.keys,
                builder.labels,
                builder.summaries
        );

        previewController = ThemePreviewControllerFactory.createController(
                this,
                builder.iconResId,
                builder.keys,
                builder.tag,
                this
        );
        // isVisible decides where the preview goes. If visible, it is pinned in the container.
        // Otherwise the container gets a NullItemAdapter and the preview becomes the
        // CompositeAdapter's first section.
        showPreview(previewController.isVisible() ? previewController : new NullItemAdapter(), selectedItem);

        settingsAdapter = new CompositeAdapter(previewController.isVisible() ? new NullItemAdapter() : previewController, itemListController);
        // Listeners are added in this order: this activity, then the adapter, then the preview
        // when it is a listener itself.
        itemListController.addListener(this);
        itemListController.addListener(settingsAdapter);
        if (previewController instanceof SelectionController.OnSelectionChangeListener) {
            itemListController.addListener((SelectionController.OnSelectionChangeListener) previewController);
        }

        listView = findViewById(ViewIds.list_view);
        if (listView.getLayoutManager() == null) {
            listView.setLayoutManager(new LinearLayoutManager(this));
        }
        // With no item animator, notifyItemChanged and notifyDataSetChanged rebind rows without
        // change animations.
        listView.setItemAnimator(null);
        listView.setAdapter(settingsAdapter);

        findViewById(ViewIds.upgrade_button_container);
        updateToolbarElevation(findViewById(ViewIds.toolbar));

        // LiveData is tied to this activity's lifecycle, so applyWindowInsets runs on inset
        // changes while the activity is active.
        screenInsets.getInsetsLiveData().observe(this, this::applyWindowInsets);
        disposables.add(themeSource.getThemes().subscribe((Consumer<ThemeDescriptor>) newTheme -> recreate()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The checker sees the permission result before the framework's own handling runs.
        permissionHandler.onRequestPermissionsResult(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpgradeButtonUtils.showUpgradeButton(products.getProducts(), this, findViewById(ViewIds.upgrade_button_container));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("_prompt_upgrade_plus", promptUpgradePlus);
        // Stores the current selection so that onCreate can restore it in place of builder.value.
        outState.putString("_selected_value", itemListController.getSelectedKey());
    }
}
