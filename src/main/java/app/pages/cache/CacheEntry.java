/*
 * Built by the page cache from a page group and a timestamp in milliseconds.
 */
package app.pages.cache;

import app.pages.model.PageGroup;

public class CacheEntry {
    public CacheEntry(PageGroup group, long newTimestamp) {
    }
}
