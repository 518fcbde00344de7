/*
 * Wraps Context.bindService and unbindService in a process-wide singleton. It refuses to bind into
 * a package marked stopped. Connections that are not ManagedConnection instances are recorded in a
 * map keyed by themselves, so unbind can tell whether they were bound through here and unbind
 * exactly the recorded instance. ManagedConnection instances bypass the map. unbind swallows the
 * exceptions thrown for a connection that is not bound.
 */
package app.connection;

import wrappers.PackageInfoHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import common.ManagedConnection;
import common.Preconditions;

/** Tracks bound service connections so that they can be unbound safely. */
public final class ConnectionTracker {
    /**
     * Guards the lazy creation of instance.
     */
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    public final ConcurrentHashMap connections;
    public ConnectionTracker() {
        this.connections = new ConcurrentHashMap();
    }

    /**
     * Uses double-checked locking on a volatile field, so concurrent first callers get a single
     * shared instance.
     */
    public static ConnectionTracker getInstance() {
        Object lck = lock;
        if (instance == null) {
            synchronized (lck) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // An intent with no explicit component skips the stopped-package check, and so does a
        // package name that cannot be found.
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            boolean cmp = "com.google.android.gms".equals(packageName);
            try {
                // ApplicationInfo.FLAG_STOPPED
                if ((PackageInfoHelper.get(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof ManagedConnection)) {
            ConcurrentHashMap connectionMap = this.connections;
            // The key and value are the same object. A warning is logged only when an equal but
            // distinct connection is already recorded; re-binding the identical object finds
            // itself and logs nothing.
            ServiceConnection existing = (ServiceConnection) connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection != existing && existing != null) {
                Object[] objArr = new Object[3];
                objArr[0] = serviceConnection;
                objArr[1] = callerName;
                objArr[2] = intent.getAction();
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", objArr));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload is used only on API 29 and above with an executor;
                // otherwise the three-argument form is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // The two-argument remove drops the entry only if it still maps to this
                // connection, so the map never keeps a connection whose bind threw.
                connectionMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bound) {
                // A refused bind is removed as well, so a later unbind does not treat it as bound.
                connectionMap.remove(serviceConnection, serviceConnection);
                return false;
            }
            return true;
        }
        if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, serviceConnection);
        } else {
            bound = context.bindService(intent, serviceConnection, flags);
        }
        return bound;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap;
        if (!(serviceConnection instanceof ManagedConnection)) {
            concurrentHashMap = this.connections;
            // A recorded connection is unbound through the stored instance. The finally block
            // removes it from the map even if unbinding fails.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    try {
                        context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                        // Ignored: the service is not bound (any more).
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            // ManagedConnection instances and unrecorded connections are unbound directly.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // Ignored: the service is not bound (any more).
        }
    }
}
