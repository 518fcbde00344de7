package hometasks;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteno.cantoscurio.R;
import com.galteno.cantoscurio.ui.home.HomeFragment;

import java.util.ArrayList;

import app.adapter.BirdAdapter;
import app.data.VideoCatalog;
import crash.CrashReporter;
import loaders.ConfigLoadTask;
import model.ImageItem;
import model.VideoItem;
import settings.AppSettings;

/**
 * The home list's work: 0 lays the list out (UI thread); 1 builds it from the birds and the
 * server's videos, waiting for the video list to load (background thread), and hands it to 2,
 * which shows it (UI thread). When the videos could not be loaded the error dialog follows.
 */
public final class HomeTask implements Runnable {

    public final HomeFragment fragment;
    public final int index;
    /**
     * Set only on the instance with index 2, before that instance is posted to the UI thread.
     */
    public ArrayList items;

    public HomeTask(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            // This throws when the fragment is no longer attached. The catch below reports it and
            // the step is dropped.
            Activity activity = fragment.requireActivity();
            switch (index) {
                case 0:
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    break;
                case 1:
                    // Runs on this thread. It waits for any load already under way and returns at
                    // once when the config is set.
                    new ConfigLoadTask(1).run();
                    HomeTask show = new HomeTask(fragment, 2);
                    show.items = buildList(activity);
                    // The adapter must be set on the UI thread, so the built list is handed over
                    // to the index-2 task.
                    activity.runOnUiThread(show);
                    break;
                default:
                    // The list is shown even when the videos failed to load, so the birds still
                    // appear before the error dialog.
                    fragment.recyclerView.setAdapter(new BirdAdapter(items, fragment.requireActivity(), fragment.container, fragment));
                    if (AppSettings.config == null) {
                        fragment.showErrorDialog(activity.getString(R.string.msg_list_error));
                    }
                    break;
            }
        } catch (Throwable t) {
            CrashReporter.getInstance().report(t);
        }
    }

    /** The birds, then the enabled videos. */
    public static ArrayList buildList(Activity activity) {
        ArrayList items = new ArrayList();
        String[] ids = activity.getResources().getStringArray(R.array.passaros_ids);
        String[] names = activity.getResources().getStringArray(R.array.passaros_nomes);
        // ids and names are paired by position, so names needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) {
            items.add(new ImageItem(ids[i], names[i]));
        }
        // The shared list is locked while it is read. Code that changes VideoCatalog.videos must
        // hold the same lock.
        synchronized (VideoCatalog.videos) {
            for (VideoItem video : VideoCatalog.videos) {
                if (video.enabled) {
                    items.add(video);
                }
            }
        }
        return items;
    }
}
