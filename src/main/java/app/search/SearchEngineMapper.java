package app.search;

/**
 * Maps the search engines between their position in the settings list and the name stored in
 * "pref_search_engine". Unknown names map to the first engine.
 */
public final class SearchEngineMapper {

    private static final String[] ENGINES = {"google", "bing", "duckduckgo", "yahoo", "yandex", "baidu"};

    /**
     * Display names, in ENGINES order; they are brand names and not translated.
     */
    private static final String[] LABELS = {"Google", "Bing", "DuckDuckGo", "Yahoo", "Yandex", "Baidu"};

    private SearchEngineMapper() {
    }

    public static int indexOf(String name) {
        for (int i = 0; i < ENGINES.length; i++) {
            if (ENGINES[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    public static String nameOf(int index) {
        return ENGINES[index];
    }

    /** The number of engines. */
    public static int count() {
        return ENGINES.length;
    }

    public static String labelOf(int index) {
        return LABELS[index];
    }

    /** The engine's name as reported to analytics. */
    public static String engineOf(int index) {
        return nameOf(index);
    }
}
