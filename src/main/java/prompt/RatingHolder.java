package prompt;

/**
 * What the rating dialog's buttons act through: the setter that holds the screen's activity.
 */
public final class RatingHolder {

    public final Object setter;

    /**
     * The index is not kept.
     */
    public RatingHolder(Object setter, int index) {
        this.setter = setter;
    }
}
