package com.belrero.preferences;

import android.Manifest;
import android.content.Context;
import android.view.View;

import app.permissions.PermissionChecker;

import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsHost;

/**
 * Row asking for the storage permission that reading the wallpaper's colours needs. The callback
 * hears when it has been granted.
 */
public class WallpaperPermissionPreference extends PermissionPreference {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionCallback callback;

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    protected WallpaperPermissionPreference(SettingsHost host) {
        super(host);
        setTitleRes(StringResources.permission_storage_required_image);
    }

    public static boolean isRequired(Context context) {
        return !PermissionChecker.getInstance().hasPermissions(context, PERMISSIONS);
    }

    @Override
    public boolean onItemClick(View v) {
        PermissionChecker.getInstance().requestPermissions(getActivity(), PERMISSIONS,
                new common.permissions.request.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (callback != null) {
                            callback.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onPermissionDenied(String permission) {
                    }
                });
        return true;
    }

    /**
     * The screen hands the system's answer to its rows; the checker tells the request's callback.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionChecker.getInstance().onRequestPermissionsResult(permissions, grantResults);
        return false;
    }

    public static class Builder extends PermissionPreference.Builder {
        public Builder(SettingsHost host) {
            super(new WallpaperPermissionPreference(host));
        }

        public Builder setCallback(PermissionCallback callback) {
            ((WallpaperPermissionPreference) item).callback = callback;
            return this;
        }
    }
}
