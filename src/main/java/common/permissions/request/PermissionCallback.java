package common.permissions.request;

/**
 * Told the outcome of a PermissionChecker request: granted, or the first permission denied.
 */
public abstract class PermissionCallback {

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied(String permission);
}
