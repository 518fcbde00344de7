package settings;

/**
 * The base URL of the app's server. It comes from the setting "cantoscurio.server" (a system
 * property), which by default points at this machine.
 */
public final class ServerSettings {

    public static final String SETTING = "cantoscurio.server";
    public static final String DEFAULT_URL = "http://127.0.0.1:8731";

    /**
     * The property is read once at class load. initBaseUrl reads it again later.
     */
    public static String baseUrl = System.getProperty(SETTING, DEFAULT_URL);
}
