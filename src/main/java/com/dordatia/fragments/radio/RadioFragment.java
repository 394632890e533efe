/*
 * Plays a live radio stream in a full-width, untitled dialog that reuses the podcast player layout
 * with its seek bar hidden. onCreateView parses the HomeRadio from the "object" argument and wires
 * the buttons. onStart builds a new MediaPlayer on the radio's link and prepares it
 * asynchronously, starting playback and switching the button icon once it is ready, and onStop
 * releases and clears the player. So the stream is opened again from scratch each time the dialog
 * returns to the foreground, and the play/pause button does nothing while no player exists.
 */
package com.dordatia.fragments.radio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.qualania.network.maindata.homepage.HomeRadio;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentPodcastBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

/**
 * Live radio of the home radio row (HomeRadio JSON under "object"): streams its link with a
 * MediaPlayer from the start, in the podcast player's layout; the button pauses and resumes, onStop
 * releases the player.
 */
public class RadioFragment extends DialogFragment {

    /**
     * Set in onCreateView and read by showPlaying, which the player callbacks also call.
     */
    private FragmentPodcastBinding binding;
    /**
     * Null before onStart and after onStop; the play/pause handler relies on that to ignore taps.
     */
    private MediaPlayer mediaPlayer;
    private HomeRadio radio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPodcastBinding.inflate(inflater, container, false);
        // requireArguments throws if no arguments were set; the parsed link is only read later, in
        // onStart.
        radio = new Gson().fromJson(requireArguments().getString("object"), HomeRadio.class);
        binding.podcastTitle.setText(AppUtil.getTerm(AppConstants.home_live_radio));
        // A live stream has no position to seek, so the podcast layout's seek bar is hidden.
        binding.seekbar.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        binding.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((MainActivity) requireActivity()).userProfileClick();
        });
        binding.playPauseBtn.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            // The icon follows what the player reports after the call rather than a stored flag.
            showPlaying(mediaPlayer.isPlaying());
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here because the dialog's window exists only once the dialog has been created.
        getDialog().getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        // The play icon shows while the stream is still buffering.
        showPlaying(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(radio.getLink());
            // prepareAsync returns at once; playback and the pause icon only start in this
            // callback, on the main thread, so the views may be touched here.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                showPlaying(true);
            });
            // When the stream ends the icon switches back to play; a tap then calls start again on
            // the same player.
            mediaPlayer.setOnCompletionListener(mp -> showPlaying(false));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Frees the player's decoder and network resources; nulling it lets onStart build a
            // fresh one next time.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Picks playing_btn_podcast while playing and play_btn_podcast otherwise; requireContext means
     * it must run while the fragment is attached.
     */
    private void showPlaying(boolean playing) {
        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                playing ? R.drawable.playing_btn_podcast : R.drawable.play_btn_podcast));
    }
}
