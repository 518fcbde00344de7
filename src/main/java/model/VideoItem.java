package model;

/**
 * A video of the server's list; id names its files on the server (vids/<id>.webp and .mp4).
 */
public class VideoItem extends ListItem {

    public String id;
    public String auxiliaryLink;
    public String description;
    public boolean onlyVideo;
    /**
     * By default a video has sound and is shown in the home list.
     */
    public boolean hasSound = true;
    public boolean enabled = true;
}
