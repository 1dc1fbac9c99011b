/*
 * Supplies app services to an injection graph through @Provides methods, most of which build their
 * object from the ApplicationContext given to the constructor. Several providers return anonymous
 * interface implementations. Two create instances of classes found at runtime by reflection, and
 * rethrow any failure unchecked.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.internal.NavigationMenuPresenter;

import com.android.launcher3.FastBitmapDrawable;

import o.ApplicationContext;
import o.ClassLookup;
import o.DefaultIconPackLoader;
import o.DefaultIconPackResolver;
import o.IconBitmapDrawable;
import o.IconDrawables;
import o.IconNotifications;
import o.IconPackLoader;
import o.IconPackManager;
import o.IconPackRepository;
import o.IconResolution;
import o.IconSizeProvider;
import o.Provides;

public class MainModule {
    private final ApplicationContext context;

    public MainModule(ApplicationContext context) {
        this.context = context;
    }

    @Provides
    public IconPackManager provideIconPackManager() {
        return new IconPackManager(context);
    }

    @Provides
    public IconPackLoader provideIconPackLoader() {
        return new DefaultIconPackLoader(context);
    }

    @Provides
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the adaptive_pack_prefs file readable only by this app, and calls
        // with the same name reach the same stored data.
        return context.getSharedPreferences("adaptive_pack_prefs", Context.MODE_PRIVATE);
    }

    @Provides
    public IconPackRepository provideIconPackRepository(IconPackManager manager) {
        return new IconPackRepository(context, manager);
    }

    @Provides
    public IconResolution.IconPackResolver provideIconPackResolver() {
        return new DefaultIconPackResolver(context);
    }

    @Provides
    public IconNotifications.IconCallback provideCallback() {
        return new IconNotifications.IconCallback() {
        };
    }

    @Provides
    public IconSizeProvider provideIconSizeProvider(final IconResolution.IconPackResolver resolver, IconPackLoader iconPackLoader) {
        return new IconSizeProvider() {
            // Reads the size again on every call, and getDimensionPixelSize converts the dimension
            // to an integer pixel count for the current display density.
            @Override public int getIconSize() {
                // Dimension resource for the adaptive icon size
                return context.getResources().getDimensionPixelSize(2131427361);
            }

            @Override public IconResolution.IconPackResolver getResolver() {
                return resolver;
            }

            @Override public void citrus() {
            }
        };
    }

    @Provides
    public NavigationMenuPresenter.u2ca provideNavigationCallback() {
        return new NavigationMenuPresenter.u2ca() {
        };
    }

    @Provides
    public IconDrawables.BitmapDrawableFactory provideBitmapDrawableFactory() {
        return new IconDrawables.BitmapDrawableFactory() {
            // The context parameter shadows the module field, so each drawable is built with the
            // caller's Context rather than the application context.
            @Override public IconBitmapDrawable create(Context context, FastBitmapDrawable resource, FastBitmapDrawable badge) {
                return new IconBitmapDrawable(context, resource, badge);
            }

            @Override public void citrus() {
            }
        };
    }

    /** Instantiates a class resolved at runtime, passing the application context. */
    @Provides
    public Object createFirstContextInstance() {
        try {
            // Looks up the class at runtime and calls its constructor that takes exactly one
            // Context; a missing constructor throws NoSuchMethodException into the catch below.
            return ((Class) ClassLookup.lookup(3, 57, '\0'))
                    .getDeclaredConstructor(
                            Context.class
                    ).newInstance(
                            context
                    );
        } catch (Throwable e) {
            // Reflection wraps a constructor's own exception in InvocationTargetException, so the
            // cause is rethrown when present; otherwise the original lookup or access failure is
            // rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /** Instantiates another class resolved at runtime, passing the application context. */
    @Provides
    public Object createSecondContextInstance() {
        try {
            // Same reflective pattern with different lookup arguments.
            return ((Class) ClassLookup.lookup(3, 44, '\u58d6'))
                    .getDeclaredConstructor(
                            Context.class
                    ).newInstance(
                            context
                    );
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    public void citrus() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and checked exceptions escape without a throws
        // clause; the RuntimeException return type only lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }

}
