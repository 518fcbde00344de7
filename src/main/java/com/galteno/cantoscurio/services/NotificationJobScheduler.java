/*
 * Job that fills the shared locale channel list, stops early on Android 13+ if notification
 * permission is denied, resolves the server base URL and starts a MessageLoadTask against the
 * schedule message URL. The job is reported finished right after the task is started, so its work
 * continues outside the job's lifetime.
 */
package com.galteno.cantoscurio.services;

import app.tasks.MessageLoadTask;
import app.tasks.NotificationHelper;

import helpers.ServiceHelper;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import settings.ServerSettings;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationJobScheduler extends JobService {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		final NotificationHelper notificationHelper = new NotificationHelper();
		notificationHelper.context = this;

		// This static list is shared with NotificationHelper; language codes are added before the
		// language_country tags.
		ArrayList channels = NotificationHelper.channels;
        channels.add("en");
        channels.add("es");
        channels.add("pt");

        channels.add("en_GB");
        channels.add("en_US");
        channels.add("en_CA");
        channels.add("en_AU");

        channels.add("es_AR");
        channels.add("es_BO");
        channels.add("es_CL");
        channels.add("es_CO");
        channels.add("es_CR");
        channels.add("es_DO");
        channels.add("es_EC");
        channels.add("es_ES");
        channels.add("es_GT");
        channels.add("es_HN");
        channels.add("es_MX");
        channels.add("es_NI");
        channels.add("es_PA");
        channels.add("es_PE");
        channels.add("es_PR");
        channels.add("es_PY");
        channels.add("es_SV");
        channels.add("es_US");
        channels.add("es_UY");
        channels.add("es_VE");

        channels.add("pt_BR");
        channels.add("pt_PT");

		try {
			// A denied permission ends the job without rescheduling. If the check itself throws,
			// the error is swallowed and the job continues.
			if (Build.VERSION.SDK_INT >= 33 && ServiceHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
				jobFinished(params, false);
				return true;
			}
		} catch (Throwable t) {
			// Do nothing.
		}

		Locale.getDefault().toString();

		try {
			// The base URL is derived from the package name only while it is still unset, and a
			// failure here is ignored.
			if (ServerSettings.baseUrl == null) {
				ServiceHelper.initBaseUrl(this.getPackageName());
			}
		} catch (Throwable t) {
			// Do nothing.
		}
		String messageAssetsUrl = ServerSettings.baseUrl + "/cantoscurio/mensagem/schedule" + NotificationHelper.messageAssetPath;

		new MessageLoadTask(notificationHelper, this).execute(new String[] {messageAssetsUrl});

		jobFinished(params, false);
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Returning true asks the scheduler to retry the job if it is stopped early.
		return true;
	}

}
