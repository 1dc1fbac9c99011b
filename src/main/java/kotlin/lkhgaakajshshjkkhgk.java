package kotlin;

/**
 * Missing from the tree. Its name only hides its purpose, which nothing here shows, so it has the
 * smallest form that compiles and does nothing. It takes Object: Robolectric loads kotlin.* outside
 * its sandbox, where an android.app.Activity parameter would not link.
 */
public final class lkhgaakajshshjkkhgk {
    public static void a(Object activity) {
    }
}
