/*
 * Runs one piece of start-up work, chosen by the index given at construction, so the caller can
 * hand it to a background thread; any failure, Errors included, goes to CrashReporter instead of
 * ending the thread.
 */
package core;

import com.galteno.cantoscurio.ads.openapp.MyOpenApplication;

import crash.CrashReporter;
import helpers.ServiceHelper;
import services.AdService;

/**
 * Start-up work run on a background thread: 0 schedules the message jobs, 1 starts the ad
 * service.
 */
public final class StartupTask implements Runnable {

    public final int index;

    public StartupTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        try {
            switch (index) {
                case 0:
                    ServiceHelper.scheduleJobs(MyOpenApplication.appManager.application);
                    break;
                // Every index other than 0 starts the ad service.
                default:
                    AdService.start();
                    break;
            }
        } catch (Throwable t) {
            CrashReporter.getInstance().report(t);
        }
    }
}
