package app.data;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;

/**
 * The videos loaded from the server.
 */
public final class VideoCatalog {

    /**
     * One list for the whole app; it is final, so callers fill or clear it rather than replace it.
     */
    public static final List<VideoItem> videos = new ArrayList<>();
}
