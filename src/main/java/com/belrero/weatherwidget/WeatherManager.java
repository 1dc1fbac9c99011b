package com.belrero.weatherwidget;

/**
 * Weather for the home screen's widget.
 */
public class WeatherManager {

    /**
     * The weather data source chosen in the settings, known by its id.
     */
    public static class Provider {
        private final String id;

        public Provider(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
