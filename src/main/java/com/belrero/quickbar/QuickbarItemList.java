/*
 * Keeps a list of quickbar items sorted by their order field, where top-level entries have
 * container -77 and sub-entries name their group's id in container. Adds pass through
 * addItemChecked and removals through removeItem, and both re-sort afterwards, so lookups scan
 * items in rank order and return the first match. The collectors fill a list supplied by the
 * caller. computeFlags and removeOrphans walk the two-level tree formed by container links. An id
 * above -1 must be unique on the list, while several items may share -1.
 */
package com.belrero.quickbar;

import android.util.Log;

import com.pellevan.crashtracking.CrashTracking;

import java.util.ArrayList;
import java.util.Iterator;

public class QuickbarItemList {

    public static final String TAG = "h";

    private ArrayList<QuickbarItemInfo> items = new ArrayList<>();

    public QuickbarItemList() {
    }

    public QuickbarItemList(QuickbarItemList other) {
        copyFrom(other);
    }

    public void copyFrom(QuickbarItemList other) {
        clear();
        // ArrayList.clone() is shallow: both lists hold the same item objects, so a field edit
        // shows in both, while adding or removing on one leaves the other alone.
        items = (ArrayList<QuickbarItemInfo>) other.items.clone();
    }

    public void add(QuickbarItemInfo item) {
        addItemChecked(item);
    }

    /**
     * Each item goes through the duplicate-id check, so a clash throws part way and leaves the
     * earlier items added.
     */
    public void addAll(ArrayList<QuickbarItemInfo> newItems) {
        for (QuickbarItemInfo item : newItems) {
            add(item);
        }
    }

    /**
     * Removing the old entry with the same id first lets the duplicate-id check in add pass; its
     * sub-items stay, since removal here is not recursive, and they still point at the same id.
     */
    public void replaceItem(QuickbarItemInfo itemInfo) {
        if (itemInfo.id > -1) {
            removeById(itemInfo.id, false);
        }
        add(itemInfo);
    }

    private void addItemChecked(QuickbarItemInfo item) {
        // Only ids above -1 are checked for uniqueness; items with id -1 can be added any number
        // of times.
        long newId = item.id;

        if (newId > -1) {
            QuickbarItemInfo existingItem = findById(newId);

            if (existingItem != null) {
                throw new IllegalArgumentException("item with id " + item.id + " already exists,  existing:" + existingItem.toString() + ", arg:" + item.toString());
            }
        }

        // An equal item already on the list is only reported to crash tracking as a handled
        // exception; it is still added.
        if (items.contains(item)) {
            final String msg = "QuickbarItemList.groupItem(): item " + item + " already exists on list";

            CrashTracking.log(TAG, "[WARNING] " + msg);
            CrashTracking.logHandledException(new RuntimeException(msg));
        }

        items.add(item);
        // Sorting after every add keeps the list in rank order; Collections.sort is stable, so
        // items with equal order keep their insertion order.
        QuickbarItemUtils.sortByRank(items);

        Log.d(TAG, "groupItem():" + item.toString());
    }

    public QuickbarItemInfo findById(long id) {
        for (QuickbarItemInfo existingItem : items) {
            if (existingItem.id == id) {
                return existingItem;
            }
        }

        return null;
    }

    /**
     * Matches only when an item's whole flag value equals flag, as computed by getItemFlags.
     */
    public QuickbarItemInfo findByFlag(int flag) {
        for (QuickbarItemInfo existingItem : items) {
            if (QuickbarItemUtils.getItemFlags(existingItem) == flag) {
                return existingItem;
            }
        }

        return null;
    }

    public void collectTopLevel(ArrayList<QuickbarItemInfo> result) {
        // The result list is cleared first, so the caller can reuse one list across calls.
        result.clear();

        for (QuickbarItemInfo item : items) {
            // Top-level items use -77 as their container
            if (item.container == -77) {
                result.add(item);
            }
        }

        QuickbarItemUtils.sortByRank(result);
    }

    public void collectByContainer(long id, ArrayList<QuickbarItemInfo> result) {
        result.clear();

        for (QuickbarItemInfo item : items) {
            if (item.container == id) {
                result.add(item);
            }
        }

        QuickbarItemUtils.sortByRank(result);
    }

    public void clear() {
        items.clear();
    }

    /**
     * ORs the flags of each top-level item and its direct sub-items; a list holding a type 2 item
     * (1) and a type 3 item (2) gives 3. Items whose container is neither -77 nor a top-level id
     * are not counted.
     */
    public int computeFlags() {
        ArrayList<QuickbarItemInfo> topItems = new ArrayList<>();
        collectTopLevel(topItems);

        int groupSize = 0;

        for (QuickbarItemInfo item : topItems) {
            groupSize |= QuickbarItemUtils.getItemFlags(item);

            ArrayList<QuickbarItemInfo> subItems = new ArrayList<>();
            collectByContainer(item.id, subItems);

            for (QuickbarItemInfo subItem : subItems) {
                groupSize |= QuickbarItemUtils.getItemFlags(subItem);
            }
        }

        return groupSize;
    }

    public void removeById(long id, boolean recursively) {
        // findById returns null for an unknown id, and removeItem then does nothing.
        removeItem(findById(id), recursively);
    }

    public void removeItem(QuickbarItemInfo item, boolean removeSubItems) {
        if (item == null) {
            return;
        }

        // Only direct children (container equal to the item's id) are removed; deeper descendants
        // stay.
        if (removeSubItems) {
            Iterator<QuickbarItemInfo> it = items.iterator();

            while (it.hasNext()) {
                QuickbarItemInfo existingObj = it.next();

                if (existingObj.container == item.id) {
                    it.remove();
                    Log.d(TAG, "removeItem():" + existingObj.toString());
                }
            }
        }

        Log.d(TAG, "removeItem():" + item.toString());
        items.remove(item);

        QuickbarItemUtils.sortByRank(items);
    }

    public boolean containsItem(QuickbarItemInfo objectInfo) {
        return items.contains(objectInfo);
    }

    /**
     * Whether the menu button is on the quickbar: an item with menuItem's id is on this list.
     */
    public boolean isMenuItemEnabled(QuickbarItemInfo menuItem) {
        return menuItem != null && findById(menuItem.id) != null;
    }

    /**
     * Returns the first type 2 item in rank order, or null when there is none.
     */
    public QuickbarItemInfo findHamburger() {
        for (QuickbarItemInfo item : items) {
            if (item.type == 2) {
                return item;
            }
        }

        return null;
    }

    public QuickbarItemInfo findGoogleSearch() {
        for (QuickbarItemInfo item : items) {
            if (item.type == 3) {
                return item;
            }
        }

        return null;
    }

    /**
     * Matches the group that createDefaultListWithIds builds for bit 0x20: type 1 with order
     * Integer.MAX_VALUE - 1.
     */
    public QuickbarItemInfo findMoreMenu() {
        for (QuickbarItemInfo item : items) {
            if (item.type == 1 && item.order == Integer.MAX_VALUE - 1) {
                return item;
            }
        }

        return null;
    }

    /**
     * Returns the live backing list, so changes made through it skip the id check and the re-sort.
     */
    public ArrayList<QuickbarItemInfo> getItems() {
        return items;
    }

    /**
     * Returns true when no item has a container above -1 that names a top-level id. Example: roots
     * 5 and 7 and an item with container 9 make it an orphan, so the method returns false. With
     * removeThem set, orphans and their direct children are removed, yet the result still reflects
     * the state before removal.
     */
    public boolean removeOrphans(boolean removeThem) {
        ArrayList<Long> rootIds = new ArrayList<>();

        for (QuickbarItemInfo item : items) {
            if (item.container == -77 && !rootIds.contains(item.id)) {
                rootIds.add(item.id);
            }
        }

        ArrayList<QuickbarItemInfo> orphans = new ArrayList<>();

        for (QuickbarItemInfo item : items) {
            if (item.container > -1 && !rootIds.contains(item.container)) {
                orphans.add(item);
            }
        }

        if (removeThem && orphans.size() > 0) {
            for (QuickbarItemInfo orphan : orphans) {
                removeItem(orphan, true);
            }
        }

        return orphans.size() == 0;
    }

    /**
     * Returns the ownerId of the item with the lowest rank, or null when the list is empty.
     */
    public Long firstItemKey() {
        for (QuickbarItemInfo item : items) {
            return item.ownerId;
        }

        return null;
    }

    public int size() {
        return items.size();
    }
}
