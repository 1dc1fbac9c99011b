/*
 * Keeps an ordered list of TriggerAction shortcuts in SharedPreferences as a JSON array. Each
 * entry holds trigger data and optional icon data. The constructor loads the list, and addShortcut
 * and removeShortcut change the in-memory list, then rewrite the whole array through
 * saveShortcuts. Raw icon data read at load is held per action instance and written back unchanged
 * when that action has no custom icon of its own.
 */
package com.belrero.workspace;

import android.content.SharedPreferences;

import com.belrero.TriggerAction;
import com.pellevan.settings.SettingsStore;
import com.pellevan.settings.SharedPreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkspaceShortcuts {

    private List<TriggerAction> shortcuts;
    private SharedPreferences prefs;
    /**
     * Keyed by identity, so only the exact instances created at load keep their stored icon data.
     */
    private java.util.Map<TriggerAction, Object> storedIcons = new java.util.IdentityHashMap<>();

    /**
     * Reads the saved shortcuts from "ws_custom_shortcuts_key"; entries that no longer parse are
     * skipped. Their icons are kept only as stored data, not on the actions.
     */
    public WorkspaceShortcuts(SharedPreferences prefs) {
        this.prefs = prefs;
        this.shortcuts = new java.util.ArrayList<>();
        String saved = prefs.getString("ws_custom_shortcuts_key", null);
        if (saved != null) {
            try {
                // A malformed array is logged and leaves the list empty. A bad entry is logged and
                // skipped while the rest still load.
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject entry = array.getJSONObject(i);
                        TriggerAction loaded = new TriggerAction(entry.getString("trigger_info"));
                        shortcuts.add(loaded);
                        if (entry.has("icon_info")) {
                            storedIcons.put(loaded, entry.get("icon_info"));
                        }
                    } catch (Exception e) {
                        timber.log.Timber.w(e, "skipping unreadable shortcut %d", i);
                    }
                }
            } catch (JSONException e) {
                timber.log.Timber.e(e);
            }
        }
    }

    private void handleSettingChange(Integer settingId) {
        if (settingId != null) {
            // Removing an action whose index is 30 also turns off
            // "ws_customize_desktop_shortcuts_enabled_key"; a null index changes nothing.
            if (settingId.intValue() == 30) {
                getSettings().putBoolean("ws_customize_desktop_shortcuts_enabled_key", false);
            }
        }
    }

    private void saveShortcuts() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (TriggerAction action : shortcuts) {
                JSONObject object = new JSONObject();
                object.put("trigger_info", action.toJson());
                // A custom icon on the action takes precedence over icon data kept from load.
                if (action.customIcon != null) {
                    object.put("icon_info", action.customIcon.getSource().toJson());
                } else if (storedIcons.containsKey(action)) {
                    object.put("icon_info", storedIcons.get(action));
                }
                jsonArray.put(object);
            }
            // apply() writes asynchronously. If any entry fails to serialize, nothing is written
            // and the stored list keeps its previous contents.
            prefs.edit().putString("ws_custom_shortcuts_key", jsonArray.toString()).apply();
        } catch (JSONException e ) {
            timber.log.Timber.e(e);
        }
    }

    public SettingsStore getSettings() {
        // Builds a new wrapper over the same preferences on each call.
        return new SharedPreferenceStore(prefs);
    }

    /**
     * Duplicates are allowed, and each add rewrites the full saved list.
     */
    public void addShortcut(TriggerAction action) {
        shortcuts.add(action);
        saveShortcuts();
    }

    public void removeShortcut(TriggerAction action) {
        // Runs before the lookup, so for index 30 the setting is turned off even when the action
        // is not in the list.
        handleSettingChange(action.getActionIndex());
        for (int i = 0; i < shortcuts.size(); i++) {
            // Matches by identity and removes only the first occurrence, so callers must pass an
            // instance taken from this list, for example through getShortcuts.
            if (shortcuts.get(i) == action) {
                shortcuts.remove(i);
                saveShortcuts();
                return;
            }
        }
    }

    public boolean isEnabled() {
        // Defaults to true when the preference has never been written.
        return prefs.getBoolean("pref_workspace_shortcuts_enabled", true);
    }

    /**
     * A copy of the saved shortcuts, in their saved order.
     */
    public List<TriggerAction> getShortcuts() {
        return new java.util.ArrayList<>(shortcuts);
    }

    public boolean hasShortcuts() {
        return !shortcuts.isEmpty();
    }
}
