/*
 * Maps drawable names to activity class names inside one package, so the registry can find which
 * drawable themes a given class. Names are stored and looked up after IconNames.stripPrefix
 * removes the package name, so both sides are compared in the same shortened form.
 */
package com.belrero.iconpack.model;

import java.util.HashMap;
import java.util.Map;

public class ActivityIconPack {
    public String packageName;
    public Map<String, String[]> drawableComponents;

    public ActivityIconPack(String packageName) {
        this.packageName = packageName;
        drawableComponents = new HashMap<>();
    }

    /**
     * Scans each drawable's class list in HashMap order and returns the first drawable whose list
     * contains the stripped name, or null if none does. If a class is listed under two drawables,
     * which one is returned is not fixed.
     */
    public String getDrawableForClass(String className) {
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
     * A drawable name may be added only once per pack. The caller's array is rewritten in place
     * with stripped names, and that same array is stored.
     */
    public void addClasses(String drawableName, String[] classNames) {
        if (drawableComponents.get(drawableName) != null) {
            throw new IllegalArgumentException("Data mismatch");
        }
        for (int i = 0; i < classNames.length; i++) {
            classNames[i] = IconNames.stripPrefix(packageName, classNames[i]);
        }
        drawableComponents.put(drawableName, classNames);
    }
}
