/*
 * Holds an icon pack's drawables grouped into named categories and serves searches over them. When
 * an item has no display labels, formatLabel derives them from its drawable name, and each item's
 * labels are lowercased into one searchText string that the search methods match against.
 * pruneMissing drops items whose resources or adaptive layers cannot be found, removes categories
 * left empty and recounts the items. The list and its nested types are Serializable, so
 * IconPackDiskCache can store them.
 */
package com.belrero.iconpack;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.belrero.adaptiveiconpack.contentprovider.AdaptivePackContentProviderTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the categories of {@link DrawableItem}s of an icon pack.
 */
public class IconPackDrawablesList implements Serializable {
    /**
     * Null until pruneMissing runs, which sets it to the total item count across all categories.
     */
    private Integer itemCount;
    private ArrayList<DrawableCategory> categories = new ArrayList<>();

    /**
     * A non-null header creates a first, empty category with that name; isEmpty still reports true
     * while it has no items.
     */
    IconPackDrawablesList(String header) {
        if (header != null) {
            addCategory(header);
        }
    }

    /**
     * Example: "ic_launcher_google_maps" loses the prefix, gets spaces for underscores and drops
     * "google", giving " maps", then letters after whitespace are upper-cased to " Maps", keeping
     * the leading space. Removals are case-sensitive and also match inside words. A name that
     * becomes empty, such as "apps", is returned unchanged.
     */
    private static String formatLabel(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        String s = name.replace("ic_launcher_", "");
        s = s.replace("_", " ");
        s = s.replace("google", "");
        s = s.replace("system", "");
        s = s.replace("apps", "");
        s = s.replace("games", "");
        if (TextUtils.isEmpty(s)) {
            return name;
        }
        char[] chars = s.toCharArray();
        chars[0] = Character.toUpperCase(chars[0]);
        for (int i = 1; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i - 1])) {
                chars[i] = Character.toUpperCase(chars[i]);
            }
        }
        return new String(chars);
    }

    DrawableCategory getCategory(int i) {
        return categories.get(i);
    }

    DrawableCategory addCategory(String categoryName) {
        DrawableCategory category = new DrawableCategory(categoryName);
        categories.add(category);
        return category;
    }

    public List<DrawableCategory> getCategories() {
        return categories;
    }

    /**
     * Remove drawables that were not found, then recount the items.
     */
    public void pruneMissing(int columnCount, boolean enabled, Resources res, String packageName) {
        // columnCount is only validated here; it has no effect on pruning or counting.
        if (columnCount < 1) {
            throw new IllegalArgumentException("Invalid column count:" + columnCount);
        }
        // Pruning needs the resources and the package name to look up drawables; without them, or
        // when disabled, items are only recounted.
        if (enabled && res != null && packageName != null) {
            int totalRemoved = 0;
            Iterator<DrawableCategory> catIt = categories.iterator();
            while (catIt.hasNext()) {
                DrawableCategory cat = catIt.next();
                // Iterators allow removing items and categories during the walk without a
                // ConcurrentModificationException.
                Iterator<DrawableItem> itemIt = cat.items.iterator();
                while (itemIt.hasNext()) {
                    DrawableItem item = itemIt.next();
                    boolean remove = item.drawableName == null;
                    if (!remove) {
                        // isAvailable also stores the looked-up resource id on the item.
                        remove = !item.isAvailable(packageName, res);
                        if (remove) {
                            Log.d("IconPackDrawablesList", "remove " + item.drawableName + ", which was not found");
                        }
                    }
                    if (remove) {
                        itemIt.remove();
                        totalRemoved++;
                    }
                }
                // Any category left without items, whether emptied by pruning or empty already, is
                // dropped.
                if (cat.items.size() == 0) {
                    catIt.remove();
                }
            }
            Log.w("IconPackDrawablesList", "Removed " + totalRemoved + " entries that were not found");
        }

        itemCount = 0;
        for (DrawableCategory category : categories) {
            itemCount += category.items.size();
        }
    }

    public void addItem(String categoryName, DrawableItem item) {
        // The item goes to the first category with that name, and a new category is appended when
        // none exists; the duplicate check inside the category compares only with its last item.
        DrawableCategory category = findCategory(categoryName);
        if (category == null) {
            category = new DrawableCategory(categoryName);
            categories.add(category);
        }
        category.addItemIfNew(item);
    }

    public int getCategoryCount() {
        return categories.size();
    }

    /**
     * @param subString is a phrase that will be searched for inside drawable names.
     * @return List of DrawableItems that contain the specified phrase
     */
    public List<DrawableItem> search(String subString) {
        // Whole-phrase matching runs first. Only when it finds nothing is the query split into
        // words, so "red cam", with no phrase match, can still return items containing "red" or
        // "cam".
        List<DrawableItem> results = searchPhrase(subString);
        if (results.size() > 0) {
            return results;
        }
        return searchWords(subString);
    }

    void removeCategory(int i) {
        categories.remove(i);
    }

    DrawableCategory getLastCategory() {
        DrawableCategory category = null;
        if (this.categories.size() > 0) {
            category = this.categories.get(this.categories.size() - 1);
        }
        return category;
    }

    /**
     * @param subString is a phrase that will be searched for inside drawable names.
     * @return List of DrawableItems that contain the specified phrase
     */
    public List<DrawableItem> searchPhrase(String subString) {
        ArrayList<DrawableItem> results = new ArrayList<>();
        // Lowercasing makes the match case-insensitive, since searchText is stored lowercased. The
        // contains check keeps an item listed in several categories from appearing twice, and it
        // compares by identity because DrawableItem does not override equals.
        subString = subString.toLowerCase();
        for (DrawableCategory cat : categories) {
            for (DrawableItem it : cat.items) {
                if (!results.contains(it)) {
                    if (it.searchText != null) {
                        if (it.searchText.contains(subString)) {
                            results.add(it);
                        }
                    }
                }
            }
        }
        if (results.size() > 0) {
            Collections.sort(results, ORDER_BY_NAME);
        }
        return results;
    }

    /**
     * @param keys is a list of words that will be searched for inside drawable names.
     * @return List of DrawableItems that contain any of the specified words
     */
    public List<DrawableItem> searchWords(String keys) {
        ArrayList<DrawableItem> results = new ArrayList<>();
        // Splitting on single spaces yields empty strings for repeated spaces, which the isEmpty
        // check skips; an item is added once even if several words match.
        String[] wordsInKeys = keys.toLowerCase().split(" ");
        for (DrawableCategory cat : categories) {
            for (DrawableItem it : cat.items) {
                if (!results.contains(it) && it.searchText != null) {
                    for (String key : wordsInKeys) {
                        if (!key.isEmpty() && !results.contains(it) && it.searchText.contains(key)) {
                            results.add(it);
                        }
                    }
                }
            }
        }
        if (results.size() > 0) {
            Collections.sort(results, ORDER_BY_NAME);
        }
        return results;
    }

    boolean isEmpty() {
        // A list holding only one empty category, such as the header category from the
        // constructor, counts as empty.
        return categories.size() == 0 || (categories.size() == 1 && categories.get(0).items.size() == 0);
    }

    /*
     * Item name order comparator
     */
    static final Comparator<DrawableItem> ORDER_BY_NAME = (o1, o2) -> {
        boolean has1 = o1.labels != null && !TextUtils.isEmpty(o1.labels[0]);
        boolean has2 = o2.labels != null && !TextUtils.isEmpty(o2.labels[0]);
        if (has1 && has2) {
            return o1.labels[0].compareTo(o2.labels[0]);
        }
        return has1 ? -1 : (has2 ? 1 : 0);
    };

    /*
     * Returns a category of the supplied name.
     * Returns null if the category does not exist.
     */
    DrawableCategory findCategory(String categoryName) {
        // Linear scan that returns the first category whose name equals the given one.
        for (DrawableCategory category : categories) {
            String catName = category.getName();
            if (catName.equals(categoryName)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Sorts drawable items alphabetically
     */
    public void sortItems() {
        for (DrawableCategory category : categories) {
            category.sortItems();
        }
    }

    public static class DrawableCategory implements Serializable {
        final String name;
        final ArrayList<DrawableItem> items;

        DrawableCategory(String name) {
            this.name = name;
            this.items = new ArrayList<>();
        }

        public ArrayList<DrawableItem> getItems() {
            return items;
        }

        /*
         * Add a new item to the category.
         * Check if item already exists in the category.
         */
        void addItemIfNew(DrawableItem item) {
            String newName = item.drawableName;
            if (canAdd(newName)) {
                items.add(item);
            }
        }

        void addNamedItem(String drawableName) {
            if (canAdd(drawableName)) {
                items.add(new DrawableItem(drawableName));
            }
        }

        public String getName() {
            return name;
        }

        /*
         * Compare a new item with the last item in this category.
         * Return false if two items are same
         */
        boolean canAdd(String drawableName) {
            // Only the last item is compared, so duplicates that are not adjacent, such as "a",
            // "b", "a", are all kept; a null name is always accepted.
            if (items.size() > 0) {
                DrawableItem lastItem = items.get(items.size() - 1);
                if (lastItem != null && drawableName != null && lastItem.drawableName != null) {
                    if (lastItem.drawableName.equals(drawableName)) {
                        return false;
                    }
                }
            }
            return true;
        }

        public void sortItems() {
            Collections.sort(items, ORDER_BY_NAME);
        }

        @Override
        public String toString() {
            return name + ", items:" + items.size();
        }
    }

    /**
     * drawableName names the resource in the pack and labels are the display names. When both
     * adaptive layer names are set, isAvailable uses them in place of the resource lookup.
     */
    public static class DrawableItem implements Serializable {
        public String drawableName;
        int resId;
        String adaptiveForeground;
        String adaptiveBackground;
        String[] labels;
        public String searchText;

        DrawableItem(String name) {
            this(name, 0);
        }

        DrawableItem(String name, int resId) {
            this(name, resId, null, null, formatLabel(name));
        }

        DrawableItem(String name, int resId, String adaptiveForeground, String adaptiveBackground, String displayName) {
            this(name, resId, adaptiveForeground, adaptiveBackground, displayName != null ? new String[]{displayName} : null);
        }

        /**
         * Every constructor ends here. When no display names are given, they come from
         * formatLabel. searchText is each label lowercased with a leading space, so "Maps" and
         * "Google Maps" give " maps google maps". With no labels, searchText stays null and the
         * item never matches a search.
         */
        DrawableItem(String name, int resId, String adaptiveForeground, String adaptiveBackground, String[] displayNames) {
            drawableName = name;
            this.resId = resId;
            this.adaptiveForeground = adaptiveForeground;
            this.adaptiveBackground = adaptiveBackground;
            if (displayNames == null) {
                displayNames = drawableName != null ? new String[]{formatLabel(name)} : null;
            }
            labels = displayNames;

            if (this.labels != null) {
                searchText = "";
                for (String label : labels) {
                    searchText += " " + label.toLowerCase();
                }
            }
        }

        DrawableItem(String drawableName, String adaptiveForeground, String adaptiveBackground, String[] displayNames) {
            this(drawableName, 0, adaptiveForeground, adaptiveBackground, displayNames == null ? new String[]{formatLabel(drawableName)} : displayNames);
        }

        public String getPrimaryLabel() {
            return labels != null ? labels[0] : null;
        }

        public boolean isAvailable(String packageName, Resources res) {
            if (hasAdaptiveLayers()) {
                // Adaptive items are judged only by whether both layer names pass isValidLayer; no
                // resource lookup happens for them.
                return AdaptivePackContentProviderTypes.isValidLayer(adaptiveForeground)
                        && AdaptivePackContentProviderTypes.isValidLayer(adaptiveBackground);
            } else if (drawableName != null) {
                // getIdentifier returns 0 when the package has no such drawable, so resId > 0
                // means found; the result replaces any earlier resId.
                resId = res.getIdentifier(drawableName, "drawable", packageName);
                return resId > 0;
            } else {
                return false;
            }
        }

        boolean hasAdaptiveLayers() {
            return adaptiveForeground != null && adaptiveBackground != null;
        }

        @Override
        public String toString() {
            // First label (empty when there are none), drawable name and resource id, joined by
            // slashes.
            return (labels != null ? labels[0] : "") + "/" + drawableName + "/" + resId;
        }
    }
}
