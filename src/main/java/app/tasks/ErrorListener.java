/*
 * MediaPlayer error callback that returns false for every id, which by the platform contract
 * leaves the error unhandled so any completion listener still runs.
 */
package app.tasks;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener{

    public final int id;


    public ErrorListener(int id){

        this.id = id;

    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra){

        switch(id){

            case 0: return false;
            default: return false;

        }


    }


}
