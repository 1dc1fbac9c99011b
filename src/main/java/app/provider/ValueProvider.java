package app.provider;

/**
 * Holds an optional source of a value; returns null while no source is set.
 */
public class ValueProvider {

    public interface Source
    {
        Object get();
    }

    private static Source source;

    /**
     * Returns null while source is unset; otherwise it returns whatever the source yields, which
     * may also be null.
     */
    public static Object get() {
        return
                source == null
                        ?
                        null
                        :
                        source.get();
    }
}
