/*
 * Passes process lifecycle events to AppOpenManager, calling its onStart only for ON_START and
 * doing nothing on the ON_ANY pass. When a MethodCallsLogger is given, approveCall gates the call,
 * so onStart runs at most once for a dispatch of that event.
 */
package com.galteno.cantoscurio.openapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for {@link AppOpenManager}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onStart is bound only to ON_START, so the ON_ANY pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already delivered for this event
                boolean wasCalled = !logger.approveCall("onStart", 1);
                if (wasCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
