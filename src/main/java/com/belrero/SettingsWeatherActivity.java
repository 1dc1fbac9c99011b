/*
 * Weather settings screen. It lists an upgrade banner for non-premium users, a location permission
 * row, a widget preview with the user's units, and the widget preference rows, then keeps them in
 * step with changes. A unit change updates the preview, and fence radius or time changes add or
 * remove a geofence row after anchorItem. onResume drops the permission row once location access
 * is granted, and a blocked toggle scrolls to the top and adds press feedback to the permission
 * button. A provider picker result with code 16 stores the chosen provider and updates its row's
 * summary.
 */
package com.belrero;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.PermissionChecker;
import app.launcher.ScreenInsets;

import com.belrero.injection.ArrayRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.preferences.PermissionPreference;
import com.belrero.preferences.SwitchSettingPreference;
import com.belrero.preferences.ValueChangeListener;
import com.belrero.preferences.WallpaperPreviewPreference;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.belrero.units.DistanceUnit;
import com.belrero.util.PressFeedbackFactory;
import com.belrero.util.ScrollHelper;
import com.belrero.weatherwidget.WeatherManager;
import com.pellevan.settings.SettingsItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import java.util.ArrayList;

public class SettingsWeatherActivity extends SettingsBaseActivity implements OnSuccessListener<Location>, ValueChangeListener, SwitchSettingPreference.ToggleBlockedListener {

    SettingsItem upgradeBannerItem;

    SettingsItem permissionItem;

    WallpaperPreviewPreference weatherWidget;

    SettingsItem providerItem;

    SettingsItem geofenceItem;

    SettingsItem anchorItem;

    WeatherManager.Provider weatherProvider;

    @Inject
    PressFeedbackFactory pressFeedbackFactory;

    @Inject
    ScreenInsets screenInsets;

    /**
     * Holds the scroll and press-feedback subscriptions from onBlocked; cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_weather_title);
    }

    @Override
    protected void onPreferenceChanged(PreferenceChange<?> change) {
        super.onPreferenceChanged(change);
        // Only the units key is handled here; its value must name a DistanceUnit constant, since
        // valueOf throws otherwise.
        if(change.key.equals("pref_weather_widget_units")) {
            applyWeatherUnits((String)change.newValue);
        }
    }

    @Override
    protected void populateItems(@NonNull ArrayList<SettingsItem> settings) {
        // Read once while rows are built. It decides whether the banner is listed, and the preview
        // builder receives its inverse.
        final boolean isPremium = settingsController.isPremium();
        PermissionPreference.Builder permissionBuilder = new PermissionPreference.Builder(this);
        permissionBuilder.setTitleRes(StringResources.preference_weather_location_permission_title);
        permissionBuilder.setIconRes(DrawableIds.vic_location_off);
        permissionBuilder.setSummaryRes(StringResources.preference_weather_location_permission_summary);
        permissionBuilder.setClickListener(view -> {
            // Asks for the permissions in the location array resource; the callback is given this
            // activity so it can act on the outcome.
            PermissionChecker.getInstance().requestPermissions(SettingsWeatherActivity.this,
                    getResources().getStringArray(ArrayRes.permissions_location),
                    new SettingsWeatherPermissionCallback(SettingsWeatherActivity.this));
        });
        permissionItem = permissionBuilder.build();

        SettingsItem.SettingsItemBuilder upgradeBannerBuilder = new SettingsItem.SettingsItemBuilder(this);
        upgradeBannerBuilder.setLayoutRes(LayoutIds.view_settings_upgrade_banner_accent);
        upgradeBannerBuilder.setTitleRes(StringResources.upgrade_header_weather_widget);
        upgradeBannerBuilder.setSummaryRes(StringResources.upgrade_for_this_and_more);
        upgradeBannerBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        upgradeBannerBuilder.setClickListener(view -> {
            PurchasePlusActivity.launch(SettingsWeatherActivity.this, 43, 11, getString(StringResources.upgrade_header_weather_widget));
        });
        upgradeBannerItem = upgradeBannerBuilder.build();

        if (isPremium) {
            // Premium users get no banner; themeManager is refreshed instead.
            themeManager.refresh();
        } else {
            settings.add(upgradeBannerItem);
        }
        // onResume takes the row away again while location access is granted.
        settings.add(permissionItem);
        WallpaperPreviewPreference.WallpaperPreviewBuilder locationBuilder = new WallpaperPreviewPreference.WallpaperPreviewBuilder(this,
                settingsController.getWeatherUnits(), !isPremium);
        // applyWeatherUnits later updates this preview through the field.
        weatherWidget = (WallpaperPreviewPreference) locationBuilder.build();
        settings.add(weatherWidget);

        settings.add(preferenceFactory.createBackupPreference(this));
        // Registers this activity so radius and time changes reach onValueChanged.
        preferenceFactory.registerValueListener(this, this);
        // anchorItem marks the row after which updateGeofence inserts the geofence row.
        anchorItem = preferenceFactory.createWeatherWidgetPreference(this, this);
        settings.add(anchorItem);
    }

    private void updateGeofence(double fenceRadius, long fenceTime, boolean animate) {
        if (geofenceItem == null) {
            return;
        }
        // Reachable when either bound holds, radius at most 5000 or time at most 1800000. For
        // example, radius 6000 with time 3600000 fails both and removes the row, while radius 4000
        // keeps or adds it.
        boolean reachable = fenceRadius <= 5000.0 || fenceTime <= 1800000L;
        if (reachable) {
            // Already listed, so adding again would duplicate the row.
            if (getItems().contains(geofenceItem))
                return;
            if (animate) {
                // Animated insertion goes right after anchorItem; the silent path appends at the
                // end of the list instead.
                addItem(indexOfItem(anchorItem) + 1, geofenceItem);
            } else {
                getItems().add(geofenceItem);
            }
        } else if (getItems().contains(geofenceItem)) {
            if (animate) {
                removeItem(geofenceItem);
            } else {
                getItems().remove(geofenceItem);
            }
        }
    }

    /**
     * Each new value is paired with the stored value of the other fence setting. Double.valueOf
     * and Long.valueOf throw NumberFormatException on non-numeric text, and false is returned for
     * every key.
     */
    @Override
    public boolean onValueChanged(@NonNull String key, String value, int timestamp) {
        switch (key)
        {
            case "pref_weather_widget_fence_radius":
                updateGeofence(Double.valueOf(value), settingsController.getFenceTime(), true);
                break;
            case "pref_weather_widget_fence_time":
                updateGeofence(settingsController.getFenceRadius(), Long.valueOf(value), true);
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    // Only a non-null resultData string changes the provider. The summary becomes
                    // the provider's label, or is cleared when getProvider returns null.
                    String result = data.getStringExtra("resultData");
                    if (result != null) {
                        settingsController.setProviderId(result);
                        WeatherProviderItem provider = settingsController.getProvider();
                        if (providerItem != null) {
                            providerItem.setSummary(provider == null ? null : provider.label);
                            onItemChanged(providerItem);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so pressFeedbackFactory and screenInsets are set while
        // the base creation runs.
        RocketComponentFactory.getComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions from onBlocked are disposed after the base teardown.
        disposables.clear();
    }

    @Override
    public void onSuccess(Location location) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results reach the shared checker after the base class has handled them.
        PermissionChecker.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    private void applyWeatherUnits(String value) {
        DistanceUnit weatherUnits = DistanceUnit.valueOf(value);
        // Only an actual change updates the preview and redraws its row.
        if (weatherUnits != weatherWidget.getUnits()) {
            weatherWidget.setUnits(weatherUnits);
            onItemChanged(weatherWidget);
        }
    }

    void showLocationSnackbar(@StringRes int explanationRes, @StringRes int buttonRes, View.OnClickListener listener) {
        // Anchored on the content view; the inset helper places it above the navigation bar.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(explanationRes), Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(buttonRes), listener);
        SnackbarInsetsKt.showAboveNavBar(snackbar, screenInsets);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Access granted in system settings while away removes the permission row.
        if (getItems().contains(permissionItem)
                && PermissionChecker.getInstance().hasPermissions(this, getResources().getStringArray(ArrayRes.permissions_location))) {
            removeItem(permissionItem);
        }
    }

    @Override
    public void onBlocked() {
        disposables.add(
                ScrollHelper.scrollToPosition(recyclerView, 0).subscribe(() -> {
                    final View itemView = recyclerView.getChildAt(0);
                    final RecyclerView.ViewHolder vh = (itemView == null ? null : recyclerView.getChildViewHolder(itemView));
                    if (vh instanceof PermissionPreference.PermissionHolder) {
                        final View permissionButton = ((PermissionPreference.PermissionHolder) vh).getPermissionButton();
                        // The feedback handle joins the other subscriptions, so onDestroy clears
                        // it too.
                        disposables.add(pressFeedbackFactory.createHandle(permissionButton));
                    }
                })
        );
    }
}
