package adsclient;

import java.util.ArrayList;
import java.util.List;

import ads.InitListener;

/**
 * Stand-in for the ad service's initialisation callback (not served): marks the settings manager
 * initialised and tells the queued listeners.
 */
public final class InitCallback {

    public final AdsSettingManager manager;
    public final int index;

    public InitCallback(AdsSettingManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    public void onInitialized() {
        List<Object> waiting;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (Object listener : waiting) {
            ((InitListener) listener).onInitializationComplete(manager.getStatus());
        }
    }
}
