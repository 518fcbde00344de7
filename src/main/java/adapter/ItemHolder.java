package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galteno.cantoscurio.R;
import com.galteno.cantoscurio.TimerActivity;

import app.tasks.PlayerControl;
import listeners.ClickHandler;
import model.ImageItem;

/**
 * The play screen of one bird: its views, its fragment and the player of its song. The screen
 * that is open is current, for the timer screen to play in.
 */
public final class ItemHolder {

    /**
     * The last screen started stays current; a later start replaces it, and nothing here clears
     * it.
     */
    public static ItemHolder current;

    public ImageItem item;
    public Activity activity;
    public ConstraintLayout view;
    public Fragment fragment;
    public PlayerControl player;
    public PlayerControl previous;
    public TextView timeText;

    /** Shows the bird and wires the timer button. */
    public void start() {
        // Made current before the views are filled, so the timer screen opened from this screen
        // plays in it.
        current = this;
        ((TextView) view.findViewById(R.id.textViewName)).setText(item.title);
        ((ImageView) view.findViewById(R.id.imageViewBird)).setImageResource(item.getImageResource(activity));
        timeText = view.findViewById(R.id.textViewTime);
        // Hidden again on every start; nothing here shows it.
        timeText.setVisibility(View.GONE);
        view.findViewById(R.id.imageViewTimer).setOnClickListener(new ClickHandler(this, 0));
    }

    /** Stops the song, if a player exists. */
    public void stop() {
        // stop may come before any player was set; then it does nothing.
        if (player != null) {
            player.stop();
        }
    }

    /** Opens the timer screen. */
    public void openTimer() {
        activity.startActivity(new Intent(activity, TimerActivity.class));
    }
}
