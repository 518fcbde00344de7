/*
 * Checked exception for load failures, with a message, a cause, or neither.
 */
package app.media;

public final class LoadException extends Exception {
    public LoadException() {
    }

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }
}
