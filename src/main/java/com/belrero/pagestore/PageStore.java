package com.belrero.pagestore;

import java.util.Collection;

/**
 * Contract for pages addressed by a caller-chosen long id. The interface fixes no rule for a
 * duplicate or unknown id, so callers must not count on a throw or a null.
 */
public interface PageStore {
    /**
     * Tags go in as any Collection but come back from Page as a List, so the signature promises no
     * tag order.
     */
    Page addPage(long pageId, String pageTitle, Collection<String> tagsList);

    Page getPage(long pageId);

    void removePage(long pageId);

    boolean isEmpty();

    /**
     * Every page, in the order they were added.
     */
    Collection<Page> getPages();
}
