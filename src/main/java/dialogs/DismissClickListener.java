package dialogs;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int index;

    public DismissClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
