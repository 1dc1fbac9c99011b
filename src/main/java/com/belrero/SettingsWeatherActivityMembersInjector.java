package com.belrero;

import com.belrero.util.PressFeedbackFactory;
import com.belrero.weatherwidget.WeatherManager;

import app.launcher.ScreenInsets;


public final class SettingsWeatherActivityMembersInjector {
  /**
   * injectSettingsHelper writes the pressFeedbackFactory field; its name follows the parameter,
   * not the field.
   */
  public static void injectSettingsHelper(SettingsWeatherActivity instance,
      PressFeedbackFactory settingsHelper) {
    instance.pressFeedbackFactory = settingsHelper;
  }

  public static void injectWeatherProvider(SettingsWeatherActivity instance,
      WeatherManager.Provider weatherProvider) {
    instance.weatherProvider = weatherProvider;
  }

  /**
   * The ScreenInsets goes to the screenInsets field.
   */
  public static void injectNavigator(SettingsWeatherActivity instance, ScreenInsets navigator) {
    instance.screenInsets = navigator;
  }
}
