/*
 * Tests the job that fetches a message from the server, stores it in the MENSAGEM table and posts
 * a notification. Each test starts the job service straight through runJob, runs the main looper,
 * and then reads the notification manager's posts and the table's row count. The answer helper
 * replaces the HTTP server with one that logs each requested path in asked and replies with a
 * fixed body, so a test can choose what the job receives. Tests that don't call answer use the
 * server already in place. The last test checks the periodic job that the broadcast receiver
 * schedules.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import settings.ServerSettings;
import com.galteno.cantoscurio.services.NotificationJobScheduler;
import com.galteno.cantoscurio.services.ServiceJobReceiver;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tasks.NotificationHelper;
import db.DatabaseHelper;

/** Message notifications from the server. */
public class MessageJobTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The server's handler thread adds to this list while the test thread reads it inside settle,
     * so the list must be safe to use from both threads at once.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    private List<Notification> runJob() throws Exception {
        // The service is called with null parameters; returning true means the job's work goes on
        // past onStartJob. The settle call then runs the looper for the full 1500 ms, because its
        // condition is never true.
        assertTrue(Robolectric.setupService(NotificationJobScheduler.class).onStartJob(null));
        Screens.settle(() -> false, 1500);
        return shadowOf(manager).getAllNotifications();
    }

    /** Points the base URL at a server that answers every path with the body, {{server}} its URL. */
    private void answer(String body) throws Exception {
        // stop(0) closes the current server without any delay; port 0 makes the new server take
        // any free port.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // The placeholder is filled in when a request is served, so it picks up the base URL
            // set just below, after the server has started.
            byte[] bytes = body.replace("{{server}}", ServerSettings.baseUrl).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Until this runs, the job would still call the old address.
        ServerSettings.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private long storedMessages() {
        // A new helper over the app's database counts rows, so the result is what the job actually
        // wrote.
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(app).getReadableDatabase(), "MENSAGEM");
    }

    @Test
    public void newMessageIsStoredAndNotifiedOnce() throws Exception {
        List<Notification> posted = runJob();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Novo canto", shadowOf(notification).getContentTitle().toString());
        assertEquals("cantoscurio:notify", notification.getChannelId());
        assertNotNull("the picture was loaded", notification.getLargeIcon());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("4", tap.getStringExtra("requestCode"));
        assertTrue(tap.getStringExtra("requestIntentText").endsWith("/cantoscurio/creditos.html"));
        assertEquals(1, storedMessages());

        // Clearing the manager means the second run's count holds only new posts: the same message
        // gives no second notification and no second row.
        manager.cancelAll();
        assertEquals(0, runJob().size());
        assertEquals(1, storedMessages());
    }

    @Test
    public void noOrBlankAnswerPostsNothing() throws Exception {
        // Both a plain "no" and a whitespace-only body must end with nothing posted and nothing
        // stored.
        for (String body : new String[] {"no", "  "}) {
            answer(body);
            assertEquals(0, runJob().size());
        }
        assertEquals(0, storedMessages());
    }

    @Test
    public void deniedPermissionEndsTheJob() throws Exception {
        // With POST_NOTIFICATIONS denied, the job posts nothing and does not store the message
        // either.
        shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(0, runJob().size());
        assertEquals(0, storedMessages());
    }

    @Test
    public void aFailingPictureStillNotifies() throws Exception {
        // Nothing listens on port 1, so the picture fails to load; the notification is still
        // posted, without a large icon.
        answer("{\"titulo\": \"Sem imagem\", \"mensagem\": \"Texto\", \"imageUrl\": \"http://127.0.0.1:1/nada.png\"}");
        List<Notification> posted = runJob();
        assertEquals(1, posted.size());
        assertEquals("Sem imagem", shadowOf(posted.get(0)).getContentTitle().toString());
        assertNull(posted.get(0).getLargeIcon());
        assertTrue(NotificationHelper.channels.contains("pt_BR"));
    }

    @Test
    public void theAlternatePictureIsLoadedToo() throws Exception {
        // Both pictures point at this server, so each fetch shows up in asked; the wait lasts up
        // to 3 s, and the asked list is printed if it fails.
        answer("{\"titulo\": \"Dois\", \"mensagem\": \"Texto\", \"imageUrl\": \"{{server}}/um.png\", \"altImageUrl\": \"{{server}}/dois.png\"}");
        runJob();
        assertTrue(asked.toString(), Screens.settle(() -> asked.contains("/dois.png"), 3000));
    }

    @Test
    public void anyBroadcastReschedulesTheJob() {
        // A boot broadcast makes the receiver schedule the job; the first pending job must target
        // NotificationJobScheduler and be periodic.
        new ServiceJobReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(NotificationJobScheduler.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }
}
