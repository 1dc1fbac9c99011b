package com.belrero.weatherwidget.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.units.DistanceUnit;

import java.util.Date;

/**
 * The weather widget's face: today's date, and below it the weather. No weather service is part
 * of this program, so the weather line shows a demo value in demo mode and a dash otherwise.
 */
public class WeatherView extends LinearLayout {

    private final TextView dateView;
    private final TextView weatherView;
    private DistanceUnit units = DistanceUnit.METRIC;
    private boolean demoMode;
    private boolean forceDateOnly;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        dateView = new TextView(context);
        dateView.setTextSize(20);
        dateView.setText(DateFormat.getLongDateFormat(context).format(new Date()));
        weatherView = new TextView(context);
        weatherView.setTextSize(16);
        addView(dateView);
        addView(weatherView);
    }

    public void setUnits(DistanceUnit units, boolean refresh) {
        this.units = units;
        if (refresh) {
            fetchWeather(false);
        }
    }

    public void setOnDateClickListener(OnClickListener listener) {
        dateView.setOnClickListener(listener);
    }

    public void setOnWeatherClickListener(OnClickListener listener) {
        weatherView.setOnClickListener(listener);
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void hideWeather() {
        weatherView.setText(null);
    }

    public void setForceDateOnly(boolean forceDateOnly) {
        this.forceDateOnly = forceDateOnly;
        weatherView.setVisibility(forceDateOnly ? GONE : VISIBLE);
    }

    /**
     * @param force whether to bypass a recent reading
     */
    public void fetchWeather(boolean force) {
        if (forceDateOnly) {
            return;
        }
        weatherView.setText(demoMode ? (units == DistanceUnit.METRIC ? "21°C" : "70°F") : "–");
    }
}
