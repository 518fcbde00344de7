/*
 * Runnable that updatecon posts to the UI thread to swap the play button image: id 0 shows the
 * pause icon and any other id shows the play icon.
 */
package app.tasks;

import com.galteno.cantoscurio.R;

public final class IconUpdater implements Runnable{

    public final PlayerControl player;
    public final int id;


    public IconUpdater(PlayerControl player, int id){

        this.id = id;
        this.player = player;

    }


    @Override
    public final void run(){

        // 0: playing, otherwise stopped
        switch(id){

            case 0:
                player.playButton.setImageResource(R.drawable.ic_pause);
                break;

            default:
                player.playButton.setImageResource(R.drawable.ic_play);
                break;

        }

    }


}
