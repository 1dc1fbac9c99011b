/*
 * Supplies the concrete objects behind the app's component, most of them built around the held
 * Application. A few providers return fixed answers: the appearance is never dark or black, the
 * theme source offers only the app's theme, and the package icon source yields nothing. The static
 * providers use no module state; the rest read the Application.
 */
package com.belrero.adaptiveiconpack.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.settings.ThemeAppearanceSource;

import com.belrero.adaptiveiconpack.R;
import com.belrero.r4.BadgeController;
import com.belrero.bitmap.BitmapTransform;
import com.belrero.iconbadge.BadgeResources;
import com.belrero.iconpack.IconPackSettings;
import com.belrero.iconpack.ThemedIconLoader;
import com.belrero.s4.AppIconProvider;
import com.belrero.s4.ImageLabelerProvider;
import com.belrero.s4.PassThroughBitmapFilter;
import com.belrero.status.StatusController;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.trial.TrialManager;

import common.icon.loader.IconLoader;
import iconpack.ColorExtractor;
import app.badge.BadgeRenderer;

import io.reactivex.Observable;

import java.io.File;

class AppModule {

    /**
     * The Application every instance provider builds on; getContext also hands it out as the
     * graph's Context.
     */
    private final Application application;

    public AppModule(Application app) {
        this.application = app;
    }

    /**
     * Returned unchanged to AppContextFactory, which throws if it is null; the constructor does
     * not check app.
     */
    Context getContext() {
        return application;
    }

    static ThemeAppearanceSource provideGoogleLicense() {
        return new ThemeAppearanceSource() {
            @Override
            public boolean isBlack() {
                return false;
            }

            @Override
            public boolean isDark() {
                return false;
            }
        };
    }

    // Stub source: no themes are offered; the current one is the app's theme.
    static ThemeSource provideEmptyJobs() {
        return new ThemeSource() {
            @Override
            public Observable<ThemeDescriptor> getThemes() {
                return null;
            }

            @Override
            public void refresh() {

            }

            @Override
            public ThemeDescriptor getCurrentTheme() {
                // The app's own theme: IconPickerActivity sets its style before it inflates.
                return new ThemeDescriptor(null, null, R.style.AppTheme, 0, false, null);
            }
        };
    }

    /**
     * Context.getFilesDir gives the app-private internal files directory.
     */
    static File provideFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * The returned settings look up resources on every call instead of storing them, so sizes
     * follow the current configuration; source and cache are returned exactly as passed.
     */
    IconPackSettings provideIconPackSettings(BitmapTransform source, IconLoader cache) {
        return new IconPackSettings() {

            @Override
            public int getIconSize() {
                return application.getResources().getDimensionPixelSize(R.dimen.itempicker_icon_size);
            }

            @Override
            public int getIconCount(boolean tall) {
                // The column count comes only from the resource; the tall flag does not change the
                // result.
                return application.getResources().getInteger(R.integer.itempicker_n_columns);
            }

            @Override
            public BitmapTransform getIconSource() {
                return source;
            }

            @Override
            public IconLoader getBitmapCache() {
                return cache;
            }
        };
    }

    /**
     * The factory is BadgeController's constructor reference, so every use builds a fresh
     * BadgeController.
     */
    BadgeRenderer.BadgeFactory provideBindingFactory() {
        return BadgeController::new;
    }

    BitmapTransform provideIconCache() {
        return new PassThroughBitmapFilter(application);
    }

    ColorExtractor provideBitmapCache() {
        return new ColorExtractor() {
            @Override
            public int getDefaultShape() {
                return 4;
            }

            @Override
            public int extractColor(Bitmap bitmap) {
                // The color comes from whatever ImageLabelerProvider.getInstance returns; this
                // object adds nothing beyond the delegation.
                return ImageLabelerProvider.getInstance().dominantColor(bitmap);
            }
        };
    }

    BadgeResources provideBadgeFactory() {
        return new BadgeResources(application);
    }

    // Stub source: never supplies package icons.
    ThemedIconLoader.PackageIconSource provideImageLoader() {
        return new ThemedIconLoader.PackageIconSource() {

            @Override
            public Bitmap getPackageIcon(String resource) {
                return null;
            }

            @Override
            public boolean isAvailable() {
                return false;
            }
        };
    }

    TrialManager provideOverlayManager() {
        return new TrialManager(application);
    }

    IconLoader provideItemFactory() {
        return new AppIconProvider(application);
    }

    StatusController provideStorage() {
        return new StatusController(application);
    }

    SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE limits the file to this app, and Android returns the same SharedPreferences
        // object for a given name within a process.
        return application.getSharedPreferences("adaptive_pack_prefs", Context.MODE_PRIVATE);
    }
}
