package com.galteno.cantoscurio.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import settings.ServerSettings;
import com.galteno.cantoscurio.R;

import app.tasks.ErrorListener;
import app.tasks.PreparedListener;
import model.VideoItem;

/**
 * The video screen: plays the video item that it is given under "passaro", from the server's
 * vids/<id>.mp4, looping; the loading view shows until the video is prepared.
 */
public class VideoFragment extends Fragment {

    /**
     * Static: it holds the view of the last video screen created, across instances.
     */
    public static View rootView;

    public VideoItem video;

    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a VideoItem under "passaro"; with no arguments at all,
        // requireArguments throws.
        video = (VideoItem) requireArguments().getSerializable("passaro");
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        VideoView videoView = rootView.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new PreparedListener(this, 2));
        videoView.setOnErrorListener(new ErrorListener(2));
        // For example, id 7 gives the base URL followed by /cantoscurio/vids/7.mp4.
        videoView.setVideoURI(Uri.parse(ServerSettings.baseUrl + "/cantoscurio/vids/" + video.id + ".mp4"));
        // Called before preparation; VideoView starts playing once the video is prepared.
        videoView.start();
        return rootView;
    }
}
