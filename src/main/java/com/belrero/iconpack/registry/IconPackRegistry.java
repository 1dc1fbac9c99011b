/*
 * Central lookup of icon mappings, filled on first getInstance by the default, calendar and extra
 * built-in sets, in that order. iconPacks maps a package to its activity mappings, and each
 * drawable key from those leads into iconInfos. activityPacks is a separate package-to-class map
 * used by getDrawableName. The list getters return entries sorted by key, and return null rather
 * than an empty list when nothing is registered.
 */
package com.belrero.iconpack.registry;

import android.content.ComponentName;

import com.belrero.iconpack.model.ActivityIconPack;
import com.belrero.iconpack.model.IconInfo;
import com.belrero.iconpack.model.IconPack;
import com.belrero.iconpack.registry.builtin.CalendarIconPacks;
import com.belrero.iconpack.registry.builtin.DefaultIconPacks;
import com.belrero.iconpack.registry.builtin.ExtraIconPacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class IconPackRegistry {
    static IconPackRegistry instance;

    private HashMap<String, IconPack> iconPacks;
    private HashMap<String, ActivityIconPack> activityPacks;
    private HashMap<String, IconInfo> iconInfos;

    public static IconPackRegistry getInstance() {
        if (instance == null) {
            instance = new IconPackRegistry();
            DefaultIconPacks.register(instance);
            CalendarIconPacks.register(instance);
            ExtraIconPacks.register(instance);
        }
        return instance;
    }

    public IconPackRegistry() {
        iconPacks = new HashMap<>();
        activityPacks = new HashMap<>();
        iconInfos = new HashMap<>();
    }

    /**
     * Two-step lookup: the package selects an IconPack, that pack gives the drawable key for the
     * class, and the key selects an IconInfo. A mapping whose key was never given to
     * registerIconInfo also yields null.
     */
    public IconInfo findIconInfo(String packageName, String className) {
        IconPack pack = iconPacks.get(packageName);
        if (pack != null) {
            String mightyKey = pack.getDrawableForActivity(className);
            if (mightyKey != null) {
                return iconInfos.get(mightyKey);
            }
        }
        return null;
    }

    /**
     * Looks only in activityPacks, so mappings made by registerDrawable are never found here.
     */
    public String getDrawableName(ComponentName cName) {
        ActivityIconPack pack = activityPacks.get(cName.getPackageName());
        if (pack != null) {
            String key = pack.getDrawableForClass(cName.getClassName());
            if (key != null) {
                return key;
            }
        }
        return null;
    }

    /**
     * Copying into a TreeMap orders the packs by package name.
     */
    public List<IconPack> getIconPacks() {
        TreeMap<String, IconPack> sorted = new TreeMap<>(iconPacks);
        final ArrayList<IconPack> values = new ArrayList<>();
        for (String key : sorted.keySet()) {
            values.add(sorted.get(key));
        }
        return values.size() > 0 ? values : null;
    }

    /**
     * Searches every pack for the drawable name and builds one ComponentName per stored activity.
     * The class part is the stored name with the prefix already stripped.
     */
    public List<ComponentName> getComponentsForDrawable(String drawableName) {
        ArrayList<ComponentName> retval = new ArrayList<>();
        for (IconPack pack : iconPacks.values()) {
            for (String name : pack.drawableComponents.keySet()) {
                if (name.equals(drawableName)) {
                    for (String componentName : pack.drawableComponents.get(drawableName)) {
                        retval.add(new ComponentName(pack.packageName, componentName));
                    }
                }
            }
        }
        return retval.size() > 0 ? retval : null;
    }

    /**
     * A repeated key silently replaces the earlier IconInfo.
     */
    public void registerIconInfo(String mightyKey, String friendlyName, String author, String[] drawableNames, String[] seeAlso) {
        iconInfos.put(mightyKey, new IconInfo(mightyKey, friendlyName, author, drawableNames, seeAlso));
    }

    public void registerDrawable(String packageName, String drawableName, String[] activityNames) {
        addDrawableMapping(packageName, drawableName, activityNames, null);
    }

    /**
     * Creates the package's IconPack on first use. A second mapping for the same drawable in the
     * same package throws IllegalArgumentException from addActivities.
     */
    public void addDrawableMapping(String packageName, String drawableName, String[] activityNames, String[] classNames) {
        IconPack pack = iconPacks.get(packageName);
        if (pack == null) {
            pack = new IconPack(packageName);
            iconPacks.put(packageName, pack);
        }
        pack.addActivities(drawableName, activityNames, classNames);
    }

    public IconInfo getIconInfo(ComponentName activityName) {
        return findIconInfo(activityName.getPackageName(), activityName.getClassName());
    }

    public IconInfo getIconInfoByKey(String drawableKey) {
        return iconInfos.get(drawableKey);
    }

    public List<ActivityIconPack> getActivityIconPacks() {
        TreeMap<String, ActivityIconPack> sorted = new TreeMap<>(activityPacks);
        final ArrayList<ActivityIconPack> values = new ArrayList<>();
        for (String key : sorted.keySet()) {
            values.add(sorted.get(key));
        }
        return values.size() > 0 ? values : null;
    }

    /**
     * Same create-on-demand pattern as addDrawableMapping, but for activityPacks. A duplicate
     * drawable name within a package throws.
     */
    public void registerActivityIcon(String packageName, String drawableName, String[] classNames) {
        ActivityIconPack pack = activityPacks.get(packageName);
        if (pack == null) {
            pack = new ActivityIconPack(packageName);
            activityPacks.put(packageName, pack);
        }
        pack.addClasses(drawableName, classNames);
    }

    public List<IconInfo> getIconInfos() {
        TreeMap<String, IconInfo> sorted = new TreeMap<>(iconInfos);
        final ArrayList<IconInfo> values = new ArrayList<>();
        for (String key : sorted.keySet()) {
            values.add(sorted.get(key));
        }
        return values.size() > 0 ? values : null;
    }
}
