package c.b.b.b.e.a;

import c.b.b.b.a.z.c_2;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): tells an initialisation listener that initialisation is over.
 */
public final class ho2 implements Runnable {
    public final fo2 manager;
    public final c_2 listener;

    public ho2(fo2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.a());
    }
}
