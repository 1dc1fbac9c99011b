package com.belrero.settingssearch;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.device.flags.Constants;

import java.util.Set;

public class SearchRegionFilter {

    private SharedPreferences prefs;

    /**
     * countries are lower-case ISO codes of the SIM countries where region-specific search is
     * offered.
     */
    public SearchRegionFilter(SharedPreferences prefs, Set<String> countries) {
        this.prefs = prefs;
        this.countries = countries;
    }
    private Set<String> countries;

    /**
     * Whether region-specific search applies on this device: the same rule as isSupportedRegion.
     */
    public boolean isEnabled() {
        return isSupportedRegion();
    }

    /**
     * Returns whether the SIM country stored in SharedPreferences is in the set of supported countries.
     */
    public boolean isSupportedRegion() {
        String simCountry = prefs.getString("sim_country", null);
        return Constants.isExperimental || (!TextUtils.isEmpty(simCountry) && countries.contains(simCountry.toLowerCase()));
    }
}
