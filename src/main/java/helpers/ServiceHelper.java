package helpers;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import settings.ServerSettings;
import com.galteno.cantoscurio.services.NotificationJobScheduler;

import java.util.concurrent.TimeUnit;

/**
 * Permissions, the server's base URL and the message job's schedule.
 */
public final class ServiceHelper {

    public static final int MESSAGE_JOB_ID = 1252;

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Points the base URL at the server that the setting names. */
    public static void initBaseUrl(String packageName) {
        // The property is read again here, so a value set after class load takes effect.
        // packageName is not used.
        ServerSettings.baseUrl = System.getProperty(ServerSettings.SETTING, ServerSettings.DEFAULT_URL);
    }

    /** Schedules the message job to run every six hours on any network, across reboots. */
    public static void scheduleJobs(Context context) {
        // Scheduling with the same job ID replaces the earlier job, so calling this on every start
        // leaves a single job. The period is 6 h, which is 21,600,000 ms. A persisted job needs
        // the boot-completed permission.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(MESSAGE_JOB_ID, new ComponentName(context, NotificationJobScheduler.class))
                .setPeriodic(TimeUnit.HOURS.toMillis(6))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build());
    }
}
