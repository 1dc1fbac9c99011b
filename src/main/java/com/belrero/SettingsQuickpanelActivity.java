/*
 * Quickpanel settings screen listing a theme preview, a divider, the workspace shortcuts toggle,
 * one row per saved shortcut (or a placeholder when there are none) and a trailing divider. The
 * add button opens TriggerPickerActivity (request 1222). Its result is parsed into a TriggerAction
 * whose icon is loaded from the trigger or its intent. When no icon loads, the action waits in
 * pendingItem while IconPickerActivity (request 1223) supplies one. Each completed action is saved
 * to workspaceShortcuts and shown as a row, and clicking the row's icon removes it again.
 */
package com.belrero;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.ConfigLookup;

import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpicker.ui.IconPickerActivity;
import com.belrero.icon.CachedIcon;
import com.belrero.icon.IconLoader;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.preferences.ShortcutPreference;
import com.belrero.preferences.ThemePreviewPreference;
import com.belrero.workspace.WorkspaceShortcuts;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONException;

public class SettingsQuickpanelActivity extends SettingsBaseActivity implements View.OnClickListener {

    WorkspaceShortcuts workspaceShortcuts;
    IconLoader iconLoader;

    private SettingsItem emptyItem;
    /**
     * Holds a shortcut that is waiting for an icon, between the trigger picker's result and the
     * icon picker's. It is static, so all instances share it; onCreate and every other result path
     * clear it.
     */
    private static TriggerAction pendingItem;

    /**
     * Index of the trailing divider, so addItem there inserts just above it. With rows [preview,
     * divider, toggle, placeholder, divider], addItemAndRefresh removes the placeholder first,
     * giving index 3. The new row lands at 3 and the divider moves to 4.
     */
    private int lastItemIndex() {
        return getItems().size() - 1;
    }

    private void launchIconPicker() {
        // The picker opens on this package's vector icon set with a shortcut label; its result
        // comes back with request 1223.
        IconPackIcon pendingIcon = new IconPackIcon(
                new IconPackId(getPackageName(), "vector_icon_drawables", "vector_icon_drawables", null),
                getString(StringResources.quickbar_icon_picker_shortcut),
                null
        );

        startActivityForResult(
                IconPickerActivity.createIntent(
                        this,
                        pendingIcon,
                        RocketInjector.getComponent((Context) this).getAppItemInfo().getIconSize(),
                        0
                ),
                1223
        );
    }

    private TriggerAction resolveIconFromResult(Intent data, TriggerAction item) {
        // A missing icon name, or an icon that fails to load, yields null, so no shortcut is
        // added.
        String iconName = data.getStringExtra("icon_name");
        if (iconName == null) {
            return null;
        }

        CachedIcon iconResult = iconLoader.loadDrawable(iconName);
        if (iconResult != null) {
            item.customIcon = iconResult;
            return item;
        } else {
            return null;
        }
    }

    private void addItemAndRefresh(TriggerAction item) {
        // Saves the shortcut, then replaces the placeholder with the new row.
        workspaceShortcuts.addShortcut(item);

        removeItem(emptyItem);
        addItem(lastItemIndex(), createItemView(item));
    }

    private SettingsItem createItemView(final TriggerAction item) {
        SettingsItem.SettingsItemBuilder builder = new ShortcutPreference.Builder(this, item);
        builder.setIconClickListener(view -> {
            // The clicked view carries its row as its tag. Removing the last shortcut brings the
            // placeholder back just above the trailing divider.
            ShortcutPreference shortcutPreference = (ShortcutPreference) view.getTag();
            workspaceShortcuts.removeShortcut(shortcutPreference.shortcut);

            removeItem(shortcutPreference);

            if (!workspaceShortcuts.hasShortcuts()) {
                addItem(lastItemIndex(), emptyItem);
            }
        });
        // Rows are enabled only while workspace shortcuts are enabled.
        builder.setEnabler(item1 -> workspaceShortcuts.isEnabled());

        return builder.build();
    }

    private TriggerAction parseResultItem(Intent data) {
        String extra = data.getStringExtra("resultData");
        if (extra != null) {
            try {
                TriggerAction item = new TriggerAction(extra);
                CachedIcon iconResult = null;
                // triggerMode 0 loads the icon from the trigger itself. Other modes load it from
                // the intent, but only when ConfigLookup reports the intent as available.
                if (item.triggerMode == 0) {
                    iconResult = iconLoader.loadTrigger(item);
                } else if (ConfigLookup.isAvailable(item.intent)) {
                    iconResult = iconLoader.loadIntent(item.intent);
                }

                if (iconResult != null) {
                    item.customIcon = iconResult;
                    return item;
                } else {
                    // When no icon is found, the action is parked and the icon picker decides its
                    // icon; returning null here means nothing is added yet.
                    pendingItem = item;
                    launchIconPicker();
                    return null;
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }

        return null;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_settings_with_fab;
    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_quickpanel_title);
    }

    @Override
    protected void applyWindowInsets(Rect insets) {
        super.applyWindowInsets(insets);

        View button = findViewById(ViewIds.add_button);
        if (button != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            int margin = getResources().getDimensionPixelSize(DimenRes.default_margin);
            // Keeps the button the default margin above the bottom inset; for example, a 16 px
            // margin and a 48 px inset give 64 px.
            params.bottomMargin = margin + insets.bottom;
        }
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.add(new ThemePreviewPreference(this));

        items.add(new SettingsDivider.DividerBuilder(this).build());

        items.add(preferenceFactory.createWorkspaceShortcutsPreference(this));
        // The placeholder row shows while there are no shortcuts; a new shortcut replaces it.
        emptyItem = preferenceFactory.createShortcutsEmptyPreference(this, StringResources.shortcut_none);
        if (workspaceShortcuts.hasShortcuts()) {
            for (TriggerAction shortcut : workspaceShortcuts.getShortcuts()) {
                items.add(createItemView(shortcut));
            }
        } else {
            items.add(emptyItem);
        }
        // New rows go before this last row (see lastItemIndex).
        items.add(new SettingsDivider.DividerBuilder(this).build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TriggerAction shortcutAction = null;
        // 1222 comes back from the trigger picker and 1223 from the icon picker. A missing intent
        // or any other request code drops a parked shortcut.
        if (requestCode == 1222 && data != null) {
            shortcutAction = parseResultItem(data);
        } else if (requestCode == 1223 && data != null) {
            if (pendingItem != null) {
                shortcutAction = resolveIconFromResult(data, pendingItem);
                pendingItem = null;
            } else {
                pendingItem = null;
            }
        } else {
            pendingItem = null;
        }

        if (shortcutAction != null) {
            addItemAndRefresh(shortcutAction);
        }
    }

    @Override
    public void onClick(View view) {
        if (workspaceShortcuts.isEnabled()) {
            // When shortcuts are disabled, the picker is not opened and a short toast is shown
            // instead.
            themeManager.openShortcutPicker();
            Intent intent = new Intent(this, TriggerPickerActivity.class);
            intent.putExtra("title", getString(StringResources.quickbar_add_shortcut));
            startActivityForResult(intent, 1222);
        } else {
            Toast.makeText(this, StringResources.workspace_shortcuts_disabled_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so workspaceShortcuts and iconLoader are set
        // before the base class runs.
        RocketComponentFactory.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        findViewById(ViewIds.add_button).setOnClickListener(this);
        pendingItem = null;
    }

    @Override
    public SettingsStore getSettingsStore() {
        // This screen reports the settings store owned by workspaceShortcuts rather than a
        // separate one.
        return workspaceShortcuts.getSettings();
    }
}
