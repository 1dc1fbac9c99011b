/*
 * Shows installed wallpaper apps as a single-choice list keyed by package name and sorted by
 * label. The constructor calls super with an empty key and empty lists, then fills them in
 * loadApps. After that it resolves the saved choice against the loaded keys, so loading must come
 * first. A saved app that is no longer listed is cleared from the settings.
 */
package com.belrero.settings.picker;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherUtils;

import com.belrero.AppSettings;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.selection.SelectionController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperAppPickerController extends SelectionController<WallpaperAppPickerController.AppItemViewHolder>
{
    /**
     * Kept in the same order as keys and labels, so an index means the same app in all three
     * lists; onBindViewHolder relies on this.
     */
    private final List<AppEntry> entries = new ArrayList<>();
    private final AppSettings wallpaperPrefs;

    WallpaperAppPickerController(Context context)
    {
        super("", new ArrayList<>(), new ArrayList<>());

        wallpaperPrefs = RocketInjector.getComponent(context).getAppSettings();

        loadApps(context);

        selectedKey = resolveSelectedPackage();
    }

    private void loadApps(Context context)
    {
        List<ResolveInfo> apps = LauncherUtils.getWallpaperApps(context);

        // A null result leaves entries, keys and labels empty, so the list has no rows.
        if (apps != null)
        {
            for (ResolveInfo app : apps)
            {
                AppEntry entry = new AppEntry(context, app);
                entries.add(entry);
            }

            // Sorting happens before keys and labels are copied, so all three lists share the
            // sorted order.
            Collections.sort(entries);
        }

        for (AppEntry entry : entries)
        {
            labels.add(entry.label);
            keys.add(entry.packageName);
        }
    }

    /**
     * Example: if the saved package is not in keys, indexOf returns -1, no entry is found and
     * "pref_wallpaper_app" is set to null. The method then returns whatever getWallpaperApp reads
     * after that reset.
     */
    private String resolveSelectedPackage()
    {
        String packageName = wallpaperPrefs.getWallpaperApp();

        int entryIndex = keys.indexOf(packageName);
        AppEntry entry = entryIndex >= 0 ? entries.get(entryIndex) : null;
        if (entry == null)
        {
            wallpaperPrefs.putString("pref_wallpaper_app", null);
        }

        return wallpaperPrefs.getWallpaperApp();
    }

    @Override
    public AppItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(LayoutIds.view_settings_wallpaper_picker_app_item, parent, false);

        return new AppItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppItemViewHolder holder, final int index)
    {
        AppEntry app = entries.get(index);
        holder.label.setText(app.label);
        // The check is on the stored selectedKey, so the row for the saved app is the one shown
        // checked.
        holder.radioButton.setChecked(selectedKey.equals(app.packageName));
        holder.icon.setImageDrawable(app.getIcon());
        holder.itemView.setOnClickListener(v -> setSelectedIndex(index));
    }

    public static class AppItemViewHolder extends RecyclerView.ViewHolder
    {
        private TextView label;
        private ImageView icon;
        private RadioButton radioButton;

        public AppItemViewHolder(View itemView)
        {
            super(itemView);

            this.icon = itemView.findViewById(ViewIds.app_icon);
            this.label = itemView.findViewById(ViewIds.label);
            this.radioButton = itemView.findViewById(ViewIds.radio_button);
            // The radio button is not clickable and has no background, so a tap on it reaches the
            // row listener and draws no separate touch feedback.
            this.radioButton.setClickable(false);
            this.radioButton.setBackground(null);
        }
    }

    /**
     * Entries are ordered by String.compareTo on their labels, which is case-sensitive: "Zed"
     * sorts before "apple".
     */
    static class AppEntry implements Comparable<AppEntry>
    {
        Drawable cachedIcon;
        Context context;
        ResolveInfo resolveInfo;
        String label;
        String packageName;

        public AppEntry(Context context, ResolveInfo resolveInfo)
        {
            this.context = context;
            this.resolveInfo = resolveInfo;
            this.packageName = resolveInfo.activityInfo.packageName;
            // The label is loaded once here; the icon waits until a row needs it.
            this.label = resolveInfo.loadLabel(context.getPackageManager()).toString();
        }

        @Override
        public int compareTo(AppEntry o)
        {
            return this.label.compareTo(o.label);
        }

        /**
         * Loads the icon from the package manager on the first call and returns the cached
         * drawable on each later bind.
         */
        Drawable getIcon()
        {
            if (cachedIcon == null)
            {
                cachedIcon = resolveInfo.loadIcon(context.getPackageManager());
            }

            return cachedIcon;
        }
    }
}
