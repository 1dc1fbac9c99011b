/*
 * Pairs a key, such as the search query, with the pages found for it; both are stored exactly as
 * passed.
 */
package app.pages.model;

import java.util.List;

public class PageGroup {

    public String key;
    public List<Page> pages;

    public PageGroup(String key, List<Page> pages, boolean pad) {
        this.key = key;
        this.pages = pages;
    }
}
