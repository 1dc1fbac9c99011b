/*
 * Holds the drawable-to-activity mappings for one package, which IconPackRegistry builds through
 * addDrawableMapping and queries in findIconInfo and getComponentsForDrawable. Activity names are
 * kept without the package prefix, as IconNames.stripPrefix produces them.
 */
package com.belrero.iconpack.model;

import java.util.HashMap;
import java.util.Map;

public class IconPack {
    public String packageName;
    public Map<String, String[]> drawableComponents;

    public IconPack(String packageName) {
        this.packageName = packageName;
        drawableComponents = new HashMap<>();
    }

    /**
     * Strips the package prefix, then does a linear search of every drawable's activity list. It
     * returns the first match in HashMap order, or null. className must be non-null, because
     * stripPrefix calls startsWith on it.
     */
    public String getDrawableForActivity(String className) {
        // Strip package name
        className = IconNames.stripPrefix(packageName, className);
        for (String drawableName : drawableComponents.keySet()) {
            String[] components = drawableComponents.get(drawableName);
            for (String component : components) {
                if (component.equals(className)) {
                    return drawableName;
                }
            }
        }
        return null;
    }

    /**
     * A second mapping for the same drawable name throws. Only the activities array is stripped
     * and stored, and it is changed in place in the caller's array.
     */
    public void addActivities(String drawableName, String[] activities, String[] classes) {
        if (drawableComponents.get(drawableName) != null) {
            throw new IllegalArgumentException("Data mismatch");
        }
        for (int i = 0; i < activities.length; i++) {
            activities[i] = IconNames.stripPrefix(packageName, activities[i]);
        }
        drawableComponents.put(drawableName, activities);
    }
}
