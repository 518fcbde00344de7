/*
 * Closes whichever dialog the button belongs to, whatever button was pressed; the index argument
 * is not kept.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(int index) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
