package com.galteno.cantoscurio.openapp;

import android.app.Application;
import android.os.RemoteException;

import c.b.b.b.a.q;
import c.b.b.b.a.z.b_2;
import c.b.b.b.a.z.c_2;
import c.b.b.b.e.a.d0;
import c.b.b.b.e.a.e_2;
import c.b.b.b.e.a.fo2;
import c.b.b.b.e.a.hb;
import c.b.b.b.e.a.ho2;
import c.b.b.b.e.a.il;
import c.b.b.b.e.a.io2;
import c.b.b.b.e.a.ko2;
import c.b.b.b.e.a.nb;
import c.b.b.b.e.a.p;
import c.b.b.b.e.a.vl2;
import c.b.b.b.e.a.zm2;

public class MyOpenApplication extends Application {

    /**
     * Static so the manager lives as long as the process; it is only created at the end of
     * onCreate.
     */
    public static AppOpenManager appOpenManager;

    public MyOpenApplication() {
    }

    public void onCreate() {

        super.onCreate();

        c_2 listener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {}
        };

        // Initializes the Mobile Ads SDK
        fo2 settingManager = fo2.e();
        // Locked so two initialization calls cannot both take the start branch.
        synchronized (settingManager.b_4) {
            // Flag d means initialization is already under way, so the listener is just queued to
            // hear the result.
            if (settingManager.d) {
                fo2.e().a.add(listener);
            } else if (settingManager.e) {
                // Flag e means initialization already finished.
                settingManager.a();
            } else {
                // Set before the remote calls, so a RemoteException leaves d true and a later call
                // only queues its listener.
                settingManager.d = true;
                fo2.e().a.add(listener);
                try {
                    if (hb.b == null) {
                        hb.b = new hb();
                    }
                    hb.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.M1(settingManager.new a_2(null));
                    settingManager.c_4.t5(new nb());
                    settingManager.c_4.Q0();
                    zm2 manager = settingManager.c_4;
                    io2 initializer = new io2(settingManager, this);
                    manager.L7(null, new c.b.b.b.c.b_2<>(initializer));
                    // -1 in both fields means no request configuration was set, so nothing is
                    // sent.
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        q configuration = settingManager.g;
                        try {
                            settingManager.c_4.F1(new e_2(configuration));
                        } catch (RemoteException e) {
                            c.b.b.b.b.l.e_2.Y2("Unable to set request configuration parcel.", e);
                        }
                    }
                    d0.a(this);
                    p<Boolean> flag = d0.G2;
                    // When the flag is off and the version string does not end in "0", listeners
                    // are told on the main thread right away instead of waiting for the remote
                    // initializer.
                    if (!vl2.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        c.b.b.b.b.l.e_2.q3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new ko2(settingManager);
                        il.b.post(new ho2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    c.b.b.b.b.l.e_2.e3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Created after the SDK setup, so its constructor's process-lifecycle registration and
        // first load follow initialization.
        appOpenManager = new AppOpenManager(this);
    }
}
