/*
 * Puts off building the default badge pages until get is called, and then builds a new array from
 * the stored context on every call.
 */
package com.belrero.util;

import android.content.Context;

import javax.inject.Provider;

public final class DeferredContextPagesProvider implements Provider<BadgeIconBuilder[]> {
    private final Context context;

    public DeferredContextPagesProvider(Context context) {
        this.context = context;
    }

    @Override
    public final BadgeIconBuilder[] get() {
        return BadgePageRepository.loadDefaultBadges(context);
    }
}
