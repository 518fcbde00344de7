package errors;

/**
 * A failure while showing a notification.
 */
public final class WrappedException extends Exception {

    public WrappedException(Throwable cause) {
        // Keeps the original failure as the cause.
        super(cause);
    }
}
