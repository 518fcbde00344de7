package loaders;

import settings.ServerSettings;

import app.media.ItemListLoader;
import crash.CrashReporter;
import net.HttpHelper;
import settings.AppSettings;

/**
 * Loads the content configuration (the server's video list) into the video catalog once; a
 * caller that comes while it loads waits for it. A failure leaves AppSettings.config null.
 */
public final class ConfigLoadTask implements Runnable {

    public static final String PATH = "/cantoscurio/videos.json";

    public ConfigLoadTask(int index) {
    }

    @Override
    public void run() {
        // The class lock makes the load happen once. A second caller waits here, then returns on
        // the check below.
        synchronized (ConfigLoadTask.class) {
            if (AppSettings.config != null) {
                return;
            }
            try {
                String json = HttpHelper.fetch(ServerSettings.baseUrl + PATH);
                ItemListLoader.parseItems(json);
                // config is set only after parsing succeeds, so after a failed fetch or parse the
                // next caller tries again.
                AppSettings.config = json;
            } catch (Throwable t) {
                CrashReporter.getInstance().report(t);
            }
        }
    }
}
