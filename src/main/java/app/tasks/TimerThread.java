/*
 * Ticks once a second while a StreamPlayer plays and shows the elapsed time on the item's time
 * text as hours, minutes and seconds. Counting ends when the total reaches the configured
 * totalMinutes. After each stretch of minutesUntilBreak, the player is paused for breakMinutes and
 * then resumed. StreamPlayer.stop ends the thread by clearing running and interrupting it.
 * Whenever the loop ends, by the limit or by running turning false, the completed text is shown
 * and the player is released.
 */
package app.tasks;

import android.media.MediaPlayer;

import adapter.ItemHolder;
import callbacks.ActionRunnable;
import crash.CrashReporter;
import settings.AppSettings;
import ui.TextSetter;
import util.TimeFormat;

public final class TimerThread extends Thread{

    public volatile boolean running = true;
    public final ItemHolder host;
    public final StreamPlayer player;


    public TimerThread(StreamPlayer player, ItemHolder host) {

        this.player = player;
        this.host = host;

    }


    @Override
    public final void run() {


        int minutes;
        int seconds;
        int hours;
        // totalRunningMinutes and runningMinutesWithoutBreak count ticks, one per second. Both are
        // divided by 60 wherever they are compared with a minute setting.
        int totalRunningMinutes;
        int runningMinutesWithoutBreak;

        minutes = 0;
        seconds = 0;
        hours = 0;
        totalRunningMinutes = 0;
        runningMinutesWithoutBreak = 0;

        try {

            while(running){

                try{

                    sleep(1000);

                    // With totalMinutes 30, counting goes on while ticks divided by 60 stays below
                    // 30. It stops after 1800 ticks, about thirty minutes. A setting of 0 ends the
                    // loop after the first sleep, with no time shown.
                    if((totalRunningMinutes / 60) < AppSettings.timerConfig.totalMinutes){

                        ++seconds;

                        // Seconds roll into minutes at 60 and minutes roll into hours at 60, so
                        // 3725 ticks give 1 hour, 2 minutes and 5 seconds.
                        if(seconds == 60){
                            ++minutes;
                            seconds = 0;
                        }

                        if(minutes == 60){
                            ++hours;
                            minutes = 0;
                        }

                        String string = TimeFormat.pad(hours)+":";
                        string += TimeFormat.pad(minutes)+":";
                        string += TimeFormat.pad(seconds);

                        host.activity.runOnUiThread(
                                new TextSetter(host , string, 20, false));

                        ++totalRunningMinutes;
                        ++runningMinutesWithoutBreak;

                        int pretended = AppSettings.timerConfig.minutesUntilBreak;

                        // A minutesUntilBreak of 0 or less turns breaks off. With 25, the break
                        // starts on the tick where the counter reaches 1500 (1500 / 60 = 25). The
                        // player pauses, the break label is shown, and the thread sleeps
                        // breakMinutes times 60000 ms before it resumes and resets the counter.
                        // Break time is not added to either counter.
                        if(pretended > 0){

                            int minutesWithoutBreak = runningMinutesWithoutBreak / 60;

                            if(minutesWithoutBreak >= pretended){

                                player.mediaPlayer2.pause();
                                ItemHolder playerHolder = player.holder;

                                playerHolder.activity.runOnUiThread(
                                        new TextSetter(playerHolder , "Descanso", 20, false));

                                try{

                                    int secondsOnBreak =
                                            AppSettings.timerConfig.breakMinutes * 60;
                                    int secondsInMillis = secondsOnBreak * 1000;
                                    sleep(secondsInMillis);
                                    player.mediaPlayer2.start();
                                    runningMinutesWithoutBreak = 0;

                                }catch (Throwable err) {
                                    runningMinutesWithoutBreak = 0;
                                    CrashReporter.getInstance().recordException(err);
                                }


                            }

                        }

                    }else{

                        break;

                    }

                }catch(Throwable err){
                    CrashReporter.getInstance().recordException(err);
                }

            }

            ItemHolder playerHolder = player.holder;

            playerHolder.activity.runOnUiThread(
                    new TextSetter(playerHolder , "Completo", 20, false));

            MediaPlayer remotePlayer = player.mediaPlayer2;
            remotePlayer.release();

        }catch(Throwable err){

            // If ending the session fails, the failure is reported and an ActionRunnable is posted
            // to the UI thread.
            CrashReporter.getInstance().recordException(err);
            player.activity.runOnUiThread(new ActionRunnable(this, 11));

        }

    }


}
