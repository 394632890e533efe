/*
 * Plays a YouTube video by id in a YouTubePlayerView and reports watched seconds: onPlaying opens
 * a timing interval, and onPaused or onStopped closes it through collectMediaDuration. The player
 * is set up asynchronously, so loading the video and attaching the listener happen only in
 * onInitializationSuccess. On failure only a log line is written.
 */
package com.dordatia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.qualania.util.Util;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dordatia.R;
import com.dordatia.databinding.ActivityYoutubeBinding;

import java.util.concurrent.TimeUnit;

public class YoutubeActivity extends YouTubeBaseActivity {

    private ActivityYoutubeBinding binding;
    private View view;
    private String keyVideoId, mediaId;
    private Context context;

    private long startTime = 0, endTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityYoutubeBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);

        context = view.getContext();

        Intent intent = getIntent();
        if (intent != null) {
            keyVideoId = intent.getStringExtra("KEY_VIDEO_ID");
            mediaId = intent.getStringExtra("mediaId");
        }

        YouTubePlayerView youtubePlayerView = findViewById(R.id.ytPlayerView);
        // When the intent lacks the extra, the video id is null; the player still initializes but
        // loads no video.
        youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                if (keyVideoId != null) {
                    youTubePlayer.loadVideo(keyVideoId);
                }

                youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {

                        // Each onPlaying restarts the interval, so time before a second onPlaying
                        // with no pause in between is not reported.
                        startTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onPaused() {

                        collectMediaDuration();
                    }

                    @Override
                    public void onStopped() {
                        collectMediaDuration();
                    }

                    // Buffering and seeking leave the timing interval unchanged.
                    @Override
                    public void onBuffering(boolean isBuffering) {

                    }

                    @Override
                    public void onSeekTo(int newPositionMillis) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Log.i("error", "error");

            }
        });
    }

    /**
     * Closes the open interval: with startTime 0 nothing happens, 3400 ms reports 3 seconds with
     * mediaId and the fixed "2" and "0" arguments, under one second sends nothing, and startTime
     * is reset after any open interval.
     */
    private void collectMediaDuration() {

        endTime = System.currentTimeMillis();


        if(startTime != 0) {

            long watchedSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);

            if (watchedSeconds != 0) {

                Util.collectMediaDurationStats(context, mediaId, "2", "0", String.valueOf(watchedSeconds));
            }

            startTime = 0;
        }
    }
}
