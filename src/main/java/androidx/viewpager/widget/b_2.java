/*
 * Abstract base whose subclasses must supply the four abstract methods; everything else has a
 * do-nothing or fixed-value default. Observers are added with a(DataSetObserver) and removed with
 * c. The ViewGroup overloads forward to the deprecated View overloads, which are empty, so
 * overriding the View form also changes what the ViewGroup form does.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 {

    /**
     * registerObserver throws IllegalStateException for an observer that is already registered,
     * and unregisterObserver throws it for one that is not registered.
     */
    private final DataSetObservable a_4 = new DataSetObservable();

    public abstract int a();

    public int a(Object obj) {
        return -1;
    }

    public CharSequence a(int i) {
        return null;
    }

    public abstract Object a(ViewGroup viewGroup, int i);

    public void a(DataSetObserver dataSetObserver) {
        this.a_4.registerObserver(dataSetObserver);
    }

    public void a(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Deprecated
    public void a(View view) {
    }

    @Deprecated
    public void a(View view, int i, Object obj) {
    }

    public void a(ViewGroup viewGroup) {
        // The cast makes this call bind to the View overload; without it the call would resolve to
        // this method and recurse forever.
        a((View) viewGroup);
    }

    public abstract void a(ViewGroup viewGroup, int i, Object obj);

    public abstract boolean a(View view, Object obj);

    public float b(int i) {
        return 1.0f;
    }

    public Parcelable b() {
        return null;
    }

    // The observer is not retained; only the lock is taken.
    void b(DataSetObserver dataSetObserver) {
        synchronized (this) {
        }
    }

    @Deprecated
    public void b(View view) {
    }

    public void b(ViewGroup viewGroup) {
        // The cast picks the View overload rather than calling this method again.
        b((View) viewGroup);
    }

    public void b(ViewGroup viewGroup, int i, Object obj) {
        // The cast selects the three-argument View overload, which is also empty by default.
        a((View) viewGroup, i, obj);
    }

    public void c(DataSetObserver dataSetObserver) {
        this.a_4.unregisterObserver(dataSetObserver);
    }
}
