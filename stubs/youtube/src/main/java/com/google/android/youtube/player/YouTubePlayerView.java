// Stand-in for the YouTube Android Player API (not served): a view that shows the loaded video id and its state
// instead of playing it; it plays after loadVideo, a tap toggles play and pause, and it reports each change.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer, YouTubePlayer.Provider {
    private String videoId;
    private boolean playing = false;
    private PlaybackEventListener listener;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(200);
        setOnClickListener(v -> {
            if (playing) {
                pause();
            } else {
                play();
            }
        });
        if (context instanceof YouTubeBaseActivity) {
            ((YouTubeBaseActivity) context).playerViews.add(this);
        }
    }

    /**
     * Ignores the developer key and always reports success, posted to the view's queue, with
     * wasRestored meaning a video is already loaded; the real API can report failure and sets
     * wasRestored from restored state.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        post(() -> listener.onInitializationSuccess(this, this, videoId != null));
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playing = false;
        post(this::play);
    }

    @Override
    public void play() {
        if (videoId != null && !playing) {
            playing = true;
            show("playing");
            if (listener != null) {
                listener.onPlaying();
            }
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            show("paused");
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    void stop() {
        if (playing) {
            playing = false;
            show("stopped");
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.listener = listener;
    }

    private void show(String state) {
        setText("YouTube " + videoId + ": " + state);
    }
}
