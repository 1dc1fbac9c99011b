/*
 * Hands out one TrialManager per provider: it is fetched from the application components through
 * getBitmapCache on first use and cached for later calls.
 */
package com.belrero.trial;

import android.content.Context;

import com.belrero.adaptiveiconpack.application.AppComponents;

public class TrialManagerProvider {
    private final Context context;
    private TrialManager manager;

    public TrialManagerProvider(Context context) {
        this.context = context;
    }

    public TrialManager getManager() {
        if (manager == null) {
            manager = AppComponents.get(context).getBitmapCache();
        }

        return manager;
    }
}
