/*
 * Keeps a persisted record of app component lists that were queued for sending, plus the
 * agreement, in-progress and last-failure flags, in two private SharedPreferences files.
 * addRequestedApps stores each list as a timestamped JSON string in a string set, and
 * getPendingComponents returns the union of the components in every entry still younger than seven
 * days, deleting stale or unreadable entries as it reads. requestComponents hands a list to
 * RequestService, and syncRequestInProgress reconciles the stored in-progress flag with that
 * service's static isUploading field. Registered callbacks fire on every change to the request
 * preferences file.
 */
package com.belrero.polaruploader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListRequestManager {
    /**
     * Shared by every instance because create returns a new manager each time. SharedPreferences
     * keeps registered change listeners only weakly, so this list holds the strong reference that
     * keeps each one alive until removeListener drops it.
     */
    private static final List<PrefsChangeListener> LISTENERS = new ArrayList<>();

    private Context context;
    private SharedPreferences requestPrefs;
    private SharedPreferences agreePrefs;

    /**
     * Request data (snapshots and the two status flags) and the agreement flag live in separate
     * files, so only request-file writes reach the callbacks registered in addListener.
     */
    private AppListRequestManager(Context context) {
        this.context = context;
        this.requestPrefs = context.getSharedPreferences("request_data", Context.MODE_PRIVATE);
        this.agreePrefs = context.getSharedPreferences("agree_to_send_apps", Context.MODE_PRIVATE);
    }

    public static AppListRequestManager create(Context context) {
        return new AppListRequestManager(context);
    }

    /**
     * Loads a fresh copy, removes the exact JSON string and writes the whole set back. Nothing
     * changes if the string is absent.
     */
    private void removeRequestedApp(String requestJSON) {
        Set<String> requestedApps = loadRequestedApps();
        requestedApps.remove(requestJSON);
        saveRequestedApps(requestedApps);
    }

    private void saveRequestedApps(Set<String> requestedApps) {
        requestPrefs.edit().putStringSet("requested_apps_arctic", requestedApps).apply();
    }

    /**
     * Snapshots may overlap, and the HashSet merges duplicate components. For example, entries
     * holding {A, B} and {B, C} yield {A, B, C}.
     */
    private Set<ComponentName> collectPendingComponents() {
        Set<String> requestedApps = loadRequestedApps();
        Set<ComponentName> pendingComponents = new HashSet<>();
        Iterator<String> iterator = requestedApps.iterator();

        while (iterator.hasNext()) {
            String jsonRequest = iterator.next();
            AppListSnapshot snapshot = AppListSnapshot.fromJson(jsonRequest);
            if (snapshot != null && !snapshot.isExpired()) {
                pendingComponents.addAll(snapshot.getApps());
            } else {
                // iterator.remove only edits the local copy. removeRequestedApp rewrites the
                // stored set, at the cost of one load and one save per dropped entry.
                iterator.remove();
                removeRequestedApp(jsonRequest);
            }
        }

        return pendingComponents;
    }

    private Set<String> loadRequestedApps() {
        // The copy matters because the set returned by getStringSet must not be modified. Callers
        // add to or remove from this copy and then save it whole.
        Set<String> requestedApps = requestPrefs.getStringSet("requested_apps_arctic", new HashSet<String>());
        requestedApps = new HashSet<>(requestedApps);
        return requestedApps;
    }

    public Set<ComponentName> getPendingComponents() {
        return collectPendingComponents();
    }

    /**
     * Each call wraps the callback in a new listener, so adding the same callback twice registers
     * two listeners, and it is then notified twice per change.
     */
    public void addListener(RequestCallback callback) {
        PrefsChangeListener listener = new PrefsChangeListener(callback);
        LISTENERS.add(listener);
        requestPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The list is passed to the service's intent factory. This method does not record a snapshot
     * or change any flag itself.
     */
    public void requestComponents(ArrayList<ComponentName> componentNames) {
        Intent intent = RequestService.createIntent(context, componentNames);
        context.startService(intent);
    }

    /**
     * Identical JSON strings collapse in the set. Because each snapshot carries its creation time
     * in milliseconds, two calls normally add two entries even for the same list.
     */
    public void addRequestedApps(List<ComponentName> componentNames) {
        AppListSnapshot snapshot = new AppListSnapshot(componentNames);
        String json = snapshot.toJson();
        if (json != null) {
            Set<String> requested = loadRequestedApps();
            requested.add(json);
            saveRequestedApps(requested);
        }
    }

    public void setAgreedToSend(boolean agreedToSend) {
        agreePrefs.edit().putBoolean("agree_send_app_list", agreedToSend).apply();
    }

    /**
     * Only the first listener whose callback equals the argument is unregistered. The loop stops
     * right after the list removal, so iteration never continues over the changed list.
     */
    public void removeListener(RequestCallback callback) {
        for (PrefsChangeListener temp : LISTENERS) {
            if (temp.matches(callback)) {
                requestPrefs.unregisterOnSharedPreferenceChangeListener(temp);
                LISTENERS.remove(temp);
                break;
            }
        }
    }

    public void setLastRequestFailed(boolean lastRequestFailed) {
        requestPrefs.edit().putBoolean("last_request_failed", lastRequestFailed).apply();
    }

    public boolean needsAgreement() {
        return !agreePrefs.getBoolean("agree_send_app_list", false);
    }

    public void setRequestInProgress(boolean inProgress) {
        requestPrefs.edit().putBoolean("request_in_progress", inProgress).apply();
    }

    public boolean isLastRequestFailed() {
        return requestPrefs.getBoolean("last_request_failed", false);
    }

    /**
     * When the stored flag disagrees with the service, the service wins and the request is marked
     * failed. For example, stored true with isUploading false writes false and
     * last_request_failed=true, which also fires every callback.
     */
    public boolean syncRequestInProgress() {
        boolean requestInProgressFromPrefs = requestPrefs.getBoolean("request_in_progress", false);
        boolean fromService = RequestService.isUploading;
        if (requestInProgressFromPrefs != fromService) {
            setRequestInProgress(fromService);
            setLastRequestFailed(true);
        }
        return RequestService.isUploading;
    }

    /**
     * One queued list of components, together with the wall-clock time in milliseconds at which it
     * was created.
     */
    private static class AppListSnapshot {
        private List<ComponentName> apps;
        private long timestamp;

        public AppListSnapshot(List<ComponentName> apps) {
            this(apps, System.currentTimeMillis());
        }

        public AppListSnapshot(List<ComponentName> apps, long timestamp) {
            this.apps = apps;
            this.timestamp = timestamp;
        }

        /**
         * Any parse error (bad JSON, or a missing "ts" or "apps") returns null, and
         * collectPendingComponents then deletes that entry.
         */
        public static AppListSnapshot fromJson(String jsonRequest) {
            try {
                JSONObject jsonObject = new JSONObject(jsonRequest);
                long timestamp = jsonObject.getLong("ts");
                JSONArray appListArray = jsonObject.getJSONArray("apps");
                List<ComponentName> apps = new ArrayList<>(appListArray.length());

                for (int i = 0; i < appListArray.length(); i++) {
                    String component = appListArray.getString(i);
                    apps.add(ComponentName.unflattenFromString(component));
                }

                return new AppListSnapshot(apps, timestamp);
            } catch (Exception e) {
                return null;
            }
        }

        public List<ComponentName> getApps() {
            return apps;
        }

        /**
         * toDays truncates, so an age of 6 days 23 hours counts as 6 and is kept, while an age of
         * exactly 7 days expires. A timestamp in the future gives a negative age and never
         * expires.
         */
        public boolean isExpired() {
            long deltaMillis = System.currentTimeMillis() - timestamp;
            return TimeUnit.MILLISECONDS.toDays(deltaMillis) >= 7;
        }

        /**
         * Produces {"ts":<millis>,"apps":["<flattened component>",...]}, the same shape fromJson
         * reads. It returns null on failure, and addRequestedApps then stores nothing.
         */
        public String toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ts", timestamp);
                JSONArray appsJson = new JSONArray();

                for (ComponentName componentName : apps) {
                    String component = componentName.flattenToString();
                    appsJson.put(component);
                }

                jsonObject.put("apps", appsJson);
                return jsonObject.toString();
            } catch (Exception e) {
                return null;
            }
        }
    }

    private static class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        private RequestCallback callback;

        public PrefsChangeListener(RequestCallback callback) {
            this.callback = callback;
        }

        /**
         * A null argument never matches, and comparison uses the callback's equals.
         */
        public boolean matches(RequestCallback callback) {
            return callback != null && callback.equals(this.callback);
        }

        /**
         * The key is ignored, so any write to the request file, including the in-progress and
         * failure flags, triggers onRequestFinished.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            callback.onRequestFinished();
        }
    }

    public interface RequestCallback {
        void onRequestFinished();
    }
}
