/*
 * Applies the option picked in a three-way radio group. It maps the checked button to a type code
 * stored in RingtoneHelper's static field, then runs RingtoneHelper.apply and finish on the photo
 * and host of the held RatingTarget. An AppException is shown in an error dialog instead of
 * propagating, and the dialog is dismissed on both paths.
 */
package app.rating;

import android.view.View;
import android.widget.RadioGroup;

import com.galteno.cantoscurio.R;

import app.tasks.AppException;
import ringtone.RingtoneHelper;
import selection.TargetHolder;
import androidx.appcompat.app.AlertDialog;
import wallpaper.RatingTarget;

public final class RatingChoiceListener implements View.OnClickListener {

    public final DialogHolder dialogHolder;
    public final RadioGroup choiceGroup;
    public final TargetHolder targetHolder;

    public RatingChoiceListener(final DialogHolder dialogHolder, final RadioGroup choiceGroup, final TargetHolder targetHolder) {
        this.dialogHolder = dialogHolder;
        this.choiceGroup = choiceGroup;
        this.targetHolder = targetHolder;
    }

    @Override
    public void onClick(final View view) {
        final int selectedValue;
        if (choiceGroup.getCheckedRadioButtonId() == R.id.lista_fonte_alpha_radioButton0) {
            selectedValue = 0;
        } else if (choiceGroup.getCheckedRadioButtonId() == R.id.lista_fonte_alpha_radioButton1) {
            selectedValue = 1;
        } else {
            // Any other id falls to value 2, including -1 when no button is checked.
            selectedValue = 2;
        }
        final AlertDialog dialog = dialogHolder.dialog;
        // targetHolder.target must be a RatingTarget, or this cast throws before the try block is
        // reached.
        final RatingTarget target = (RatingTarget) targetHolder.target;
        try {
            // Selection values 0, 1, 2 become RingtoneHelper.type 1, 2, 4.
            if (selectedValue == 0) {
                RingtoneHelper.type = 1;
            } else if (selectedValue == 1) {
                RingtoneHelper.type = 2;
            } else if (selectedValue == 2) {
                RingtoneHelper.type = 4;
            }
            RingtoneHelper.apply(target.photo, target.host);
            RingtoneHelper.finish(target.host);
        } catch (AppException e) {
            RingtoneHelper.showDialog(target.host, e.getMessage(), "Erro", "Cancelar");
        }
        dialog.dismiss();
    }
}
