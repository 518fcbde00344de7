package sdk.compat;

public final class CallbackSlot {

    public Runnable callback;
    public boolean notifyPending;
    public boolean locked;

    /**
     * Blocks while locked, and interrupts only resume the wait. Setting the same callback again
     * does nothing.
     */
    public final void setCallback(final Runnable newCallback) {
        synchronized (this) {
            // Wait until a running delivery has finished
            while (locked) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (callback == newCallback) {
                return;
            }
            callback = newCallback;
            if (!notifyPending || newCallback == null) {
                return;
            }
        }
        // Runs outside the monitor, and only when a notification is pending and there is a callback.
        newCallback.run();
    }


}
