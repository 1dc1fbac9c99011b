package com.belrero.r4;

import com.belrero.iconbadge.BadgeBitmapCache;
import com.belrero.iconbadge.BadgeResources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injection setters that write the package-private fields directly, so those fields must stay
 * non-private.
 */
public final class BadgeControllerInjector implements MembersInjector<BadgeController> {
    private final Provider<BadgeResources> badgeStyleProvider;
    private final Provider<BadgeBitmapCache> badgeOptionsProvider;

    public BadgeControllerInjector(Provider<BadgeResources> badgeStyleProvider, Provider<BadgeBitmapCache> badgeOptionsProvider) {
        this.badgeStyleProvider = badgeStyleProvider;
        this.badgeOptionsProvider = badgeOptionsProvider;
    }

    public static MembersInjector<BadgeController> create(Provider<BadgeResources> badgeStyleProvider, Provider<BadgeBitmapCache> badgeOptionsProvider) {
        return new BadgeControllerInjector(badgeStyleProvider, badgeOptionsProvider);
    }

    @Override
    public void injectMembers(BadgeController instance) {
        setBadgeStyle(instance, badgeStyleProvider.get());
        setBadgeOptions(instance, badgeOptionsProvider.get());
    }

    public static void setBadgeOptions(BadgeController instance, BadgeBitmapCache options) {
        instance.badgeOptions = options;
    }

    public static void setBadgeStyle(BadgeController instance, BadgeResources style) {
        instance.badgeStyle = style;
    }
}
