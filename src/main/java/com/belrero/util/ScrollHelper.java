package com.belrero.util;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Scrolls a list and reports when the scrolled-to rows have been laid out.
 */
public final class ScrollHelper {

    private ScrollHelper() {
    }

    /**
     * Completes on the main thread once the list has laid out after the scroll, so the row at
     * the position can be looked up.
     */
    public static Completable scrollToPosition(RecyclerView recyclerView, int position) {
        return Completable.create(emitter -> {
            recyclerView.scrollToPosition(position);
            recyclerView.post(emitter::onComplete);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
