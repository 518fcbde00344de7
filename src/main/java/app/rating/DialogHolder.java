package app.rating;

import ui.AppDialog;

/**
 * Listeners read dialog when clicked, not when built, so it can be assigned after they are
 * created.
 */
public final class DialogHolder {

    public AppDialog dialog;
}
