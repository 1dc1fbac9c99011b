/*
 * Flag read by Timer.createDefault; parsing the literal "true" makes it true.
 */
package app.res;

public final class FeatureFlags {
    public static final boolean enabled = Boolean.parseBoolean("true");
}
