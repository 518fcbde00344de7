package choices;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog in which a choice is made.
 */
public final class ChoiceSource {

    /**
     * Null until the dialog is built and assigned.
     */
    public AlertDialog dialog;
}
