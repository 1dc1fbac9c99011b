/*
 * Registers both calendar apps' AllInOneActivity under their own drawable names, so
 * getDrawableName can find them. The class names do not start with either package name, so
 * stripPrefix leaves them whole.
 */
package com.belrero.iconpack.registry.builtin;

import com.belrero.iconpack.registry.IconPackRegistry;

public class CalendarIconPacks {
    public static void register(IconPackRegistry registry) {
        registry.registerActivityIcon(
                "com.google.android.calendar",
                "ic_launcher_google_calendar_",
                new String[] {"com.android.calendar.AllInOneActivity"}
        );
        registry.registerActivityIcon(
                "com.samsung.android.calendar",
                "ic_launcher_apps_samsung_calendar_",
                new String[] {"com.android.calendar.AllInOneActivity"}
        );
    }
}
