package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad service's executors (not served): two single background threads.
 */
public final class AdsExecutors {

    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor workerExecutor = Executors.newSingleThreadExecutor();
}
