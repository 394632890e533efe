/*
 * Plays a YouTube video in an embedded player and shows a live comment feed for it that travels
 * over a stream. onCreate reads the video ids from the intent, starts player initialization, loads
 * the user's avatar, and wires up the emoticon strip, the comment list and the send button.
 * onResume opens a StreamUtil stream whose callback, streamMessageDelegate, parses incoming XML
 * comments and appends the ones for this video to the list. Sending builds an XML message for the
 * same topic, so the user's own comment comes back through the stream. onStop closes the stream
 * and flags the player for re-initialization, and playback events time viewing sessions for stats.
 */
package com.dordatia.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stream.StompDelegate;
import com.qualania.amq.stream.StreamUtil;
import com.qualania.network.livestream.CommentLiveData;
import com.qualania.network.livestream.CommentsParser;
import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dordatia.R;
import com.dordatia.adapters.comments.EmoticonsAdapter;
import com.dordatia.adapters.livecomments.LiveComment;
import com.dordatia.adapters.livecomments.LiveCommentsAdapter;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.text.StringEscapeUtils;

public class YoutubeLiveStreamActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, StompDelegate {

    /**
     * Request code handed to getErrorDialog in onInitializationFailure when the player cannot
     * start.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Set in onStop and checked in onResume, so the player is initialized again only after the
     * activity was stopped; the first resume skips it because onCreate already initialized.
     */
    private boolean runYoutubeVideo = false;
    /**
     * YouTube id given to loadVideo; when the extra is missing the player still initializes but
     * loads nothing.
     */
    private String keyVideoId;
    private YouTubePlayerView youTubePlayerView;
    private ImageView ivUserAvatar;
    private EditText etUserComment;
    private Button btnPostComment;
    private RecyclerView rvEmoticons;
    private RecyclerView rvComments;
    private LinearLayout commentsLayout;
    private RelativeLayout rlNotification;
    private LiveCommentsAdapter liveCommentsAdapter;
    private StreamUtil streamUtil;

    private Activity context;

    /**
     * Written as source_id in outgoing messages, compared with source_id of incoming comments, and
     * sent with media-duration stats; the intent extra overwrites the empty default.
     */
    private String videoId = "";

    /**
     * Milliseconds when playback last started; 0 means no open session, so a pause or stop without
     * a preceding play reports nothing.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_youtube_live_stream);

        final Intent intent = getIntent();
        if (intent != null) {
            keyVideoId = intent.getStringExtra("KEY_VIDEO_ID");
            videoId = intent.getStringExtra("video_id");
        }

        // Kept so the anonymous listeners and the stream callback can reach the activity.
        context = this;

        youTubePlayerView = findViewById(R.id.ytPlayerView);
        etUserComment = findViewById(R.id.etUserPictureComment);
        ivUserAvatar = findViewById(R.id.ivUserAvatar);
        rvEmoticons = findViewById(R.id.rvEmoticons);
        btnPostComment = findViewById(R.id.btnPostComment);
        rvComments = findViewById(R.id.comments);
        commentsLayout = findViewById(R.id.comments_layout);
        rlNotification = findViewById(R.id.rlNotification);

        etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        btnPostComment.setText(AppUtil.getTerm("comment_send"));

        // Initialization is asynchronous and ends in onInitializationSuccess or
        // onInitializationFailure on this activity.
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        // The avatar is circle-cropped at 150x150 px and not stored in the disk cache; the
        // placeholder shows both while loading and on error.
        Glide.with(getApplicationContext())
                .load(Settings.getUserAvatarImageUrl(getApplicationContext()))
                .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(ivUserAvatar);

        // Must run after the views are bound, because the emoticon adapter receives etUserComment.
        addEmoticons();

        prepareCommentsAdapter();

        prepareClicks();
    }

    private void prepareClicks() {

        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A user who is not logged in is not prompted; the activity just finishes.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    // With no stream (before the first onResume or after onStop) the tap does
                    // nothing.
                    if (streamUtil != null) {

                        // Only an empty field is rejected; whitespace-only text passes this check
                        // and is sent.
                        if (etUserComment.getText().toString().length() > 0) {

                            Message message = buildMessage();
                            streamUtil.sendMessage(message);
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.news_enter_comment), rlNotification, 2000, 500);
                        }
                    }
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * Builds the XML payload by string concatenation and addresses it to the topic that
     * streamMessageDelegate listens on. For the typed text He said "hi", escapeJava gives He said
     * \"hi\" and escapeXml10 then gives He said \&quot;hi\&quot;.
     */
    private Message buildMessage() {

        // user-entered text is also XML-escaped so it cannot alter the message structure
        String newsComment = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(etUserComment.getText().toString()));
        String userNick = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(Settings.getUserNick(getApplicationContext())));
        String userId = Settings.getUserId(getApplicationContext());

        String messageXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><meritum>" +
                "<user_id>" + userId + "</user_id>" +
                "<avatar_url>" + Settings.getUserAvatarImageUrl(getApplicationContext()) + "</avatar_url>" +
                "<message>" + newsComment + "</message>" +
                "<nick_name>" + userNick + "</nick_name>" +
                "<source_type>2</source_type>" +
                "<source_id>" + videoId + "</source_id>" +
                "</meritum>";

        // This destination must match the case label in streamMessageDelegate, or the user's own
        // comments never show up.
        return new Message("/topic/eSports7comments", messageXml);
    }

    private void prepareCommentsAdapter() {
        liveCommentsAdapter = new LiveCommentsAdapter(getApplicationContext());
        // A one-column grid lays the comments out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setItemAnimator(new DefaultItemAnimator());
        rvComments.setAdapter(liveCommentsAdapter);
    }

    private void addEmoticons() {
        List<String> emoticons = new ArrayList<>();
        // Adds 79 strings, from 128513 through 128591. Each code point is above U+FFFF, so
        // Character.toChars returns two chars, a surrogate pair, for every entry.
        for (int i = 128513; i <= 128591; i++) {
            emoticons.add(new String(Character.toChars(i)));
        }

        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(emoticons, getApplicationContext(), etUserComment);

        // A horizontal, non-reversed strip under the comment field.
        rvEmoticons.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvEmoticons.setAdapter(emoticonsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (runYoutubeVideo) {
            youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
            runYoutubeVideo = false;
        }

        if (context != null) {
            // Runs on every resume, not only the first.
            Util.collectUserStats(context, "910");
        }

        // A new StreamUtil is created on the first resume and on each resume after onStop stopped
        // the previous one's stream.
        if (streamUtil == null) {
            // Runs on the first resume and again after onStop, because onStop sets streamUtil back
            // to null.
            setupStream();
        }
    }

    /**
     * Creates the StreamUtil before checking the header. If no "mainHeader" entry exists,
     * streamUtil stays non-null with no stream run, so onResume does not retry until onStop clears
     * it.
     */
    private void setupStream() {
        streamUtil = new StreamUtil(this::streamMessageDelegate, getApplicationContext());
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            streamUtil.runStream(header.getStompLink(), header.getStompPort(), "radio");
        }

    }

    /**
     * Drops every message except those on the comments topic whose source_type is "2" and whose
     * source_id equals videoId. Example: a comment for another video id is parsed and then
     * ignored. UI work is posted with runOnUiThread, so the callback's thread does not matter.
     */
    @Override
    public void streamMessageDelegate(String message, String destination) {
        switch (destination) {
            case "/topic/eSports7comments":

                // Trimmed so surrounding whitespace never reaches the parser; a null result means
                // nothing is shown.
                CommentLiveData commentLiveData = new CommentsParser().parseXml(message.trim());

                if (commentLiveData != null && commentLiveData.getSourceType().equals("2") && commentLiveData.getSourceId().equals(videoId)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The comment panel is revealed on the first matching comment if it is
                            // GONE.
                            if (commentsLayout.getVisibility() == View.GONE) {
                                commentsLayout.setVisibility(View.VISIBLE);
                            }

                            LiveComment comment = new LiveComment(commentLiveData);
                            liveCommentsAdapter.addItem(comment);
                            // After the add the count is at least 1, so the index is the last item
                            // and never -1.
                            rvComments.smoothScrollToPosition(liveCommentsAdapter.getItemCount() - 1);

                            // The input is cleared here rather than after sending: the typed text
                            // stays in the field until the user's own comment comes back on the topic.
                            if (commentLiveData.getUserId().equals(Settings.getUserId(context))) {
                                etUserComment.setText("");
                            }
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Closes the stream and drops the StreamUtil so onResume builds a new one; it also flags the
     * player to be initialized again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        runYoutubeVideo = true;

        if (streamUtil != null) {
            streamUtil.stopStream();
            streamUtil = null;
        }
    }

    /**
     * A fresh player loads keyVideoId and a restored one just resumes with play(). The playback
     * listener is attached in every case, even when keyVideoId is null.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        if (keyVideoId != null) {
            if (!wasRestored) {

                player.loadVideo(keyVideoId);

            } else {

                player.play();

            }
        }

        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                // Each play event overwrites the start time, so a second onPlaying with no pause
                // in between restarts the timing and loses the earlier stretch.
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

            @Override
            public void onBuffering(boolean isBuffering) {

            }

            @Override
            public void onSeekTo(int newPositionMillis) {

            }
        });
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user cannot recover from are ignored; the player area is left without any
        // message.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
    }

    /**
     * Reports whole seconds watched since startTime and then closes the session. Example: start
     * 10000 ms and end 15999 ms give 5999 ms, which toSeconds truncates to 5, so "5" is sent. A
     * session shorter than 1 s becomes 0 and is not sent. The reset to 0 stops an onStopped that
     * follows onPaused from counting the same stretch again.
     */
    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();
        if (startTime != 0) {
            long durationSec = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
            if (durationSec != 0) {
                Util.collectMediaDurationStats(context, videoId, "1", "0", String.valueOf(durationSec));
            }
            startTime = 0;
        }
    }

}
