/*
 * Wrappers around Context for registering broadcast receivers and starting foreground services.
 * Receiver registration either substitutes an app-scoped permission or forwards a masked flag
 * value to the platform call.
 */
package content.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // When bit 4 is set and no permission is given, the receiver is guarded by the package's
        // DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION. The app must hold that permission itself,
        // since a checkSelfPermission result of 0 means granted; otherwise this throws.
        if ((flags & 4) != 0 && permission == null) {
            final String receiverPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, receiverPermission) == 0) {
                return context.registerReceiver(broadcastReceiver, intentFilter, receiverPermission, handler);
            }
            throw new RuntimeException("Permission " + receiverPermission + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        // Only bit 1 of flags reaches the platform, so flags 5 with a non-null permission arrives
        // here and passes 1.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

}
