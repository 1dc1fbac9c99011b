/*
 * Attaches a DelayedInitializer to a view as a keyed tag, replacing any earlier one under that
 * key.
 */
package com.belrero.util;

import android.view.View;

import com.belrero.injection.ViewIds;

public class DelayedInitializers {

    public static void setDelayedInitializer(View view, DelayedInitializer initializer) {
        view.setTag(ViewIds.key_delayed_initializer, initializer);
    }
}
