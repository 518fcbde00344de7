package listeners;

import android.view.View;

import adapter.ItemHolder;
import app.tasks.PlayerControl;

/**
 * The play screen's buttons: 0, on a holder, opens the timer screen; 1, on a player, plays or
 * stops the song.
 */
public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int index;

    public ClickHandler(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // target must be an ItemHolder for index 0 and a PlayerControl for any other index,
        // otherwise the cast throws ClassCastException.
        if (index == 0) {
            ((ItemHolder) target).openTimer();
        } else {
            PlayerControl player = (PlayerControl) target;
            if (player.playing) {
                player.stop();
            } else {
                player.play();
            }
        }
    }
}
