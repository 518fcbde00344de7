/*
 * Collects a notification's title, text, colour, tap intent and cancel settings in fields, plus
 * raw values on a platform Notification. These reach a NotificationCompat builder only when build
 * is called. The large icon and long text go straight to the compat builder.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification through androidx.core's NotificationCompat from the values set on it; the
 * fields set directly on notification (icon, defaults, flags, sound, audio and vibration) are
 * carried over to the built one.
 */
public final class NotifyBuilder {

    /**
     * 5 × 1024 = 5120 characters.
     */
    public static final int MAX_TEXT = 5 * 1024;

    public final NotificationCompat.Builder compat;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public boolean cancelable;
    public boolean autoCancel;
    public int color;
    public PendingIntent contentIntent;

    public NotifyBuilder(Context context, String channelId) {
        compat = new NotificationCompat.Builder(context, channelId);
    }

    /** The text cut to MAX_TEXT characters. */
    public static CharSequence limitText(CharSequence text) {
        // null passes through unchanged; a 6000-character text is cut to its first 5120.
        return text != null && text.length() > MAX_TEXT ? text.subSequence(0, MAX_TEXT) : text;
    }

    public void setLargeIcon(Bitmap bitmap) {
        compat.setLargeIcon(bitmap);
    }

    public void setStyle(LongTextStyle style) {
        compat.setStyle(new NotificationCompat.BigTextStyle().bigText(style.text));
    }

    /**
     * Only the mask's bits change: flags 0b0101 with mask 0b0100 and false gives 0b0001.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        // Ongoing is the inverse of cancelable, so a builder left at the default false gives an
        // ongoing notification. The small icon and defaults are read from the raw notification's
        // fields.
        compat.setContentTitle(title).setContentText(text).setSmallIcon(notification.icon)
                .setColor(color).setContentIntent(contentIntent).setAutoCancel(autoCancel)
                .setOngoing(!cancelable).setDefaults(notification.defaults);
        Notification built = compat.build();
        // Flags are ORed into those the compat build set, so its own flags stay; the sound, stream
        // type, attributes and vibration replace the built values outright.
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        built.vibrate = notification.vibrate;
        return built;
    }
}
