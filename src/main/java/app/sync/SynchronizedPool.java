package app.sync;

/**
 * Pools.SimplePool does no locking of its own; here each acquire and release runs under one lock.
 */
public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean release(Object v) {
        // All releases and acquires go through the same public lock, so outside code holding it
        // blocks both.
        synchronized (lock) {
            return super.release(v);
        }
    }

    @Override
    public final Object acquire() {
        // This is the same lock as in release, so one object is never handed to two callers at
        // once.
        synchronized (lock) {
            return super.acquire();
        }
    }
}
