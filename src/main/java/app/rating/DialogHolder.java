/*
 * Mutable holder that lets several listeners reach one AlertDialog.
 */
package app.rating;

import androidx.appcompat.app.AlertDialog;

public final class DialogHolder {

    public AlertDialog dialog;
}
