/*
 * Keeps a context and a label flag, and on every get call builds a new badge page array through
 * BadgePageRepository.loadBadges with them.
 */
package com.belrero.util;

import android.content.Context;

import javax.inject.Provider;

public final class DeferredPagesProvider implements Provider<BadgeIconBuilder[]> {
    private final Context context;
    private final boolean showLabels;

    public DeferredPagesProvider(Context context, boolean showLabels) {
        this.context = context;
        this.showLabels = showLabels;
    }

    @Override
    public final BadgeIconBuilder[] get() {
        return BadgePageRepository.loadBadges(context, showLabels);
    }
}
