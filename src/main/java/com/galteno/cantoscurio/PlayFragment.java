/*
 * Plays one bird's sound on a screen that switches the shared layout to play mode, sets up a
 * banner ad and two ad loaders, and lets a result from another activity restart playback with a
 * chosen value. onViewCreated must run before onResume and onActivityResult, because it creates
 * the static soundPlayer, bird and ad loaders that they use. The bird comes from the fragment
 * arguments and is also published to AppState and the activity toolbar.
 */
package com.galteno.cantoscurio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import crash.CrashReporter;
import com.cantoscurio.core.ads.AdHelper;
import com.cantoscurio.core.sound.SoundPlayer;
import com.cantoscurio.core.state.AppState;
import com.cantoscurio.core.ui.PlayControls;
import com.cantoscurio.core.ui.ScreenViews;
import com.cantoscurio.core.ui.TimeTextUpdate;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantoscurio.entity.Passaro;

import strings.HiddenStrings;

public class PlayFragment extends Fragment {

    public AdView adView;
    public FrameLayout adContainer;
    public PlayControls soundControls;

    public static Passaro bird;
    public static boolean soundStarted;


    public static AdHelper adLoaderA;
    public static AdHelper adLoaderB;

    public static SoundPlayer soundPlayer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        soundPlayer = new SoundPlayer(PlayFragment.this);

        // Reset on each view creation; onActivityResult sets it to true once a play thread has
        // started.
        soundStarted = false;
        adContainer = (FrameLayout) view.findViewById(R.id.adFrameLayout);

        soundControls = new PlayControls(this, view);


        // Toggles the activity's shared views so that only the play-mode area stays visible.
        ScreenViews.playModeView.setVisibility(View.VISIBLE);
        ScreenViews.listModeExtraView.setVisibility(View.GONE);
        ScreenViews.listModeView.setVisibility(View.GONE);

        try {

            adLoaderA = new AdHelper();
            adLoaderB = new AdHelper();
            adView = AdHelper.createAdView(HiddenStrings.get(98), requireActivity(), adContainer);

        } catch (Throwable t) {
            CrashReporter.getInstance().report(t);
        }

        // Requires arguments containing a Passaro; without them the following lines throw.
        bird = (Passaro) PlayFragment.this.getArguments().getSerializable(HiddenStrings.get(94));

        AppState.currentBird = bird;

        MainActivity mmaa = (MainActivity) PlayFragment.this.requireActivity();
        mmaa.toolbar.setTitle(bird.nome);

        // If playback fails to start, a long Snackbar shows an error message instead of the
        // failure escaping onViewCreated.
        try {
            soundPlayer.play(bird.getSoundId(PlayFragment.this.requireActivity()));
        }catch(Throwable t1){
            try {
                Snackbar.make(requireActivity().findViewById(android.R.id.content), requireActivity().getResources().getString(R.string.erro_ao_executar_playSound_pool),
                        Snackbar.LENGTH_LONG).show();

            } catch (Throwable t) {
                CrashReporter.getInstance().report(t1);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAdView(this.adView, requireActivity());
        adLoaderA.loadAd(requireActivity(), HiddenStrings.get(95));
        adLoaderB.loadAd(requireActivity(), HiddenStrings.get(96));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only for request code 921 with result code 1, and reads the chosen value from the
        // extras, using -1 when it is absent.
        if (requestCode == 921 && resultCode == 1) {
            int ton = data.getIntExtra(HiddenStrings.get(97), -1);
            SoundPlayer player = soundPlayer;
            int soundId = bird.getSoundId(PlayFragment.this.requireActivity());
            // Stops the current playback and resets the time text to zero on the UI thread before
            // the new thread starts, so the display does not carry over the previous run.
            player.stop();
            PlayControls controls = player.fragment.soundControls;
            controls.fragment.requireActivity().runOnUiThread(new TimeTextUpdate(controls, "00:00:00"));
            player.fragment.soundControls.setPlaying(true);
            player.playThread = player.new PlayThread(ton, player.fragment.soundControls, soundId);
            player.fragment.soundControls.playingView.setVisibility(View.VISIBLE);
            player.playThread.start();
            soundStarted = true;
        }
    }

}
