package model;

import java.io.Serializable;

/**
 * A row of the home list.
 */
public class ListItem implements Serializable {

    /**
     * This is null until a subclass sets it.
     */
    public String title;
}
