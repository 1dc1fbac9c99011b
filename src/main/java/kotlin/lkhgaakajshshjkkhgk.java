package kotlin;

import android.app.Activity;

/**
 * Missing from the tree. Its name only hides its purpose, which nothing here shows, so it has the
 * smallest form that compiles and does nothing.
 */
public final class lkhgaakajshshjkkhgk {
    public static void a(Activity activity) {
    }
}
