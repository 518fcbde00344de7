/*
 * Tests the play screen for built-in songs and the video screen, reached from MainActivity through
 * the navigation actions. current reads the fragment the navigation host is showing, and icon
 * turns an ImageView's drawable back into its resource id. The tests check the play and pause
 * controls and looping, and that leaving through back releases the player even after it has
 * failed. For video, a MediaPlayer is handed to the view's prepared listener to see how the
 * fragment sets it up.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.galteno.cantoscurio.ui.playpreinstalados.PlayPreInstaladosFragment;
import com.galteno.cantoscurio.ui.video.VideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import adapter.ItemHolder;
import app.tasks.RawAudioPlayer;
import model.ImageItem;
import model.VideoItem;

/** The play screen and the video screen. */
public class PlayTest extends AppTest {

    static Fragment current(MainActivity main) {
        // The navigation host is the primary navigation fragment; the destination it shows is the
        // first fragment of its child manager.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    static int icon(ImageView view) {
        // Icons are compared by the resource id their drawable was created from, e.g.
        // R.drawable.ic_pause while the song plays.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playScreenPlaysTheSongInALoopAndLeavingStopsIt() throws Exception {
        MainActivity main = startMain();
        open(main, R.id.action_global_detailActivityImage, new ImageItem("curio", "Curió"));
        PlayPreInstaladosFragment play = (PlayPreInstaladosFragment) current(main);
        RawAudioPlayer player = (RawAudioPlayer) play.presenter.player;
        assertEquals("curio", player.track.resourceName);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertTrue(player.mediaPlayer.isLooping());
        assertEquals(R.drawable.ic_pause, icon(player.playButton));
        assertEquals(View.GONE, main.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, main.optionsLayout.getVisibility());
        assertTrue(play.rootLayout.findViewById(R.id.fundoConstraintLayout).getBackground() instanceof BitmapDrawable);
        assertEquals("Curió", ((TextView) play.rootLayout.findViewById(R.id.textViewName)).getText().toString());

        // The first click pauses and shows the play icon. The second click resumes playback, and
        // the test waits up to 2 s for it.
        player.playButton.performClick();
        Screens.settle(() -> false, 100);
        assertFalse(player.playing);
        assertEquals(R.drawable.ic_play, icon(player.playButton));
        player.playButton.performClick();
        Screens.settle(() -> player.playing, 2000);
        MediaPlayer playing = player.mediaPlayer;
        // As on a device, the player refuses stop once it has failed; leaving releases it still.
        shadowOf(playing).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Once the error is raised, leaving the screen must still set mediaPlayer to null and
        // bring the old player to END.
        shadowOf(playing).invokeErrorListener(1, 0);

        main.onBackPressed();
        Screens.settle(() -> false, 300);
        assertNull(player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void videoScreenPlaysTheVideoInALoopMutedWhenTheItemSaysSo() throws Exception {
        MainActivity main = startMain();
        // Both rounds run in the same activity; each round opens the video and leaves it with back
        // before the next one starts.
        for (boolean hasSound : new boolean[] {true, false}) {
            VideoItem video = new VideoItem();
            video.id = "curio_banho";
            video.hasSound = hasSound;
            open(main, R.id.action_global_detailActivity, video);
            VideoView view = VideoFragment.rootView.findViewById(R.id.videoView);
            assertTrue(shadowOf(view).getVideoURIString().endsWith("/cantoscurio/vids/curio_banho.mp4"));
            assertEquals(View.VISIBLE, VideoFragment.rootView.findViewById(R.id.progressBarVideo).getVisibility());

            // This player starts at volume 0.5. After onPrepared it must loop, and its left volume
            // must be 0 when the item has no sound and stay 0.5 when it has sound.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(0.5f, 0.5f);
            shadowOf(view).getOnPreparedListener().onPrepared(mediaPlayer);
            assertEquals(View.GONE, VideoFragment.rootView.findViewById(R.id.progressBarVideo).getVisibility());
            assertTrue(mediaPlayer.isLooping());
            assertEquals(hasSound ? 0.5f : 0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);
            main.onBackPressed();
            Screens.settle(() -> false, 200);
        }
    }

    @Test
    public void unknownSoundShowsTheBannerAndStopWithoutAPlayerDoesNothing() throws Exception {
        // Calling stop on a holder that never had a player must not throw.
        new ItemHolder().stop();
        MainActivity main = startMain();
        // No raw resource matches the name "nao_existe", so the screen shows msg_sound_error in a
        // snackbar.
        open(main, R.id.action_global_detailActivityImage, new ImageItem("nao_existe", "Outro"));
        TextView banner = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.msg_sound_error), banner.getText().toString());
    }
}
