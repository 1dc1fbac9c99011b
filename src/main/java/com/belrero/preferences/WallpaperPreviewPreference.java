/*
 * A settings row that previews the weather widget over the current wallpaper. The item holds the
 * distance unit, demo mode and loading flag, plus wallpaper state and app settings from the
 * injected component. The holder reads all of them on each bind. Weather is fetched only when it
 * is enabled in settings and the item is not loading; otherwise the widget hides weather and shows
 * the date only. setLoading requests a rebind; the unit and demo setters do not.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import android.view.View;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belrero.AppSettings;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.wallpaperstate.WallpaperState;
import com.belrero.units.DistanceUnit;
import com.belrero.weatherwidget.ui.WeatherView;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class WallpaperPreviewPreference extends SettingsItem
{
    private final WallpaperState wallpaperState;
    private final AppSettings settings;

    private DistanceUnit units;
    private boolean demoMode;
    private boolean loading;

    /**
     * Private, so instances come through WallpaperPreviewBuilder, which supplies the layout and
     * the height.
     */
    private WallpaperPreviewPreference(SettingsHost host, int resource, DistanceUnit units, boolean demoMode)
    {
        super(host, WallpaperPreviewHolder.class, resource);

        final LauncherComponent injector = RocketInjector.getComponent(host);
        wallpaperState = injector.getWallpaperState();
        settings = injector.getAppSettings();

        this.units = units;
        this.demoMode = demoMode;
    }

    public DistanceUnit getUnits()
    {
        return units;
    }

    /**
     * Takes effect on the next bind, since no update is requested here.
     */
    public void setUnits(DistanceUnit units)
    {
        this.units = units;
    }

    public void setDemoMode(boolean demoMode)
    {
        this.demoMode = demoMode;
    }

    /**
     * While loading the preview shows the date only; the row is rebound, so a change of the
     * weather setting meanwhile shows as well.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
        requestUpdate();
    }

    static class WallpaperPreviewHolder extends ItemViewHolder
    {
        WallpaperPreviewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(ViewIds.theme_preview_wallpaper);
            weatherView = itemView.findViewById(ViewIds.weather_view);

        }

        ImageView previewImage;
        WeatherView weatherView;

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);

            WallpaperPreviewPreference preference = (WallpaperPreviewPreference) item;

            final Drawable previewDrawable = preference.wallpaperState.getBestWallpaperPreviewDrawable();

            previewImage.setImageDrawable(previewDrawable);

            weatherView.setUnits(preference.units, true);
            // Replaces any listeners with empty ones, so taps on the date and the weather run no
            // action of their own in the preview.
            weatherView.setOnDateClickListener(view -> {});
            weatherView.setOnWeatherClickListener(view -> {});
            weatherView.setDemoMode(preference.demoMode);

            // Example: weather is enabled but loading is true, which still takes this branch; only
            // enabled and not loading reaches the fetch.
            if (!preference.settings.isWeatherEnabled() || preference.loading)
            {
                weatherView.hideWeather();
                weatherView.setForceDateOnly(true);
            }
            else
            {
                weatherView.setForceDateOnly(false);
                weatherView.fetchWeather(false);
            }
        }
    }

    public static class WallpaperPreviewBuilder extends SettingsItemBuilder
    {

        public WallpaperPreviewBuilder(SettingsHost host, DistanceUnit units, boolean demoMode)
        {
            super(new WallpaperPreviewPreference(host, LayoutIds.view_settings_weather_widget_preview, units, demoMode));
            setHeight(getResources().getDimensionPixelSize(DimenRes.settings_weather_height));
        }
    }
}
