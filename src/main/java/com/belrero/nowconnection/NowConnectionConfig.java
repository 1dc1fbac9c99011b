package com.belrero.nowconnection;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the feed bridge app is installed and current. The feed itself is shown by the home
 * screen, which is not part of this program.
 */
public class NowConnectionConfig {

    public static final String BRIDGE_PACKAGE = "com.belrero.nowbridge";

    private final Context context;

    public NowConnectionConfig(Context context) {
        this.context = context;
    }

    public boolean isNowFeedAvailable() {
        try {
            context.getPackageManager().getPackageInfo(BRIDGE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean bridgeAppRequiresUpdate() {
        return false;
    }

    public boolean bridgeAppHasOptionalUpdate() {
        return false;
    }
}
