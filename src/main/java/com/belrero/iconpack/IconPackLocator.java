/*
 * Resolves the IconPackComponent: a value from ValueProvider takes precedence; otherwise the
 * application context must implement IconPackHost, or the cast fails.
 */
package com.belrero.iconpack;

import android.content.Context;

import app.provider.ValueProvider;

/* Locates the application instance of IconPackComponent*/
public class IconPackLocator {

    public interface IconPackHost {
        IconPackComponent getManager();
    }

    public static IconPackComponent getIconPackManager(Context context) {
        Object provided = ValueProvider.get();
        return provided != null ? (IconPackComponent) provided : ((IconPackHost) context.getApplicationContext()).getManager();
    }
}
