package flavor;

/**
 * The build flavour's values: the settings app's application id.
 */
public final class FlavorConfig {
    private FlavorConfig() {
    }

    public static String applicationId() {
        return "com.belrero";
    }
}
