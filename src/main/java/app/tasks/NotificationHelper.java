/*
 * Builds and posts a notification for a MessageItem. showNotification gets the notification
 * manager and creates the notification channel on first use. It then builds a SplashScreen launch
 * intent that carries the message's request code and text, and wraps it in a PendingIntent. Next
 * it fills a NotifyBuilder with the title, text, large icon, an optional long-text style, flags
 * and audio settings, and posts the result under a fixed id. The context field is not assigned in
 * this class and must be set before showNotification is called. Any failure while building or
 * posting is rethrown as a WrappedException.
 */
package app.tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.galteno.cantoscurio.SplashScreen;

import java.util.ArrayList;

import compat.AudioHelper;
import compat.LongTextStyle;
import compat.NotifyBuilder;
import errors.WrappedException;
import model.MessageItem;
import com.galteno.cantoscurio.R;

public final class NotificationHelper{

    public static final String messageAssetPath = "/ultima_mensagem_scheduled_pt.json";
    public Context context;
    public Intent intent;
    public NotifyBuilder builder;
    public PendingIntent pendingIntent;
    public NotificationManager notificationManager;

    public NotificationChannel channel;
    public final static ArrayList channels = new ArrayList();


    public void showNotification(MessageItem message) throws WrappedException{

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotifyBuilder(context, "cantoscurio:notify");

        // getNotificationChannel returns null when the channel has never been created, so the
        // channel is created once and reused afterwards. Its vibration and badge settings take
        // effect only on that first creation.
        channel = notificationManager.getNotificationChannel("cantoscurio:notify");

        if(channel == null){

            // The user-visible name of the channel.
            CharSequence name = context.getResources().getString(R.string.notification_channel_name);

            NotificationChannel mChannel = new NotificationChannel("cantoscurio:notify", name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(null);
            mChannel.setShowBadge(false);

            notificationManager.createNotificationChannel(mChannel);

            channel = mChannel;

        }

        intent = new Intent(context, SplashScreen.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String requestCode = message.requestCode;
        intent.putExtra("requestCode", requestCode);
        // Each setAction call replaces the previous action, so ACTION_MAIN and then the request
        // code are overwritten by the request text below. The final action makes the intent differ
        // per message, because PendingIntents are matched on the action but not on the extras.
        intent.setAction(requestCode);

        String requestText = message.requestIntentText;
        intent.putExtra("requestIntentText", requestText);
        intent.setAction(requestText);


        // From API 31, a PendingIntent needs a mutability flag, so FLAG_IMMUTABLE is added there.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        if(Build.VERSION.SDK_INT >= 31){

            pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        }else{

            // setFlags replaces every flag on the intent, leaving only clear-top and single-top,
            // the same two added above.
            intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        try{

            NotifyBuilder builder = NotificationHelper.this.builder;
            builder.title = NotifyBuilder.limitText(message.titulo);
            builder.notification.icon = R.mipmap.ic_notification;
            builder.cancelable = true;
            builder.autoCancel = true;
            builder.color = Color.RED;

            // A failure setting the large icon is ignored, so the notification is still posted
            // without it.
            try{

                Bitmap bitmap = message.bitmap;

                if(bitmap != null) builder.setLargeIcon(bitmap);

            }catch(Throwable err){
            }

            NotificationHelper.this.builder.text = NotifyBuilder.limitText(message.mensagem);

            Notification notification = builder.notification;
            notification.defaults = Notification.DEFAULT_ALL;

            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            if(message.summary != null && !message.summary.trim().equals("")){

                String summary = message.summary;
                NotifyBuilder builderTemp = NotificationHelper.this.builder;
                LongTextStyle style = new LongTextStyle();
                style.text = NotifyBuilder.limitText(summary);
                builderTemp.setStyle(style);

            }

            // With AUTO_CANCEL set and ONGOING_EVENT cleared, the notification can be swiped away
            // and is removed when tapped.
            NotificationHelper.this.builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

            NotificationHelper.this.builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);


            notification = builder.notification;

            // Sound and vibration are cleared on the notification object itself, and its audio
            // attributes are built through AudioHelper.
            notification.sound = null;
            notification.audioStreamType = -1;
            notification.audioAttributes = AudioHelper.build(AudioHelper.setUsage(AudioHelper.setContentType(AudioHelper.newBuilder(), 4), 5));

            notification.vibrate = null;

            builder.contentIntent = pendingIntent;

            // The notification posted is the one returned by build(), not the builder.notification
            // edited above.
            notification = NotificationHelper.this.builder.build();

            // Posting again with the same id replaces the notification posted earlier, so only the
            // latest message is shown.
            notificationManager.notify(1252, notification);

            return;

        }catch(Throwable err){
            throw new WrappedException(err);
        }

    }


}
