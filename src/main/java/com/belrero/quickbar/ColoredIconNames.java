/*
 * Holds a fixed set of icon resource names that count as colored, filled once in a static block,
 * and answers whether a given name is one of them, giving false for null.
 */
package com.belrero.quickbar;

import java.util.HashSet;
import java.util.Set;

public class ColoredIconNames {

    private static final Set<String> coloredIconNames = new HashSet<>();

    static {
        coloredIconNames.add("ic_mic_colored");
        coloredIconNames.add("ic_google_g_color");
        coloredIconNames.add("ic_searchbox_google_color");
        coloredIconNames.add("ic_assistant_colored");
        coloredIconNames.add("vic_search_colored");
    }

    public static boolean isColoredIcon(String iconName) {
        return iconName != null && coloredIconNames.contains(iconName);
    }
}
