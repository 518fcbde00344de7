/*
 * Decodes downloaded image bytes into a mutable bitmap stored on the message, then asks the
 * notification helper to show that message. Anything thrown while showing is wrapped in
 * HandlerException and passed to the crash reporter, so it never propagates.
 */
package app.media;

import android.graphics.BitmapFactory;

import app.error.HandlerException;
import model.MessageItem;
import app.tasks.NotificationHelper;
import crash.CrashReporter;

public final class BitmapLoader extends ByteLoader {
    public final NotificationHelper target;
    public MessageItem message;
    public boolean alternate;

    public BitmapLoader(NotificationHelper notifier) {
        super(0);
        this.target = notifier;
    }

    @Override
    public final void onLoaded(byte[] array) {

        // Only the first picture's decoded bitmap is stored; the alternate one is decoded and
        // discarded.
        if (!this.alternate) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            // decodeByteArray returns null for undecodable bytes, so the message may be shown
            // without a bitmap; message must be assigned before bytes arrive.
            this.message.bitmap = BitmapFactory.decodeByteArray(array, 0, array.length, options);

        } else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            BitmapFactory.decodeByteArray(array, 0, array.length, options);
            this.message.getClass();
        }
        try {
            target.getClass();

            try {
                target.showNotification(message);
            } catch (Throwable t) {
                throw new HandlerException(t);
            }
        } catch (HandlerException cause) {
            CrashReporter.getInstance().report(cause);
        }
    }

}
