package runnables;

import android.content.Context;

import adsclient.AdsSettingManager;

/**
 * Stand-in for the ad service's task that initialises it on a worker (not served).
 */
public class TaskRunnable implements Runnable {

    public final AdsSettingManager manager;
    public final Context context;

    public TaskRunnable(AdsSettingManager manager, int index, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeSdk(context);
    }
}
