/*
 * Answers whether weather may be shown by negating AppSettings.isWeatherHidden.
 */
package com.belrero;

import android.content.Context;
import android.content.res.Resources;

import com.belrero.nowconnection.NowConnectionConfig;
import com.belrero.weatherwidget.WeatherManager;
import com.belrero.workspace.WorkspaceShortcuts;

import dagger.Lazy;

/**
 * Decides whether weather is shown from AppSettings.
 */
public class WeatherAvailability
{
    private final AppSettings settings;
    private final WeatherManager.Provider provider;
    private final NowConnectionConfig nowConfig;
    private final Resources resources;

    public WeatherAvailability(Context context,
                        AppSettings settings,
                        NowConnectionConfig nowConfig,
                        WeatherManager.Provider provider,
                        Lazy<WorkspaceShortcuts> shortcuts)
    {
        // The context's resources are read once at construction; the context itself is not kept.
        this.resources = context.getResources();
        this.settings = settings;
        this.nowConfig = nowConfig;
        this.provider = provider;
    }

    public boolean isAvailable()
    {
        // True exactly when isWeatherHidden returns false; the Now connection config and provider
        // are not consulted.
        return !settings.isWeatherHidden();
    }
}
