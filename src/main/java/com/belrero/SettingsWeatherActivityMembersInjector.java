/*
 * Static setters that store the press feedback factory, weather provider and screen insets
 * straight into the matching SettingsWeatherActivity fields, one field per method, with no null
 * checks.
 */
package com.belrero;

import com.belrero.util.PressFeedbackFactory;
import com.belrero.weatherwidget.WeatherManager;

import app.launcher.ScreenInsets;


public final class SettingsWeatherActivityMembersInjector {
  public static void injectPressFeedbackFactory(SettingsWeatherActivity instance,
      PressFeedbackFactory pressFeedbackFactory) {
    instance.pressFeedbackFactory = pressFeedbackFactory;
  }

  public static void injectWeatherProvider(SettingsWeatherActivity instance,
      WeatherManager.Provider weatherProvider) {
    instance.weatherProvider = weatherProvider;
  }

  public static void injectScreenInsets(SettingsWeatherActivity instance, ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
