/*
 * A search result row that is a Page and carries only a public title.
 */
package com.belrero.settingssearch.result;

import app.pages.model.Page;

public class SearchResultItem implements Page {
    public String title;
}
