/*
 * Broadcast receiver that schedules the app's jobs through ServiceHelper on any delivered
 * broadcast.
 */
package com.galteno.cantoscurio.services;

import helpers.ServiceHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceJobReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ServiceHelper.scheduleJobs(context);
	}
}
