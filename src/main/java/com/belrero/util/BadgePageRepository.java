/*
 * Holds badge page arrays that load in the background. The constructor wraps a Provider in a
 * cached RxJava Single on the io scheduler and subscribes at once, so loading starts right away.
 * getPages blocks until that single load has finished and then rebuilds the first page from
 * current settings. The factory methods choose between the labelled badge loader and the default
 * loader.
 */
package com.belrero.util;

import android.content.Context;

import com.belrero.injection.ColorResources;
import com.belrero.injection.LauncherIconResources;
import com.belrero.injection.RocketInjector;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

import java.util.concurrent.Callable;

public class BadgePageRepository {
    private final Context context;
    private final io.reactivex.Single<BadgeIconBuilder[]> pages;

    private BadgePageRepository(Context context, Provider<BadgeIconBuilder[]> pagesLoader) {
        this.context = context;
        // cache() runs the provider only once and shares the same array object with every later
        // subscriber.
        pages = io.reactivex.Single.fromCallable((Callable<BadgeIconBuilder[]>) () -> pagesLoader.get())
                .subscribeOn(Schedulers.io())
                .cache();
        // This eager subscription starts loading at construction time, before the first getPages
        // call, instead of inside it.
        pages.subscribe();
    }

    static BadgeIconBuilder[] loadBadges(Context context, boolean showLabel) {

        // One dp converted to pixels for this display.
        float mdpi = app.launcher.LauncherUtils.dpToPx(1.0F, context);
        boolean adaptiveIcons =
                RocketInjector.getComponent(context).getAppSettings()
                        .isAdaptiveIconEnabled();

        // With jellyBeadMr2 false and labelsContacts true, resolveMode always returns 1, whatever
        // the adaptive setting is.
        int badgeMode = BadgeIcons.resolveMode(adaptiveIcons, false, true);


        BadgeIconBuilder.BadgeBuilder iconBuilder4 = new BadgeIconBuilder.BadgeBuilder(context);
        iconBuilder4.setLabel("3");
        iconBuilder4.setShadow(mdpi, 0);
        iconBuilder4.setOffset(badgeMode);
        // The badge icon comes from the dialer package, with the adaptive foreground and
        // background resources passed as its alternative.
        iconBuilder4.useResourceLoader("com.google.android.dialer",
                LauncherIconResources.ic_launcher_google_dialer_adaptive,
                ColorResources.ic_launcher_google_dialer_adaptive_background
        );

        // The repository gets a one-element array, so getPages rebuilds its only page.
        return new BadgeIconBuilder[]{iconBuilder4.build()};
    }

    public static BadgePageRepository create(Context context) {
        return createWithFlag(context, true);
    }

    /**
     * The array is built only when the Single runs the provider, not here.
     */
    public static BadgePageRepository createWithFlag(Context context, boolean showLabel) {
        return new BadgePageRepository(context, new DeferredPagesProvider(context, showLabel));
    }

    static BadgeIconBuilder[] loadDefaultBadges(Context context) {
        BadgeIconBuilder.BadgeBuilder iconBuilder = new BadgeIconBuilder.BadgeBuilder(context);
        iconBuilder.useDefaultLoader();
        iconBuilder.setSizeValue(0);
        iconBuilder.setColor(3);
        iconBuilder.setOffset(0);

        // One page for each option that createIndicatorPreference lists.
        return new BadgeIconBuilder[]{iconBuilder.build(), iconBuilder.build(), iconBuilder.build()};
    }

    public static BadgePageRepository createDefault(Context context) {
        return new BadgePageRepository(context, new DeferredContextPagesProvider(context));
    }

    /**
     * blockingGet waits on the calling thread until loading finishes and rethrows any error from
     * the provider.
     */
    public BadgeIconBuilder[] getPages() {
        BadgeIconBuilder[] pages = this.pages.blockingGet();

        // Because cache() returns the same array each time, replacing element 0 also changes what
        // every later call sees.
        if (pages.length > 0) {
            // The first page is built again from the current settings, in place.
            pages[0] = pages[0].build(context);
        }

        return pages;
    }
}
