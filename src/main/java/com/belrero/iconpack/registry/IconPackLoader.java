/*
 * Builds the list of installed apps that still have no themed icon, and delivers it to listeners
 * on the main thread. getInstance creates the loader once and starts a load on a new thread.
 * loadItems queries installed apps, drops any with a registry icon, pending requests or a clock or
 * calendar package, then sizes the icons. setItems stores a copy and posts onItemsChanged.
 * Listeners added before the first load finishes receive null at once, and the real list later.
 */
package com.belrero.iconpack.registry;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrero.iconpack.picker.PickerConfig;
import com.belrero.polaruploader.AppListRequestManager;
import com.pellevan.itempicker.launcher.AppInfo;
import com.pellevan.itempicker.launcher.AppInfoLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IconPackLoader {
    /**
     * Matched exactly against package names in isExcludedPackage, so these apps never appear in
     * the list.
     */
    final static String[] clockAndCalendarPackages = new String[] {
            "com.android.alarmclock",
            "com.android.calendar",
            "com.android.deskclock",
            "com.google.android.calendar",
            "com.google.android.deskclock"
    };

    @SuppressLint("StaticFieldLeak")
    private static IconPackLoader instance;

    private Context context;
    private Handler mainHandler;
    private PickerConfig pickerConfig;

    volatile List<AppInfo> items;
    private List<Listener> listeners;
    private volatile boolean loaded;

    /**
     * Keeps the application context so the singleton does not hold an Activity. It makes sure
     * PickerConfig exists, because loadItems needs the icon size.
     */
    IconPackLoader(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.items = new ArrayList<>();
        this.listeners = new ArrayList<>();

        if (PickerConfig.getInstance() == null) {
            PickerConfig.init(context);
        }
        this.pickerConfig = PickerConfig.getInstance();
    }

    public static IconPackLoader getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackLoader(context.getApplicationContext());
            instance.reload(true);
        }
        return instance;
    }

    /**
     * An item is kept only if all three checks pass: the registry has no IconInfo for its
     * component, it is not in the excluded set, and its package is not a clock or calendar
     * package.
     */
    private List<AppInfo> filterItems(List<AppInfo> items, Set<ComponentName> excluded) {
        IconPackRegistry registry = IconPackRegistry.getInstance();
        List<AppInfo> filtered = new ArrayList<>();
        for (AppInfo item : items) {
            ComponentName componentName = item.getComponentName();
            boolean included = registry.getIconInfo(componentName) == null;
            included &= !excluded.contains(componentName);
            included &= !isExcludedPackage(componentName.getPackageName());
            if (included) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Runs on the loader thread when async. Every kept icon gets square bounds of getIconSize
     * pixels before it is published.
     */
    private List<AppInfo> loadItems() {
        List<AppInfo> items = AppInfoLoader.getAppInfos(context);

        AppListRequestManager requestManager = AppListRequestManager.create(context);
        Set<ComponentName> excluded = requestManager.getPendingComponents();

        List<AppInfo> filtered = filterItems(items, excluded);

        // Proper sizing
        int size = pickerConfig.getIconSize();
        for (AppInfo item : filtered) {
            item.getIcon().setBounds(0, 0, size, size);
        }
        return filtered;
    }

    /**
     * The posted runnable reads this.items when it runs, not the argument. If two setItems calls
     * run close together, both notifications deliver the newer list.
     */
    private void setItems(List<AppInfo> items) {
        this.items = new ArrayList<>(items);
        loaded = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    l.onItemsChanged(IconPackLoader.this.items);
                }
            }
        });
    }

    /**
     * Only posts onReloadStarted. It does not start a reload itself.
     */
    public void notifyListenersReset() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    l.onReloadStarted();
                }
            }
        });
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
        // Called synchronously on the caller's thread, with null until a load has completed, so
        // listeners must handle null.
        listener.onItemsChanged(loaded ? items : null);
    }

    /**
     * Filters the current list again and does not reload, so excluded apps stay hidden until the
     * next reload.
     */
    public void excludeComponents(List<ComponentName> excluded) {
        List<AppInfo> filtered = filterItems(items, new HashSet<>(excluded));
        setItems(filtered);
    }

    /**
     * With async false, the whole query runs on the calling thread.
     */
    void reload(boolean async) {
        final Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                List<AppInfo> items = loadItems();
                setItems(items);
            }
        };
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRunnable.run();
                }
            }).start();
        } else {
            loadRunnable.run();
        }
    }

    boolean isExcludedPackage(String packageName) {
        for (String p : clockAndCalendarPackages) {
            if (p.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public interface Listener {
        void onItemsChanged(List<AppInfo> items);
        void onReloadStarted();
    }
}
