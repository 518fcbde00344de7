package app.error;

/**
 * A failure in the handler of a loaded image.
 */
public final class HandlerException extends Exception {

    /**
     * Keeps the failure as its cause, so the original stack trace stays attached.
     */
    public HandlerException(Throwable cause) {
        super(cause);
    }
}
