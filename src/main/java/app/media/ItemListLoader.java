/*
 * Parses a downloaded JSON array of video entries and appends them to the shared VideoCatalog
 * list. Each object becomes a VideoItem that copies only keys that are present and non-null, so
 * absent fields keep the item's defaults. The whole array is parsed before anything is added, so
 * one malformed entry means no entries are added.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import app.data.VideoCatalog;
import crash.CrashReporter;
import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListLoader extends ByteLoader {
    public ItemListLoader() {
        super(0);
    }

    @Override
    public final void onLoaded(byte[] bytes) {
        // Any parse failure is reported; the catalog stays unchanged.
        try {
            // new String decodes with the platform default charset.
            parseItems(new String(bytes));
        } catch (Throwable e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    public static void parseItems(String json) throws JSONException {

        List<VideoItem> list = new ArrayList<>();

        JSONArray jsonArray = new JSONArray(json);

        // A non-object element makes getJSONObject throw, which aborts the whole parse.
        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            VideoItem video = new VideoItem();

            if (!jsonObject.isNull("id")) {
                video.id = jsonObject.getString("id");
            }
            if (!jsonObject.isNull("nome")) {
                video.title = jsonObject.getString("nome");
            }
            if (!jsonObject.isNull("linkAuxiliar")) {
                video.auxiliaryLink = jsonObject.getString("linkAuxiliar");
            }
            if (!jsonObject.isNull("descricao")) {
                video.description = jsonObject.getString("descricao");
            }
            // getBoolean also accepts the strings "true" and "false", and throws on any other
            // value.
            if (!jsonObject.isNull("isOnlyVideo")) {
                video.onlyVideo = jsonObject.getBoolean("isOnlyVideo");
            }
            if (!jsonObject.isNull("hasSound")) {
                video.hasSound = jsonObject.getBoolean("hasSound");
            }
            if (!jsonObject.isNull("enabled")) {
                video.enabled = jsonObject.getBoolean("enabled");
            }
            list.add(video);
        }

        // Entries are appended rather than replacing the list, so loading the same data twice
        // duplicates them.
        if (!list.isEmpty()) {
            VideoCatalog.videos.addAll(list);
        }
    }
}
