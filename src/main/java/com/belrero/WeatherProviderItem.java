package com.belrero;

/**
 * A weather data source that can be chosen in the weather settings.
 */
public class WeatherProviderItem {

    public final String id;
    public final String label;

    public WeatherProviderItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
