// Stand-in for the YouTube Android Player API (not served): the host activity pauses its players when paused and stops them when stopped.
package com.google.android.youtube.player;

import android.app.Activity;

import java.util.ArrayList;

public class YouTubeBaseActivity extends Activity {
    final ArrayList<YouTubePlayerView> playerViews = new ArrayList<>();

    @Override
    protected void onPause() {
        for (YouTubePlayerView view : playerViews) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (YouTubePlayerView view : playerViews) {
            view.stop();
        }
        super.onStop();
    }
}
