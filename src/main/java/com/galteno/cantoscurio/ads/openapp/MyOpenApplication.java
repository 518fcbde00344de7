/*
 * Extends the app's base application so that, when the process starts, the mobile ads SDK begins
 * initializing and a shared AppManager is created. The settings manager's lock and its
 * initializing/initialized flags make the setup start at most once: a later caller either queues
 * its listener or returns. Under the manager lock, the SDK manager is prepared and flags are
 * loaded. Initialization is then dispatched to a background executor, a worker executor or the
 * calling thread, depending on two switches and a flag.
 */
package com.galteno.cantoscurio.ads.openapp;

import ads.AppManager;
import ads.InitListener;

import mobileads.AdRequestConfig;

import android.app.Application;
import android.os.RemoteException;

import adsclient.AdsConfig;
import adsclient.AdsManagerProxy;
import adsclient.AdsSettingManager;
import adsclient.InitCallback;

import com.google.android.gms.internal.ads.BackgroundInitTask;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.InitSwitch;
import com.google.android.gms.internal.ads.MediationAdapterCreator;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import java.util.ArrayList;

import runnables.TaskRunnable;

public class MyOpenApplication extends com.galteno.cantoscurio.openapp.MyOpenApplication {
	/**
	 * Set at the end of onCreate and read statically elsewhere, so it is null until this
	 * application's onCreate has run.
	 */
	public static AppManager appManager;

	@Override
	public void onCreate() {
		super.onCreate();

		// Inicializar MobileAds aqui
		InitListener listener = new InitListener();
		AdsSettingManager settingManager = AdsSettingManager.getInstance();
		// The labeled block lets both early exits skip the setup below while still reaching the
		// AppManager creation at the end.
		initialization: {
			synchronized (settingManager.lock) {
				// Initialization already running: just queue the listener
				if (settingManager.initializing) {
					((ArrayList) settingManager.listeners).add(listener);
					break initialization;
				}
				// Initialization has already finished, so the new listener is not queued and
				// initialization is not started again.
				if (settingManager.initialized) {
					settingManager.getStatus();
					break initialization;
				}
				// Setting the flag inside the lock makes any concurrent caller take the queueing
				// branch instead of starting a second initialization.
				settingManager.initializing = true;
				((ArrayList) settingManager.listeners).add(listener);
			}
			synchronized (settingManager.managerLock) {
				try {
					settingManager.ensureManager(this);
					((AdsManagerProxy) settingManager.manager).setInitCallback(new InitCallback(settingManager, 0));
					((AdsManagerProxy) settingManager.manager).setAdapterCreator(new MediationAdapterCreator());
					((AdRequestConfig) settingManager.requestConfig).getClass();
					((AdRequestConfig) settingManager.requestConfig).getClass();
				} catch (RemoteException e) {
					// A remote failure is only logged, and flag loading and initialization
					// dispatch still run.
					AdsLog.error("MobileAdsSettingManager initialization failed", e);
				}
				FlagRegistry.load(this);
				// Both the switch and the off-calling-thread flag must be true. The background
				// executor is tried first, then the worker, and otherwise initialization blocks
				// onCreate.
				if ((Boolean) InitSwitch.ON_BACKGROUND_THREAD.value() && (Boolean) AdsConfig.instance.flagReader.read(FlagRegistry.INIT_OFF_CALLING_THREAD)) {
					AdsLog.info("Initializing on bg thread");
					AdsExecutors.backgroundExecutor.execute(new BackgroundInitTask(settingManager, 20, this));
				} else if ((Boolean) InitSwitch.ON_WORKER.value() && (Boolean) AdsConfig.instance.flagReader.read(FlagRegistry.INIT_OFF_CALLING_THREAD)) {
					AdsExecutors.workerExecutor.execute(new TaskRunnable(settingManager, 25, this));
				} else {
					AdsLog.info("Initializing on calling thread");
					settingManager.initializeSdk(this);
				}
			}
		}

		appManager = new AppManager(this);
	}
}
