package app.pages;

import app.pages.model.Page;
import app.pages.model.PageGroup;

import com.belrero.settingssearch.result.SearchResultItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Settings search: finds the settings whose title contains the query (ignoring case). The titles
 * come from a TitleLookup, asked once per key and kept until invalidate(). Results are one group
 * whose key is the query, with one SearchResultItem per match, titled with the setting's key.
 */
public class PageSource {

    /**
     * The searchable keys and their titles; a null title leaves the key out of the results.
     */
    public interface TitleLookup {
        List<String> getKeys();

        CharSequence getTitle(String key);
    }

    static {
        new PageGroup("", Collections.<Page>emptyList(), false);
    }

    private TitleLookup lookup;
    private Map<String, String> titles;

    public PageSource() {
    }

    public void setTitleLookup(TitleLookup lookup) {
        synchronized (this) {
            this.lookup = lookup;
            this.titles = null;
        }
    }

    private synchronized Map<String, String> getTitles() {
        if (titles == null) {
            titles = new LinkedHashMap<>();
            if (lookup != null) {
                for (String key : lookup.getKeys()) {
                    CharSequence title = lookup.getTitle(key);
                    if (title != null && title.length() > 0) {
                        titles.put(key, title.toString().toLowerCase(Locale.getDefault()));
                    }
                }
            }
        }
        return titles;
    }

    /**
     * An empty query finds nothing.
     */
    public Observable<PageGroup> loadPages(final CharSequence query) {
        return Observable.fromCallable(() -> {
            String needle = query == null ? "" : query.toString().trim().toLowerCase(Locale.getDefault());
            List<Page> pages = new ArrayList<>();
            if (!needle.isEmpty()) {
                for (Map.Entry<String, String> entry : getTitles().entrySet()) {
                    if (entry.getValue().contains(needle)) {
                        SearchResultItem item = new SearchResultItem();
                        item.title = entry.getKey();
                        pages.add(item);
                    }
                }
            }
            return new PageGroup(needle, pages, false);
        });
    }

    /**
     * Titles are looked up again on the next search, for example after the language changed.
     */
    public void invalidate() {
        synchronized (this) {
            titles = null;
        }
    }
}
