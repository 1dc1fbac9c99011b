/*
 * Serializes the preferences into versioned JSON with a type tag per value, and parses such JSON
 * back into the preferences. Exports take one of two paths: launch writes a timestamped file into
 * the backups folder, while pickExportDocument opens the create-document picker and
 * exportToDocument writes to the Uri it returns. Each successful export stores its location under
 * the last-backup key, which getBackupStatus reads. Restores run through a RestoreHandler made per
 * activity by create; both of its paths end in restoreJson and then recreate the activity.
 * restoreDefaultLayout changes nothing until its dialog is confirmed.
 */
package com.belrero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.belrero.activityhooks.ActivityHandlerConfig;
import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.ActivityLifecycleHandler;
import com.belrero.injection.StringResources;
import com.belrero.workspace.WorkspaceShortcuts;
import com.pellevan.widget.dialog.DialogBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Backs up and restores the settings: every preference is written as JSON, either to a file in
 * this app's external files folder ("backups") or to a document the user picks. Restoring replaces
 * all preferences with the backup's. Restoring the default layout clears the gestures and the
 * desktop shortcuts.
 */
public class SettingsBackupManager implements ShortcutLauncher, ActivityHandlerFactory {

    /**
     * Request code of the document picker opened to restore from a document.
     */
    static final int REQUEST_RESTORE_DOCUMENT = 56;

    /**
     * Written into each backup; restoreJson rejects only higher versions, so a lower version or a
     * missing one (read as -1) is accepted.
     */
    private static final int BACKUP_VERSION = 1;
    /**
     * Holds the path or Uri string of the last successful export; toJson leaves it out and
     * restoreJson carries the current value over, so a restore never replaces it with the backup's
     * own.
     */
    private static final String KEY_LAST_BACKUP = "pref_backup_last_location";
    private static final String MIME_TYPE = "application/json";

    private final Context context;
    private final SharedPreferences prefs;
    private final GestureRegistry gestures;
    private final WorkspaceShortcuts shortcuts;

    public SettingsBackupManager(Context context, SharedPreferences prefs, GestureRegistry gestures, WorkspaceShortcuts shortcuts) {
        // The application context serves getTitle and the backup folder; toasts and pickers use
        // the context or activity passed to each call.
        this.context = context.getApplicationContext();
        this.prefs = prefs;
        this.gestures = gestures;
        this.shortcuts = shortcuts;
    }

    private File getBackupDir() {
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "backups");
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the folder can't be made, launch's
            // FileOutputStream throws an IOException and the export error toast shows.
            dir.mkdirs();
        }
        return dir;
    }

    private String newBackupName() {
        // Fixed-width, zero-padded fields (for example the time 09:05:03 becomes 090503) make name
        // order the same as time order, which restoreFromDevice relies on; Locale.US keeps the
        // digits ASCII.
        return "settings-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".json";
    }

    /**
     * All preferences except the backup bookkeeping, each with its type so it reads back the same.
     */
    String toJson() throws JSONException {
        JSONObject values = new JSONObject();
        // Checks run in a fixed order: Boolean, Integer, Long, Float, Set, then any other non-null
        // value as a string; null values are skipped and not written.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (KEY_LAST_BACKUP.equals(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            JSONObject typed = new JSONObject();
            if (value instanceof Boolean) {
                typed.put("type", "boolean");
                typed.put("value", value);
            } else if (value instanceof Integer) {
                typed.put("type", "int");
                typed.put("value", value);
            } else if (value instanceof Long) {
                typed.put("type", "long");
                typed.put("value", value);
            } else if (value instanceof Float) {
                typed.put("type", "float");
                // JSON has no float type, so the value is widened to double here and narrowed
                // again on restore; 0.1f is written as 0.10000000149011612, which casts back to
                // exactly 0.1f.
                typed.put("value", ((Float) value).doubleValue());
            } else if (value instanceof Set) {
                typed.put("type", "set");
                // The set's elements become a JSON array; restoreJson reads each element back as a
                // string.
                typed.put("value", new JSONArray((Set<?>) value));
            } else if (value != null) {
                typed.put("type", "string");
                typed.put("value", value.toString());
            } else {
                continue;
            }
            values.put(entry.getKey(), typed);
        }
        JSONObject root = new JSONObject();
        root.put("version", BACKUP_VERSION);
        root.put("prefs", values);
        // Indented by two spaces per level so the exported file is readable by hand.
        return root.toString(2);
    }

    /**
     * Replaces every preference with the backup's; the last-backup note is kept.
     */
    void restoreJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // For example, a backup with version 2 throws here before anything is changed, and one
        // with no version field passes.
        if (root.optInt("version", -1) > BACKUP_VERSION) {
            throw new JSONException("unsupported backup version " + root.optInt("version"));
        }
        JSONObject values = root.getJSONObject("prefs");
        // Read before clear() so it can be written back at the end.
        String lastBackup = prefs.getString(KEY_LAST_BACKUP, null);
        // Android applies an editor's clear() before its puts on commit, whatever the call order,
        // so keys absent from the backup are removed and the backup's keys remain.
        SharedPreferences.Editor editor = prefs.edit().clear();
        java.util.Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A missing field or a value of the wrong type throws JSONException before commit, so
            // a bad backup leaves the stored preferences untouched.
            JSONObject typed = values.getJSONObject(key);
            switch (typed.getString("type")) {
                case "boolean":
                    editor.putBoolean(key, typed.getBoolean("value"));
                    break;
                case "int":
                    editor.putInt(key, typed.getInt("value"));
                    break;
                case "long":
                    editor.putLong(key, typed.getLong("value"));
                    break;
                case "float":
                    editor.putFloat(key, (float) typed.getDouble("value"));
                    break;
                case "set":
                    JSONArray array = typed.getJSONArray("value");
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    editor.putStringSet(key, set);
                    break;
                // Any unrecognized type tag, "string" included, is stored as a string.
                default:
                    editor.putString(key, typed.getString("value"));
                    break;
            }
        }
        if (lastBackup != null) {
            editor.putString(KEY_LAST_BACKUP, lastBackup);
        }
        // commit writes synchronously, so the values are saved before RestoreHandler.restore
        // recreates the activity.
        editor.commit();
    }

    /**
     * Closes the stream even when writing throws; the caller opens the stream and this method owns
     * it from then on.
     */
    private static void write(OutputStream out, String text) throws IOException {
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * Each line gets a newline appended, so line endings are normalized; the JSON parser ignores
     * the whitespace.
     */
    private static String read(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    private void toast(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getTitle() {
        return context.getString(StringResources.preference_backup_export_title);
    }

    /**
     * Writes a backup file to device storage.
     */
    @Override
    public void launch(Context context) {
        File file = new File(getBackupDir(), newBackupName());
        try {
            write(new FileOutputStream(file), toJson());
            // The location is recorded only after the write succeeds; a failed write keeps the
            // previous location.
            prefs.edit().putString(KEY_LAST_BACKUP, file.getAbsolutePath()).apply();
            toast(context, StringResources.dbfile_export_success);
        } catch (IOException | JSONException e) {
            timber.log.Timber.e(e, "backup to %s failed", file);
            toast(context, StringResources.dbfile_export_error);
        }
    }

    @Override
    public void launchWithListener(Context context, LaunchListener launchListener) {
        launch(context);
    }

    @Override
    public void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startForResult(Activity activity, int requestCode) {
        // Opens the same create-document picker as pickExportDocument, with the caller's request
        // code.
        pickExportDocument(activity, requestCode);
    }

    @Override
    public void pickExportDocument(Activity activity, int requestCode) {
        // The picker suggests the same timestamped name that device backups use.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(MIME_TYPE)
                .putExtra(Intent.EXTRA_TITLE, newBackupName());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void exportToDocument(Activity activity, Intent data) {
        Uri uri = data.getData();
        // The picker's result may carry no Uri, in which case nothing is written.
        if (uri == null) {
            toast(activity, StringResources.dbfile_export_error);
            return;
        }
        try {
            // openOutputStream can return null or throw SecurityException; both paths end in the
            // export error toast.
            OutputStream out = activity.getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new IOException("no stream for " + uri);
            }
            write(out, toJson());
            prefs.edit().putString(KEY_LAST_BACKUP, uri.toString()).apply();
            toast(activity, StringResources.dbfile_export_success);
        } catch (IOException | JSONException | SecurityException e) {
            timber.log.Timber.e(e, "backup to %s failed", uri);
            toast(activity, StringResources.dbfile_export_error);
        }
    }

    @Override
    public String getBackupStatus() {
        // Null until the first successful export; after that it is a file path or a content Uri
        // string.
        return prefs.getString(KEY_LAST_BACKUP, null);
    }

    @Override
    public void restoreDefaultLayout(Activity activity, LaunchListener listener) {
        DialogBuilder.DialogBuilderImpl dialog = new DialogBuilder.DialogBuilderImpl(activity);
        dialog.setTitle(StringResources.preference_restore_default_layout_title);
        dialog.setMessage(activity.getString(StringResources.preference_restore_default_layout_message));
        dialog.setNegativeButton(android.R.string.cancel, null);
        // Runs only on OK; Cancel has no listener and just dismisses the dialog.
        dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
            gestures.clearGestures();
            for (com.belrero.TriggerAction shortcut : shortcuts.getShortcuts()) {
                shortcuts.removeShortcut(shortcut);
            }
            Toast.makeText(activity, StringResources.preference_restore_default_layout_summary, Toast.LENGTH_SHORT).show();
        });
        dialog.create().show();
    }

    @Override
    public ActivityLifecycleHandler create(Activity activity, ActivityHandlerConfig config) {
        // Each activity gets its own handler, which uses that activity for toasts, pickers and
        // recreate.
        return new RestoreHandler(activity);
    }

    /**
     * Restores for one activity: from the newest backup file on the device, or from a document
     * picked in the system picker (its result comes back through onActivityResult).
     */
    private class RestoreHandler implements ActivityLifecycleHandler {
        private final Activity activity;

        RestoreHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Returning false leaves other request codes to other handlers; for this code it
            // returns true even when the picker was cancelled, so the result counts as handled.
            if (requestCode != REQUEST_RESTORE_DOCUMENT) {
                return false;
            }
            // A cancelled picker or an empty result shows no message.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    InputStream in = activity.getContentResolver().openInputStream(data.getData());
                    if (in == null) {
                        throw new IOException("no stream for " + data.getData());
                    }
                    // read closes the stream through its try-with-resources.
                    restore(read(in));
                } catch (IOException | SecurityException e) {
                    timber.log.Timber.e(e, "restore from %s failed", data.getData());
                    toast(activity, StringResources.dbfile_not_readable);
                }
            }
            return true;
        }

        private void restore(String json) {
            try {
                // Parse and version failures show the import error toast; failures to open or read
                // the source show the not-readable toast instead.
                restoreJson(json);
                toast(activity, StringResources.dbfile_import_success);
                // Recreating the activity rebuilds it, so it shows the restored values.
                activity.recreate();
            } catch (JSONException e) {
                timber.log.Timber.e(e, "backup not readable");
                toast(activity, StringResources.dbfile_import_error);
            }
        }

        @Override
        public void restoreFromDevice() {
            // listFiles returns null if the folder can't be listed; both null and an empty array
            // show the no-backup toast.
            File[] files = getBackupDir().listFiles((dir, name) -> name.endsWith(".json"));
            if (files == null || files.length == 0) {
                toast(activity, StringResources.backup_none_found);
                return;
            }
            // Names carry the date, so the last one in name order is the newest.
            Arrays.sort(files);
            File newest = files[files.length - 1];
            try {
                restore(read(new FileInputStream(newest)));
            } catch (IOException e) {
                timber.log.Timber.e(e, "restore from %s failed", newest);
                toast(activity, StringResources.dbfile_not_readable);
            }
        }

        @Override
        public void restoreFromDocuments() {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*");
            activity.startActivityForResult(intent, REQUEST_RESTORE_DOCUMENT);
        }
    }
}
