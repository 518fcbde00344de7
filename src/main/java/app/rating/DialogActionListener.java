/*
 * Click handler that uses an integer action code to pick what it does with a dialog. Action 0
 * dismisses the dialog of a DialogHolder; any other value hands a ChoiceSource's dialog to a
 * ChoicePresenter.
 */
package app.rating;

import android.view.View;

import choices.ChoicePresenter;
import choices.ChoiceSource;
import selection.TargetHolder;
import androidx.appcompat.app.AlertDialog;

public final class DialogActionListener implements View.OnClickListener {

    public final Object source;
    public final Object target;
    public final int action;

    public DialogActionListener(Object dialogHolder, int action, Object ratingHandler) {
        this.action = action;
        source = dialogHolder;
        target = ratingHandler;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog dialog;
        // Source and target are untyped and cast inside each branch, so callers must pair them to
        // match the action; a mismatch throws ClassCastException.
        switch (action) {
            case 0:
                dialog = ((DialogHolder) source).dialog;
                ((TargetHolder) target).getClass();
                dialog.dismiss();
                break;
            default:
                dialog = ((ChoiceSource) source).dialog;
                ((ChoicePresenter) target).choose(dialog);
        }
    }
}
