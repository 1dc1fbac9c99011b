/*
 * Read-only view of a page: numeric id, title and tag strings.
 */
package com.belrero.pagestore;

import java.util.List;

public interface Page {
    long getId();

    String getTitle();

    List<String> getTags();
}
