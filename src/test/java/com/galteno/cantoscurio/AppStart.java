/*
 * Drives the whole app as a user would. It starts at the splash, takes the steps listed in the
 * walk system property, and prints the screen as text after each step. start brings up the local
 * HTTP server, denies write-settings, wakes the lifecycle content provider, launches, then loops
 * over the steps. launch runs the splash, follows it into MainActivity and drains the activities
 * that screen starts. take performs one step, then drains any activities started during it. The
 * fields are shared by all three: main holds the MainActivity from the latest launch, and screen
 * is what the next print shows.
 */
package com.galteno.cantoscurio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantoscurio.services.NotificationJobScheduler;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app started as a user would: mvn -q test -Dtest=AppStart [-Dwalk=step,step,...]. It starts
 * the server stand-in, launches SplashScreen, waits out the splash and prints each screen; then
 * takes the steps: open:N (list row N), play, back, ringtone:K (0 call, 1 notification, 2 alarm),
 * allow (grant write-settings and return), wallpaper, timer:H:M, wait:S, credits, menu, job
 * (the message job), tap (the message's notification), table (the app's database).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private Activity screen;
    private MainActivity main;

    @Test
    public void start() throws Exception {
        // Started before any launch so the splash's fetches reach it. It is stopped in the finally
        // even when a step throws.
        HttpServer server = Screens.startServer(false);
        // Write-settings starts denied, so the ringtone step meets the settings request until an
        // allow step grants it.
        writeSettings(AppOpsManager.MODE_ERRORED);
        // Android starts the app's content providers before the app; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.galteno.cantoscurio.lifecycle-process").close();
        try {
            launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
            // With no walk property the split yields one empty string, which the isEmpty check
            // skips, so only the launch is printed. A step such as timer:1:30 becomes {"timer",
            // "1", "30"}.
            for (String step : System.getProperty("walk", "").split(",")) {
                if (!step.isEmpty()) {
                    System.out.println(">> " + step);
                    take(step.split(":"));
                    System.out.println(Screens.show(screen));
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private void launch(Intent intent) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // Waits up to 3 seconds for the splash's interstitial fetch before printing. Moving the
        // clock 6 seconds then lets the splash start its next screen, which the following line
        // reads.
        Screens.settle(() -> handlers.ResponseHandler.interstitial != null, 3000);
        System.out.println(Screens.show(splash));
        Screens.advance(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent the splash started is replayed into a real MainActivity, so any extras it
        // carried reach the main screen.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        screen = main;
        // Waits up to 10 seconds for the list to fill from the server.
        Screens.settle(() -> rows() > 0, 10000);
        System.out.println(Screens.show(main));
        // Drains every activity the main screen asked to start. A permission request is answered
        // by granting notifications; anything else is only printed.
        for (Intent other; (other = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (other.getAction().endsWith("REQUEST_PERMISSIONS")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
                System.out.println("(asked for the notification permission: the user grants it)");
            } else {
                System.out.println("(opened " + other.getAction() + " " + other.getData() + ")");
            }
        }
    }

    private int rows() {
        RecyclerView list = main.findViewById(R.id.messagesRecyclerView);
        // Returns zero while the list view or its adapter is missing, so the settle keeps polling
        // instead of failing on null.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void take(String[] step) throws Exception {
        switch (step[0]) {
            case "open":
                // The row index is the second part of the step, e.g. open:2 clicks row 2 of the
                // list.
                Screens.row(main.findViewById(R.id.messagesRecyclerView), Integer.parseInt(step[1])).performClick();
                break;
            case "play":
                main.findViewById(R.id.imageViewPlay).performClick();
                break;
            case "back":
                main.onBackPressed();
                screen = main;
                break;
            case "ringtone":
                main.findViewById(R.id.imageViewIconToolbar).performClick();
                // A settle whose condition is always false is a plain 100 ms wait, giving the
                // dialog time to appear.
                Screens.settle(() -> false, 100);
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                RadioGroup group = dialog.findViewById(R.id.radio_group);
                // Picks the radio button by its position in the group: ringtone:1 checks the
                // second button, then presses OK.
                group.check(group.getChildAt(Integer.parseInt(step[1])).getId());
                dialog.findViewById(R.id.button_ok).performClick();
                break;
            case "allow":
                writeSettings(AppOpsManager.MODE_ALLOWED);
                // The settings screen was opened for a result. Answering it with RESULT_OK after
                // changing the mode brings the app back as a returning user would.
                Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
                shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
                break;
            case "wallpaper":
                main.findViewById(R.id.action_image).performClick();
                Screens.settle(() -> false, 100);
                ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
                break;
            case "timer":
                main.findViewById(R.id.imageViewTimer).performClick();
                // Builds the timer screen from the intent the timer button started. timer:1:30
                // sets the pickers to 1 and 30, prints the screen, then clicks the minute label.
                TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                Screens.pick(timer.hourPicker, Integer.parseInt(step[1]));
                Screens.pick(timer.minutePicker, Integer.parseInt(step[2]));
                System.out.println(Screens.show(timer));
                timer.minuteLabel.performClick();
                break;
            case "wait":
                // wait:S waits S seconds, e.g. wait:5 settles for 5000 ms.
                Screens.settle(() -> false, Long.parseLong(step[1]) * 1000);
                break;
            case "credits":
                ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_creditos, 0);
                break;
            case "menu":
                main.findViewById(R.id.action_text).performClick();
                // From here screen is the menu activity, so the print after this step shows it; a
                // back step sets it to main again.
                screen = Robolectric.buildActivity(MenuPrincipalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                break;
            case "job":
                // Runs the job directly with no parameters. It waits up to 5 seconds for a first
                // notification and one more second for any later ones, then prints each one's
                // title, text and whether it has a large icon.
                Robolectric.setupService(NotificationJobScheduler.class).onStartJob(null);
                NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
                Screens.settle(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5000);
                Screens.settle(() -> false, 1000);
                for (Notification n : shadowOf(manager).getAllNotifications()) {
                    System.out.println("notification: " + shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText()
                            + (n.getLargeIcon() != null ? " [with picture]" : ""));
                }
                break;
            case "tap":
                NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
                // The first notification's content intent is unwrapped to the intent it holds and
                // passed to launch. That builds the splash with it, as a tap would, and replaces
                // main and screen.
                launch(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
                break;
            case "table":
                // Each table is read through a new helper's readable database and dumped row by
                // row.
                for (String table : new String[] {"AVALIACAO", "MENSAGEM"}) {
                    System.out.println(table + ": " + android.database.DatabaseUtils.dumpCursorToString(
                            new db.DatabaseHelper(main).getReadableDatabase().rawQuery("SELECT * FROM " + table, null)));
                }
                break;
            default:
                System.out.println("unknown step " + step[0]);
        }
        // After every step, a short wait and a drain of started activities. Each is named by its
        // component's class, or by action and data when it has no component.
        Screens.settle(() -> false, 300);
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("(opened " + (started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData()) + ")");
        }
    }

    /** Grants or denies this app the write-settings permission, as the settings screen does. */
    static void writeSettings(int mode) {
        // Used both before launch to deny and by the allow step to grant; it sets the mode for
        // this process's uid and package.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), context.getPackageName(), mode);
    }

}
