/*
 * Contract for keeping quickbar item lists per page id; methods that change stored items take an
 * Android Context, while lookups and the canEdit check take none.
 */
package com.belrero.pagestore;

import android.content.Context;

import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;

import java.util.ArrayList;

public interface QuickbarStore {

    QuickbarItemList find(long pageId);

    void save(Context context, long pageId, QuickbarItemList items);

    void add(Context context, QuickbarItemInfo item);

    void addAll(Context context, ArrayList<QuickbarItemInfo> items);

    boolean contains(long id);

    QuickbarItemList get(long pageId);

    /**
     * Unlike find and get, takes no page id, so which page counts as current is left to the
     * implementation.
     */
    QuickbarItemList getCurrent();

    void remove(Context context, QuickbarItemInfo item);

    /**
     * Whether the quickbar of the page may be changed.
     */
    boolean canEdit(long pageId);
}
