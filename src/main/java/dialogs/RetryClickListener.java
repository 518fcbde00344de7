/*
 * Retries the home list: the dialog is closed first, then a new thread runs a HomeTask with the
 * index given here, so the list is built off the UI thread.
 */
package dialogs;

import android.content.DialogInterface;

import com.galteno.cantoscurio.ui.home.HomeFragment;

import hometasks.HomeTask;

/**
 * The error dialog's retry: builds the home list again.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;
    public final int index;

    public RetryClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new Thread(new HomeTask(fragment, index)).start();
    }
}
