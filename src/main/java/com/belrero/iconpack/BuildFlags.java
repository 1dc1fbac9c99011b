/*
 * Exposes one public constant flag, parsed from the string literal "true".
 */
package com.belrero.iconpack;

public final class BuildFlags {
    public static final boolean enabled = Boolean.parseBoolean("true");
}
