package app.pages;

import app.pages.model.Page;
import app.pages.model.PageGroup;

import io.reactivex.Observable;

import java.util.Collections;

/**
 * Loads page groups for a text query; invalidate is the matching reset hook.
 */
public class PageSource {

    static {
        new PageGroup("", Collections.<Page>emptyList(), false);
    }

    public Observable<PageGroup> loadPages(final CharSequence query) {

        throw null;
    }

    public void invalidate() {

        throw null;
    }
}
