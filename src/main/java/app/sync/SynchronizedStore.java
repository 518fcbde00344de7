package app.sync;

public final class SynchronizedStore extends BoundedStore {
    public final Object lock = new Object();

    public SynchronizedStore(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean offer(Object v) {
        // All offers and polls go through the same public lock, so outside code holding it blocks
        // both.
        synchronized (lock) {
            return super.offer(v);
        }
    }

    @Override
    public final Object poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
