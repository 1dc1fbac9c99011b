/*
 * A single shared instance checks runtime permissions and tracks outstanding requests.
 * requestPermissions calls back at once when nothing is missing. Otherwise it records the missing
 * permissions with the callback and asks the system. onRequestPermissionsResult then settles each
 * pending request whose permissions all appear in the answer, reporting success or the first
 * denied permission. A request stays in the shared list until an answer settles it.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import common.permissions.request.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for missing ones. A request's callback is told the outcome
 * when the activity forwards its onRequestPermissionsResult here.
 */
public class PermissionChecker {

    /**
     * All requests share this one code, so results are matched to requests by permission name.
     */
    private static final int REQUEST_CODE = 7342;
    private static PermissionChecker instance;

    private final List<PendingRequest> pending = new ArrayList<>();

    public static synchronized PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grants at once when nothing is missing; otherwise asks the system and waits for
     * onRequestPermissionsResult.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Only missing permissions are requested and recorded, so already granted ones never
        // decide the outcome.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        // An empty permissions array also grants at once.
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        // Recorded before asking, so a result that comes back at once still finds the request.
        pending.add(new PendingRequest(missing, callback));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        List<String> answered = new ArrayList<>();
        // Only pairs present in both arrays are read when their lengths differ.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            answered.add(permissions[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (answered.isEmpty() && !pending.isEmpty()) {
            // An empty answer (dismissed, or refused while another request shows) ends the newest request.
            PendingRequest newest = pending.get(pending.size() - 1);
            answered.addAll(newest.permissions);
            denied.addAll(newest.permissions);
        }
        // Iterates a copy because settled requests are removed from pending inside the loop, and a
        // callback may add new ones.
        for (PendingRequest request : new ArrayList<>(pending)) {
            // A request is settled only when all of its permissions were answered. Example:
            // pending [CAMERA, RECORD_AUDIO] with an answer for CAMERA alone keeps waiting.
            if (!answered.containsAll(request.permissions)) {
                continue;
            }
            pending.remove(request);
            String firstDenied = null;
            for (String permission : request.permissions) {
                // The reported permission is the first denied one in the request's own order, not
                // in the answer's order.
                if (denied.contains(permission)) {
                    firstDenied = permission;
                    break;
                }
            }
            if (firstDenied == null) {
                request.callback.onPermissionGranted();
            } else {
                request.callback.onPermissionDenied(firstDenied);
            }
        }
    }

    private static final class PendingRequest {
        final List<String> permissions;
        final PermissionCallback callback;

        PendingRequest(List<String> permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }
    }
}
