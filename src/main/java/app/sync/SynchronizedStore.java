package app.sync;

public final class SynchronizedStore extends androidx.core.util.Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedStore(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean release(Object v) {
        // All offers and polls go through the same public lock, so outside code holding it blocks
        // both.
        synchronized (lock) {
            return super.release(v);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
