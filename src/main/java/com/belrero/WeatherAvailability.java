package com.belrero;

import android.content.Context;
import android.content.res.Resources;

import com.belrero.nowconnection.NowConnectionConfig;
import com.belrero.weatherwidget.WeatherManager;
import com.belrero.workspace.WorkspaceShortcuts;

import f.a;

/**
 * Decides whether weather is shown from LauncherPrefs.
 */
public class WeatherAvailability
{
    private final LauncherPrefs settings;
    private final WeatherManager.Provider provider;
    private final NowConnectionConfig nowConfig;
    private final Resources resources;

    public WeatherAvailability(Context context,
                        LauncherPrefs settings,
                        NowConnectionConfig nowConfig,
                        WeatherManager.Provider provider,
                        a<WorkspaceShortcuts> shortcuts)
    {
        this.resources = context.getResources();
        this.settings = settings;
        this.nowConfig = nowConfig;
        this.provider = provider;
    }

    /**
     * True unless the weather-hidden setting is on; no other stored state is consulted.
     */
    public boolean isAvailable()
    {
        return !settings.isWeatherHidden();
    }
}
