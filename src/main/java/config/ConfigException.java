package config;

/**
 * The online configuration could not be read.
 */
public final class ConfigException extends Exception {

    /**
     * Keeps the underlying failure as the cause, so its stack trace stays with it.
     */
    public ConfigException(Throwable cause) {
        super(cause);
    }
}
