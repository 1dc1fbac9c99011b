/*
 * Returns the component set in ValueProvider if there is one. Otherwise the application context
 * must implement ComponentProvider, and its manager is returned.
 */
package iconpack;

import android.content.Context;

import app.provider.ValueProvider;

public class AppComponentProvider {

    public static AppComponent getAppComponent(Context context) {
        Object explicitComponent = ValueProvider.get();
        if (explicitComponent != null) {
            return ((AppComponent) explicitComponent);
        } else {
            return ((ComponentProvider) context.getApplicationContext()).getManager();
        }
    }

    public interface ComponentProvider {
        AppComponent getManager();
    }

}
