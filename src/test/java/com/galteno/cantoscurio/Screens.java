/*
 * Static helpers used by the tests and the start program. startServer starts the local HTTP server
 * and points ServerSettings.baseUrl at it. settle and advance drive the main looper, either until
 * a condition holds or by a set amount of time. pick and row stand in for user input on a picker
 * and a list, and show turns the visible views of an activity, plus its showing dialog, into text
 * through the recursive dump.
 */
package com.galteno.cantoscurio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import settings.ServerSettings;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ServerStandIn;

/**
 * Helpers for the start program and the tests: the server stand-in, the main looper, and what a
 * screen shows.
 */
public final class Screens {

    /** Starts the server stand-in at the port of the base URL (or any, for port 0 in tests). */
    public static HttpServer startServer(boolean anyPort) throws Exception {
        // With anyPort false, the port is taken from the current base URL. Either way the URL is
        // then rewritten with the port actually bound, so a request for port 0 ends up naming the
        // real port.
        HttpServer server = ServerStandIn.start(anyPort ? 0 : URI.create(ServerSettings.baseUrl).getPort());
        ServerSettings.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every media source is reported as 2000 ms long with no preparation delay, so the shadow
        // MediaPlayer can prepare any song or video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        return server;
    }

    /** Runs the main looper until the condition holds or the time is up; true if it held. */
    public static boolean settle(BooleanSupplier until, long millis) throws InterruptedException {
        // The loop body runs at least once, even for a zero or negative time. Each round idles the
        // looper before checking, so queued main-thread tasks run first, and the 20 ms sleep gives
        // background threads time to work; 100 ms gives about five rounds.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Picks a value as the user does, telling the picker's listener. */
    public static void pick(NumberPicker picker, int value) {
        // The old value is read before setValue so the listener gets the change from old to new,
        // the way a real user change would deliver it.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** The row at the position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // The raw numbers act as measure specs in UNSPECIFIED mode with those sizes. Laying out at
        // 1080 by 1920 makes the list bind its rows; a position outside the laid-out rows has no
        // holder and makes the next line throw.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void advance(Duration time) {
        // This moves the looper's clock forward by the given time and runs the tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** What the activity and its latest dialog show, one view a line. */
    public static String show(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        dump(activity.getWindow().getDecorView(), "", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is dumped only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, get a name; for example
        // 0x7f0a0012 >>> 24 is 0x7f. Other ids, and views with no id, print as an empty string.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A TextView with empty text prints no line of its own. An ImageView is listed only if it
        // has an app id, and its drawable's resource name is added when it is known.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof WebView) {
            out.append(indent).append("WebView ").append(id).append(": ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view instanceof VideoView) {
            out.append(indent).append("VideoView ").append(id).append(": ").append(shadowOf((VideoView) view).getVideoURIString()).append('\n');
        } else if (view instanceof ImageView && !id.isEmpty()) {
            android.graphics.drawable.Drawable image = ((ImageView) view).getDrawable();
            int resource = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            out.append(indent).append("ImageView ").append(id).append(resource > 0 ? " (" + view.getResources().getResourceEntryName(resource) + ")" : "").append('\n');
        } else if (view instanceof RecyclerView) {
            out.append(indent).append("list ").append(id).append(", ").append(((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount()).append(" rows\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The rows of a RecyclerView are indented with "  | "; children of other groups
                // keep the parent's indent.
                dump(group.getChildAt(i), indent + (view instanceof RecyclerView ? "  | " : ""), out);
            }
        }
    }
}
