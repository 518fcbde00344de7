/*
 * Builds and shows one of two custom AlertDialogs for the play fragment's bird, chosen by the
 * index given at construction. The button listeners get holder objects before the dialog exists.
 * The dialog is stored into those holders only after the listeners are set, so the listeners must
 * reach it through the holders when clicked.
 */
package com.galteno.cantoscurio.ui.playpreinstalados;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.galteno.cantoscurio.R;

import app.rating.DialogActionListener;
import app.rating.DialogHolder;
import app.rating.RatingChoiceListener;
import choices.ChoicePresenter;
import choices.ChoiceSource;
import selection.TargetHolder;
import wallpaper.RatingTarget;

/**
 * The play screen's toolbar actions: 0 (the toolbar icon) asks which kind of sound the song is to
 * become; 1 (the action image) asks whether the picture is to become the wallpaper.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final PlayPreInstaladosFragment fragment;
    public final int index;

    public ToolbarClickListener(PlayPreInstaladosFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.requireActivity();
        if (index == 0) {
            // A null parent is passed because the dialog, not a view group, will hold the layout.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ringtone, null);
            DialogHolder holder = new DialogHolder();
            TargetHolder targetHolder = new TargetHolder();
            // The target is built at tap time from the fragment's current bird and activity. The
            // OK listener gets it through targetHolder, together with the radio group from which
            // the choice is read.
            targetHolder.target = new RatingTarget(fragment.bird, activity);
            dialogView.findViewById(R.id.button_ok).setOnClickListener(
                    new RatingChoiceListener(holder, (RadioGroup) dialogView.findViewById(R.id.radio_group), targetHolder));
            // Cancel shares OK's dialog holder and target holder, with action 0.
            dialogView.findViewById(R.id.button_cancel).setOnClickListener(new DialogActionListener(holder, 0, targetHolder));
            holder.dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
            holder.dialog.show();
        } else {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wallpaper, null);
            ChoiceSource source = new ChoiceSource();
            DialogHolder holder = new DialogHolder();
            // OK gets the ChoiceSource with action 1 and a ChoicePresenter, whose choose dismisses
            // the dialog and sets the bird's picture as wallpaper.
            dialogView.findViewById(R.id.button_ok).setOnClickListener(
                    new DialogActionListener(source, 1, new ChoicePresenter(fragment.bird, activity)));
            // Cancel gets its own empty TargetHolder, since this dialog has no target.
            dialogView.findViewById(R.id.button_cancel).setOnClickListener(new DialogActionListener(holder, 0, new TargetHolder()));
            source.dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
            // The same dialog goes into both holders: the cancel listener sees only holder, and
            // the OK listener sees only source.
            holder.dialog = source.dialog;
            source.dialog.show();
        }
    }
}
