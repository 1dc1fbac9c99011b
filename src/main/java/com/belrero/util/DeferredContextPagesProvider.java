package com.belrero.util;

import android.content.Context;

import javax.inject.Provider;

/**
 * Same deferral as DeferredPagesProvider, but it builds the default badge set.
 */
public final class DeferredContextPagesProvider implements a {
    private final Context context;

    public DeferredContextPagesProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        BadgePageRepository.loadDefaultBadges(context);
        throw null;
    }
}
