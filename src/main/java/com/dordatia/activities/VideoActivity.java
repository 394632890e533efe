/*
 * Plays one video from the URI in the KEY_VIDEO_ID extra in a looping ExoPlayer that reads through
 * the app's cache data source factory, and reports how many seconds were watched. A player
 * listener opens a timing interval when playback starts and closes it whenever playback stops,
 * including the stop issued in onPause. Each pause or interruption therefore sends one report
 * tagged with the mediaId extra. onResume restarts the player and onDestroy releases it.
 */
package com.dordatia.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.qualania.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dordatia.databinding.ActivityVideoBinding;
import com.dordatia.settings.CacheDataSourceFactory;
import com.dordatia.settings.MyApplication;

import java.util.concurrent.TimeUnit;

public class VideoActivity extends AppCompatActivity {

    private ActivityVideoBinding binding;
    private String keyVideoId, mediaId;
    private Context context;

    private ExoPlayer simpleExoPlayer;
    private CacheDataSourceFactory cacheDataSource;
    /**
     * A startTime of 0 means no timing interval is open.
     */
    private long startTime = 0, endTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        context = binding.getRoot().getContext();

        Intent intent = getIntent();
        if (intent != null) {
            keyVideoId = intent.getStringExtra("KEY_VIDEO_ID");
            mediaId = intent.getStringExtra("mediaId");

            // Without an intent no player is created, so the lifecycle methods skip their player
            // calls.
            initializePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again after onPause stopped the player; a no-op while it is already playing.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
        }
    }

    private void initializePlayer() {

        simpleExoPlayer = new ExoPlayer.Builder(VideoActivity.this).build();
        binding.playerView.setPlayer(simpleExoPlayer);
        binding.playerView.setUseController(true);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // The media source reads through the factory held by MyApplication.
        cacheDataSource = MyApplication.getInstance().getCacheDataSource();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(keyVideoId));
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(mediaItem);

        simpleExoPlayer.setMediaSource(mediaSource);
        // With looping, reaching the end of the video does not by itself close a timing interval.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();

        // Adding the listener after play() still catches the start, because preparation is
        // asynchronous and isPlaying turns true later.
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);

                if(isPlaying){

                    startTime = System.currentTimeMillis();

                } else {

                    collectMediaDuration();
                }
            }


        });

    }

    private void collectMediaDuration() {

        endTime = System.currentTimeMillis();

        if(startTime != 0) {

            // Truncates to whole seconds: 2700 ms reports 2, and under one second nothing is sent.
            long watchedSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);

            if (watchedSeconds != 0) {

                Util.collectMediaDurationStats(context, mediaId, "2", "0", String.valueOf(watchedSeconds));
            }

            // Clearing startTime stops a second stop event from counting the same interval again.
            startTime = 0;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape stretches the picture to fill the screen, and portrait fits it with
        // letterboxing. This runs only when the activity is declared to handle configuration
        // changes itself instead of being recreated.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
