package com.belrero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ShortcutLauncher {

    /**
     * LaunchListener declares no methods; it serves only as the type passed to launchWithListener.
     */
    public interface LaunchListener {
    }

    String getTitle();

    void launch(Context context);

    void launchWithListener(Context context, LaunchListener launchListener);

    void startActivity(Activity activity, Intent intent);

    void startForResult(Activity activity, int i);
}
