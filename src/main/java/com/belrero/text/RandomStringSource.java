package com.belrero.text;

import android.content.res.Resources;

/**
 * Supplies display texts from string resources.
 */
public class RandomStringSource {

    private final Resources resources;

    public RandomStringSource(Resources resources) {
        this.resources = resources;
    }

    public String generate(int stringRes) {
        return resources.getString(stringRes);
    }
}
