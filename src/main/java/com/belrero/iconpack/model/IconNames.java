/*
 * Shortens a name by a prefix: with prefix "com.a", "com.a.Main" becomes ".Main", while a value
 * that does not start with the prefix, or is no longer than it, is returned unchanged.
 */
package com.belrero.iconpack.model;

public class IconNames {
    public static String stripPrefix(String prefix, String value) {
        if (!value.startsWith(prefix) || value.length() <= prefix.length()) {
            return value;
        }
        return value.replace(prefix, "");
    }
}
