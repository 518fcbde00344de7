package app.media;

import android.graphics.BitmapFactory;

import app.error.HandlerException;
import model.MessageItem;
import app.tasks.NotificationHelper;
import crash.CrashReporter;

public final class BitmapLoader extends ByteLoader {
    public final NotificationHelper target;
    public MessageItem image;
    public boolean mutable;

    public BitmapLoader(NotificationHelper bkgStartupNotif) {
        super(0);
        this.target = bkgStartupNotif;
    }

    @Override
    public final void onLoaded(byte[] array) {

        // Only when mutable is false is the decoded bitmap stored; otherwise it is decoded and
        // discarded.
        if (!this.mutable) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            // decodeByteArray returns null for undecodable data, which is stored as is.
            this.image.bitmap = BitmapFactory.decodeByteArray(array, 0, array.length, options);

        } else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            BitmapFactory.decodeByteArray(array, 0, array.length, options);
            this.image.getClass();
        }
        try {
            final NotificationHelper externalBkgStartupNotification = this.target;
            final MessageItem image = this.image;
            externalBkgStartupNotification.getClass();

            // Any failure while showing is wrapped and passed to the reporter instead of
            // propagating.
            try {
                externalBkgStartupNotification.showNotification(image);
            } catch (Throwable t) {
                throw new HandlerException(t);
            }
        } catch (HandlerException cause) {
            CrashReporter.getInstance().report(cause);
        }
    }

}
