/*
 * Persists, in private shared preferences, the set of permissions that were denied with no
 * rationale to show, so callers can tell them apart from ones that may still be requested.
 * recordResults adds to the set after a request, clearGranted removes entries once they are
 * granted, and isBlocked queries the set. Each change writes the whole set back.
 */
package app.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import app.permissions.PermissionChecker;

import java.util.HashSet;
import java.util.Set;

public class PermissionStateStore {

    private final Activity activity;
    private final SharedPreferences preferences;
    private final Set<String> blockedPermissions;

    private PermissionStateStore(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("permission_status", Activity.MODE_PRIVATE);
        // Copied because the set returned by getStringSet must not be modified; save copies it
        // again for the same reason.
        this.blockedPermissions = new HashSet<>(preferences.getStringSet("key_blocked", new HashSet<>()));
    }

    public static PermissionStateStore forActivity(Activity activity) {
        return new PermissionStateStore(activity);
    }

    private void save() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("key_blocked", new HashSet<>(blockedPermissions));
        // apply writes asynchronously, and the in-memory set is already current.
        editor.apply();
    }

    public void clearGranted(String[] neededPermissions, PermissionChecker permissionChecker) {
        boolean needsSaving = false;
        if (neededPermissions != null) {
            for (String neededPermission : neededPermissions) {
                if (permissionChecker.isGranted(activity, neededPermission)) {
                    needsSaving |= blockedPermissions.remove(neededPermission);
                }
            }
        }
        if (needsSaving) save();
    }

    public void recordResults(String[] permissions, int[] grantResults) {
        boolean needsSaving = false;
        // grantResults must be at least as long as permissions.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                blockedPermissions.add(permissions[i]);
                needsSaving = true;
            }
        }
        if (needsSaving) save();
    }

    public boolean isBlocked(String[] neededPermissions) {
        if (neededPermissions == null) return false;
        boolean blocked = false;
        for (String neededPermission : neededPermissions) {
            // Uses |= without stopping early: the result is true if any entry is blocked and false
            // for an empty array.
            blocked |= blockedPermissions.contains(neededPermission);
        }
        return blocked;
    }

}
