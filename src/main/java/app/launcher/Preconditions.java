/*
 * Null check that throws NullPointerException or returns its argument unchanged.
 */
package app.launcher;

public final class Preconditions {
    public static <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }
}
