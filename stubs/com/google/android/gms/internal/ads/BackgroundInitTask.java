package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.AdsSettingManager;
import runnables.TaskRunnable;

/**
 * Stand-in for the ad service's task that initialises it on a background thread (not served):
 * the same work as its task on a worker.
 */
public final class BackgroundInitTask extends TaskRunnable {

    public BackgroundInitTask(AdsSettingManager manager, int index, Context context) {
        super(manager, index, context);
    }
}
