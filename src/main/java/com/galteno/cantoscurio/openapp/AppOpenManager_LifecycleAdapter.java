package com.galteno.cantoscurio.openapp;

import b.o.d_2;
import b.o.e_2;
import b.o.i;
import b.o.n;

/**
 * Adapter for {@link AppOpenManager}.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Dispatches only ON_START; onAny calls and other events are ignored.
     */
    @Override
    public void a(i owner, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already delivered for this event
                Integer storedMask = logger.a.get("onStart");
                int callMask = storedMask != null ? storedMask : 0;
                boolean wasCalled = (callMask & 1) != 0;
                logger.a.put("onStart", callMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
