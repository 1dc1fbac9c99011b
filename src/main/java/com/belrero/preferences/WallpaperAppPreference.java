/*
 * Lists the apps that can act as the wallpaper picker as a choice list. Each ResolveInfo becomes
 * an AppEntry, the entries are sorted by label, and they yield parallel arrays of package names
 * (keys) and labels. The arrays are built once and rebuilt only when refreshOptions is forced.
 * Each rebuild resets the stored wallpaper app to null if no listed entry has that package. Rows
 * show the entry's icon, loaded lazily, and the summary shows the label of the current wallpaper
 * activity.
 */
package com.belrero.preferences;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.device.flags.Constants;
import app.launcher.LauncherUtils;

import com.belrero.AppSettings;
import com.belrero.ListPreferenceItem;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperAppPreference extends ActivityLauncherItem {
    protected AppSettings prefs;
    final List<ResolveInfo> resolveInfos;
    /**
     * Built once by loadEntries and never rebuilt, so a forced refreshOptions reuses the same
     * entries.
     */
    private List<AppEntry> appEntries;

    public WallpaperAppPreference(SettingsHost host, List<ResolveInfo> infos) {
        super(host);
        RocketInjector.getComponent(host).inject(this);

        resolveInfos = infos;
        // The forced build fills listKeys and listLabels and already runs ensureDefaultWallpaper
        // once.
        refreshOptions(true);

        ensureDefaultWallpaper();
    }

    private void loadEntries() {
        // Null means not yet loaded; an empty list means loaded with no resolve infos.
        if (appEntries == null) {
            appEntries = new ArrayList<AppEntry>();

            if (resolveInfos != null) {
                Context context = getActivity();

                for (ResolveInfo info : resolveInfos) {
                    appEntries.add(new AppEntry(context, info));
                }

                // Sorting uses AppEntry.compareTo, which compares labels, so keys and labels come
                // out in the same label order.
                Collections.sort(appEntries);
            }
        }
    }

    private void ensureDefaultWallpaper() {
        String wallpaper = prefs.getWallpaperApp();
        AppEntry entry = findEntry(wallpaper);
        // This also covers a null stored value, since findEntry returns null for it; the key is
        // then written as null.
        if (entry == null) {
            prefs.putString("pref_wallpaper_app", null);
        }
    }

    private AppEntry findEntry(String appId) {
        // Entries are loaded first, so lookups work even before any list has been requested.
        loadEntries();

        if (appId == null) return null;

        for (AppEntry item : appEntries) {
            if (item.packageName.equals(appId)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.view_settings_wallpaper_picker_app_item;
    }

    @Override
    public String[] getListKeys() {
        refreshOptions(false);
        return listKeys;
    }

    @Override
    public String[] getListLabels() {
        refreshOptions(false);
        return listLabels;
    }

    @Override
    protected int indexOfKey(String key) {
        // A null key, meaning no app is chosen, selects position 0, which is the first label in
        // sort order.
        if (key == null) {
            return 0;
        } else {
            return super.indexOfKey(key);
        }
    }

    @Override
    public ListPreferenceItem createLaunchData() {
        ListPreferenceItem data = super.createLaunchData();
        data.setLabelResId(2);
        return data;
    }

    void refreshOptions(boolean force) {
        if (force) {
            listKeys = null;
            listLabels = null;
        }

        // The arrays are built only when missing, so the non-forced calls from getListKeys and
        // getListLabels do no work after the first build.
        if (listKeys == null) {
            loadEntries();
            int count = appEntries.size();

            String[] keys = new String[count];
            String[] labels = new String[count];

            for (int i = 0; i < count; i++) {
                AppEntry entry = appEntries.get(i);
                keys[i] = entry.packageName;
                labels[i] = entry.label;
            }

            listKeys = keys;
            listLabels = labels;

            ensureDefaultWallpaper();
        }
    }

    @Override
    public void onItemBound(View itemView, String key) {
        super.onItemBound(itemView, key);

        // The icon is set only when the row's key matches a listed package; otherwise the view
        // keeps whatever image it already had.
        AppEntry entry = findEntry(key);
        if (entry != null) {
            ImageView imageView = itemView.findViewById(ViewIds.app_icon);
            imageView.setImageDrawable(entry.loadIcon());
        }
    }

    @Override
    public String getSummaryText() {
        String currentPack = prefs.getWallpaperApp();
        // The equals call below is skipped when no wallpaper app is stored. The header is empty when no
        // wallpaper activity is found.
        ResolveInfo resolveInfo = LauncherUtils.getFirstWallpaperActivity(getActivity(), currentPack);
        String currentPackHeader = (resolveInfo != null)
            ? resolveInfo.loadLabel(getActivity().getPackageManager()).toString()
            : "";

        // Any stored app other than this app's own id adds a second paragraph with the extra
        // summary text.
        if (currentPack != null && !currentPack.equals(Constants.getAppId())) {
            currentPackHeader += "\n\n" + getString(StringResources.preference_wallpaper_app_summary);
        }

        return currentPackHeader;
    }

    /**
     * Comparable is raw here, so compareTo casts; comparing with anything other than an AppEntry
     * throws ClassCastException.
     */
    static class AppEntry implements Comparable {
        Context context;
        ResolveInfo resolveInfo;
        String packageName;
        String label;
        Drawable icon;

        public AppEntry(Context context, ResolveInfo resolveInfo) {
            this.context = context;
            this.resolveInfo = resolveInfo;
            this.packageName = resolveInfo.activityInfo.packageName;
            this.label = resolveInfo.loadLabel(context.getPackageManager()).toString();
        }

        Drawable loadIcon() {
            // The icon loads on first request and is then kept, so rows that scroll back into view
            // reuse it.
            if (this.icon == null) {
                this.icon = this.resolveInfo.loadIcon(context.getPackageManager());
            }

            return this.icon;
        }

        @Override
        public int compareTo(Object another) {
            AppEntry other = (AppEntry) another;
            // String.compareTo is case-sensitive, so labels starting in upper case sort before
            // lower-case ones.
            return this.label.compareTo(other.label);
        }
    }

    public static class WallpaperAppPickerBuilder extends ListSettingsItem.Builder {
        public WallpaperAppPickerBuilder(SettingsHost host, List<ResolveInfo> resolveInfos) {
            super(new WallpaperAppPreference(host, resolveInfos));

            setKey("pref_wallpaper_app");
        }
    }
}
