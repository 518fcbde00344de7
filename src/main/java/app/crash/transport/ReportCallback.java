/*
 * Finishes a pending task once the transport reports how a send went. A failure goes to
 * taskSource.b. On success, if asked to wait, it starts a helper thread with the sender and a
 * latch, then blocks up to two seconds for that latch. Either way it then passes the report to
 * taskSource.c.
 */
package app.crash.transport;

import I1.f_2;

import I3.J_2;

import Q2.i;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportCallback implements f_2 {
    public final I3.c_2 report;
    public final ReportSender sender;
    public final i taskSource;
    public final boolean waitForReport;

    public ReportCallback(ReportSender reportSender, i taskSource, boolean waitForReport, I3.c_2 report) {
        this.sender = reportSender;
        this.taskSource = taskSource;
        this.waitForReport = waitForReport;
        this.report = report;
    }

    @Override
    public final void a(Exception exception) {
        ReportSender reportSender = this.sender;
        reportSender.getClass();
        i source = this.taskSource;
        if (exception != null) {
            source.b(exception);
            return;
        }
        // The sender sets this flag only within two seconds of its own creation, so only early
        // reports briefly hold the calling thread.
        if (this.waitForReport) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new A0.f_2(reportSender, 6, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = J_2.a;
            // wait up to two seconds, restoring the interrupt flag afterwards
            boolean interrupted = false;
            try {
                long remainingNanos = timeUnit.toNanos(2L);
                // A fixed deadline keeps an interrupt from restarting the full wait; for example,
                // an interrupt after 0.5 s leaves about 1.5 s.
                long end = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        remainingNanos = end - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Also reached when the wait times out, so the report is handed on whether or not the
        // latch was counted down.
        source.c(this.report);
    }
}
