/*
 * Sends crash reports through a transport and tracks a level from 0 to 100. The level rises while
 * the bounded queue is full and falls otherwise. The settings fix the queue capacity (from d) and
 * the step interval (f seconds). Each send carries a ReportCallback whose wait flag is true only
 * within two seconds of this sender's creation.
 */
package app.crash.transport;

import L1.q_2;

import Q2.i;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.ads.Sj;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final long createdAtMillis;
    public int currentLevel;
    public final double decayRate;
    public final Sj logger;
    public final ThreadPoolExecutor executor;
    public final long intervalMillis;
    public final q_2 transport;
    public long lastUpdateMillis;
    public final ArrayBlockingQueue queue;
    public final double maxQueueSize;
    public final int queueCapacity;

    public ReportSender(q_2 transport, P3.b_2 settings, Sj logger) {
        double d = settings.d;
        long l = settings.f * 1000L;
        this.maxQueueSize = d;
        this.decayRate = settings.e;
        this.intervalMillis = l;
        this.transport = transport;
        this.logger = logger;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The capacity is maxQueueSize truncated, so 3.9 gives 3; this same queue backs the
        // single-thread executor.
        int i = (int) d;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        ArrayBlockingQueue arrayBlockingQueue = this.queue;
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.currentLevel = 0;
        this.lastUpdateMillis = 0;
    }

    /**
     * Moves currentLevel one step per whole interval since the last change: up to a cap of 100
     * while the queue is full, otherwise down to 0. For example, with a 60000 ms interval, 150000
     * ms elapsed and level 4 on a non-full queue, the result is 2. The timestamp resets only when
     * the level changes.
     */
    public final int computeLevel() {
        int min;
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        if (this.queue.size() == this.queueCapacity) {
            min = Math.min(100, this.currentLevel + elapsedSteps);
        } else {
            min = Math.max(0, this.currentLevel - elapsedSteps);
        }
        if (this.currentLevel != min) {
            this.currentLevel = min;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(I3.c_2 report, i taskSource) {
        String str = "Sending report through Google DataTransport: ";
        String valueOf = String.valueOf(report.b);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", valueOf.length() != 0 ? str.concat(valueOf) : new String(str), null);
        }
        // Measured on the elapsed-realtime clock, which is also used for createdAtMillis, so
        // wall-clock changes do not affect it.
        boolean waitForReport = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000;
        this.transport.a(new I1.a_2(report.a, I1.c_2.HIGHEST), new ReportCallback(this, taskSource, waitForReport, report));
    }
}
