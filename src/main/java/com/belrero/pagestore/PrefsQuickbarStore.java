/*
 * Keeps one QuickbarItemList per page in a memory cache and mirrors each page to the preferences
 * as a JSON array. find reads a page from the cache, or else parses its saved JSON. get goes one
 * step further and builds the default list when nothing readable is saved. save, add, addAll and
 * remove change the cached list first and then rewrite that page's whole JSON string. A counter
 * kept in the preferences hands out new item ids. The caching methods are synchronized, so the
 * cache map and the counter are not used by two threads at once.
 */
package com.belrero.pagestore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belrero.icon.IconLoader;
import com.belrero.injection.RocketInjector;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.QuickbarItemUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Quickbar items per page, kept in the settings preferences as JSON under "quickbar_items_<page>"
 * (a custom icon as its origin, "icon_info", from which it is loaded again). A page with nothing
 * saved gets the default quickbar: menu button, search logo and voice search. Page CURRENT_PAGE is
 * the quickbar of the desktop.
 */
public class PrefsQuickbarStore implements QuickbarStore, QuickbarItemUtils.IdProvider {

    public static final long CURRENT_PAGE = 0L;

    /**
     * createDefaultListWithIds bits: 1 menu button, 2 search logo, 8 voice search.
     */
    private static final int DEFAULT_ITEMS = 1 | 2 | 8;

    /**
     * Followed by the page id, so page 3 is stored under "quickbar_items_3".
     */
    private static final String KEY_PREFIX = "quickbar_items_";
    /**
     * Holds the next free item id; when it is absent, the first id handed out is 1.
     */
    private static final String KEY_NEXT_ID = "quickbar_next_item_id";

    /**
     * The application context is kept, so the store does not hold on to the context that created
     * it.
     */
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Pages that have been loaded or given defaults; contains searches only these, so a page never
     * read is not searched.
     */
    private final Map<Long, QuickbarItemList> pages = new HashMap<>();

    public PrefsQuickbarStore(Context context, SharedPreferences prefs) {
        this.context = context.getApplicationContext();
        this.prefs = prefs;
    }

    @Override
    public synchronized long nextId() {
        // Read and increment happen under the lock. apply updates the in-memory preferences at
        // once, so the next call sees the new value: the first call returns 1 and stores 2.
        long id = prefs.getLong(KEY_NEXT_ID, 1L);
        prefs.edit().putLong(KEY_NEXT_ID, id + 1).apply();
        return id;
    }

    @Override
    public synchronized QuickbarItemList find(long pageId) {
        QuickbarItemList list = pages.get(pageId);
        // A missing or unreadable page is not cached as null, so the next find reads the
        // preferences again.
        if (list == null) {
            list = load(pageId);
            if (list != null) {
                pages.put(pageId, list);
            }
        }
        return list;
    }

    @Override
    public synchronized void save(Context context, long pageId, QuickbarItemList items) {
        // The cache gets a new list object built from items, not the caller's own list.
        QuickbarItemList copy = new QuickbarItemList(items);
        pages.put(pageId, copy);
        store(pageId, copy);
    }

    /**
     * Writes the item to its owner's page: an item without an id yet gets the next one, and an
     * item already on the page takes the place of the stored one.
     */
    @Override
    public synchronized void add(Context context, QuickbarItemInfo item) {
        // get supplies the default list when the owner's page has nothing saved, so adding to such
        // a page stores the defaults together with the new item.
        QuickbarItemList list = get(item.ownerId);
        put(list, item);
        store(item.ownerId, list);
    }

    @Override
    public synchronized void addAll(Context context, ArrayList<QuickbarItemInfo> items) {
        // The set writes each owner's page once, in first-seen order: items for pages 0, 5 and 0
        // lead to store(0) and then store(5).
        Set<Long> owners = new LinkedHashSet<>();
        for (QuickbarItemInfo item : items) {
            put(get(item.ownerId), item);
            owners.add(item.ownerId);
        }
        for (long owner : owners) {
            store(owner, get(owner));
        }
    }

    @Override
    public synchronized boolean contains(long id) {
        for (QuickbarItemList list : pages.values()) {
            if (list.findById(id) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized QuickbarItemList get(long pageId) {
        // A default list is cached here but only written to the preferences once a later change
        // stores the page; its items take their ids from nextId.
        QuickbarItemList list = find(pageId);
        if (list == null) {
            list = QuickbarItemUtils.createDefaultListWithIds(context, DEFAULT_ITEMS, pageId, this);
            pages.put(pageId, list);
        }
        return list;
    }

    @Override
    public QuickbarItemList getCurrent() {
        return get(CURRENT_PAGE);
    }

    @Override
    public synchronized void remove(Context context, QuickbarItemInfo item) {
        // The page is rewritten in full after the removal, as in add.
        QuickbarItemList list = get(item.ownerId);
        list.removeItem(item, true);
        store(item.ownerId, list);
    }

    /**
     * Every page's quickbar can be changed here.
     */
    @Override
    public boolean canEdit(long pageId) {
        return true;
    }

    private void put(QuickbarItemList list, QuickbarItemInfo item) {
        // A negative id marks an item with no id yet; for example, -1 becomes the counter's next
        // value.
        if (item.id < 0) {
            item.id = nextId();
        }
        list.replaceItem(item);
    }

    private void store(long pageId, QuickbarItemList list) {
        JSONArray array = new JSONArray();
        try {
            for (QuickbarItemInfo item : list.getItems()) {
                JSONObject json = new JSONObject();
                json.put("id", item.id);
                json.put("ownerId", item.ownerId);
                json.put("type", item.type);
                json.put("mode", item.triggerMode);
                json.put("container", item.container);
                json.put("order", item.order);
                json.put("label", item.label);
                // org.json removes the key when put is given null, so an item without an intent or
                // custom icon has no "intent" or "icon_info" key at all; load reads both back as
                // null.
                json.put("intent", item.intent != null ? item.intent.toUri(0) : null);
                json.put("icon", item.iconResourceName);
                json.put("flags", item.flags);
                json.put("extraFlags", item.extraFlags);
                json.put("icon_info", item.customIcon != null ? item.customIcon.getSource().toJson() : null);
                array.put(json);
            }
        } catch (JSONException e) {
            // On failure the preferences keep the page's previous JSON, while the cache already
            // holds the changed list.
            timber.log.Timber.e(e, "quickbar page %d not saved", pageId);
            return;
        }
        prefs.edit().putString(KEY_PREFIX + pageId, array.toString()).apply();
    }

    private QuickbarItemList load(long pageId) {
        String saved = prefs.getString(KEY_PREFIX + pageId, null);
        if (saved == null) {
            return null;
        }
        QuickbarItemList list = new QuickbarItemList();
        IconLoader iconLoader = RocketInjector.getComponent(context).getIconLoader();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                String uri = json.optString("intent", null);
                // A missing key and the literal string "null" both give an item with no intent.
                Intent intent = uri != null && !"null".equals(uri) ? Intent.parseUri(uri, 0) : null;
                // "id", "ownerId", "type", "mode", "container", "order" and "flags" are required;
                // "extraFlags" falls back to 0 and "label" to null.
                list.add(new QuickbarItemInfo(json.getLong("id"), json.getLong("ownerId"), json.getInt("type"),
                        json.getInt("mode"), json.getLong("container"), json.getInt("order"),
                        json.optString("label", null), intent,
                        json.isNull("icon") ? null : json.optString("icon", null),
                        json.has("icon_info") ? iconLoader.loadSource(json.getString("icon_info")) : null,
                        json.getInt("flags"), json.optInt("extraFlags", 0)));
            }
        } catch (JSONException | URISyntaxException e) {
            // Any bad item discards the whole page, and get then falls back to the default
            // quickbar.
            timber.log.Timber.e(e, "quickbar page %d unreadable, using defaults", pageId);
            return null;
        }
        return list;
    }
}
