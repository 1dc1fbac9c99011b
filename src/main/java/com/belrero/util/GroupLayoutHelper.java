/*
 * refresh passes the root to a hook that does nothing, so calling it has no effect.
 */
package com.belrero.util;

import android.view.ViewGroup;

public class GroupLayoutHelper {
    public void refresh(ViewGroup root) {
        onRefresh(root);
    }

    private void onRefresh(ViewGroup cradle) {
        // do nothing
    }
}
