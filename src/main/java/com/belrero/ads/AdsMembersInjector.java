package com.belrero.ads;

/**
 * Sets the members of this package's ad handles that LauncherComponent.inject fills.
 */
public final class AdsMembersInjector {

    private AdsMembersInjector() {
    }

    public static void inject(AdMobAdHandle instance, AdInitializer adLoader) {
        instance.adLoader = adLoader;
    }
}
