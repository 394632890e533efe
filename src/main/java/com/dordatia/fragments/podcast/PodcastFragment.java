/*
 * Plays one podcast episode in a dialog with its title, description and date, a play/pause button,
 * a seek bar, and a child comments fragment that loads more comments when the scroll view reaches
 * its end. The episode arrives as JSON in the "object" argument and is parsed in onCreateView.
 * onResume then rebuilds the MediaPlayer, starts async preparation and wires every control, and
 * onStop pauses, releases and nulls the player. The isPlaying and prepared flags are shared by the
 * prepare, click, completion and stop handlers and keep the button icon in step with the player.
 * While resumed, the fragment is also published in the application store under "fragmentPodcast".
 */
package com.dordatia.fragments.podcast;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualania.network.maindata.podcast.PodcastDetails;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentPodcastBinding;
import com.dordatia.fragments.comments.CommentsFragment;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;

public class PodcastFragment extends DialogFragment implements GalleryActionsInterface, ViewTreeObserver.OnScrollChangedListener {

    PodcastDetails podcastDetails;
    /**
     * close is chosen by the constructor: true for the no-argument one and false for the Object
     * one. prepared stays false from player creation until onPrepared runs.
     */
    private boolean isPlaying = false, close, prepared;
    private SeekBar seekBar;
    private Context context;
    private MediaPlayer mediaPlayer;
    private CommentsFragment commentsFragment;
    private GalleryActionsInterface galleryActionsInterface;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    private FragmentPodcastBinding binding;
    private View view;

    /**
     * The framework re-creates fragments through the no-argument constructor, so such instances
     * get close = true and remove themselves on attach.
     */
    public PodcastFragment() {
        close = true;
    }

    /**
     * The argument is unused; this constructor only marks the instance to stay open.
     */
    public PodcastFragment(Object object) {
        close = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (close) {
            // Pops the activity back stack as soon as an instance built with the no-argument
            // constructor attaches.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPodcastBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        seekBar = view.findViewById(R.id.seekbar);
        galleryActionsInterface = this;
        onScrollChangedListener = this;
        Bundle bundle = getArguments();
        // Requires an arguments bundle whose "object" string holds PodcastDetails JSON.
        podcastDetails = new Gson().fromJson(bundle.getString("object"), PodcastDetails.class);

        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        binding.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Runs on every onResume: it releases any earlier player, builds a new one and rewires the
     * controls, so returning to the fragment prepares the episode again from the start.
     */
    private void createPodcast() {
        if (podcastDetails != null) {
            binding.podcastTitle.setText(podcastDetails.getTitle());
            binding.podcastDescription.setText(podcastDetails.getDescription());
            // Reads the start date as yyyy-MM-dd HH:mm:ss in UTC and shows it in local time as
            // day, short month name and year.
            binding.podcastDate.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", podcastDetails.getStartDate()));
        }
        try {
            // Releases the player from an earlier resume before replacing it, so two players never
            // hold the stream at once.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            prepared = false;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String url = podcastDetails.getLink();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; playback starts in onPrepared, not here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    binding.currentTime.setText(getTimeString(mp.getCurrentPosition()));
                    binding.duration.setText(getTimeString(mp.getDuration()));

                    // The seek bar works in whole seconds, so a 185000 ms episode gives a max of
                    // 185.
                    seekBar.setMax(mp.getDuration() / 1000);
                    // Playback starts by itself once the player is prepared, and the button
                    // switches to the playing icon.
                    mp.start();
                    isPlaying = true;
                    if (isPlaying) {
                        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playing_btn_podcast));
                    } else {
                        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
                    }
                }
            });

            // Sets the initial icon from isPlaying, which onStop leaves false, so the play icon
            // shows until onPrepared runs.
            if (isPlaying) {
                binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playing_btn_podcast));
            } else {
                binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
            }

            binding.playPauseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before onPrepared are ignored: onPrepared starts playback itself.
                    if (!prepared) {
                        return;
                    }
                    // Toggles the player and the icon together, so the icon always matches
                    // isPlaying.
                    if (isPlaying) {
                        isPlaying = false;
                        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
                        mediaPlayer.pause();
                    } else {
                        isPlaying = true;
                        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playing_btn_podcast));
                        mediaPlayer.start();
                    }
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the episode only the flag and the icon reset; the next tap
                    // calls start, which plays again from the beginning.
                    if (isPlaying) {
                        isPlaying = false;
                        binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
                    }
                }
            });

            seekBar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Seek only when the user drags the bar
                            if (mediaPlayer != null && fromUser) {
                                // Progress is in seconds, so dragging to 60 seeks to 60000 ms.
                                mediaPlayer.seekTo(progress * 1000);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    }
            );

            // The Handler is created on the main thread during onResume, so the runnable runs
            // there. It first runs after 1000 ms, then reposts itself every 500 ms while
            // mediaPlayer is non-null; onStop nulls the player, which ends the loop.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    if (mediaPlayer != null) {
                        binding.currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                        handler.postDelayed(this, 500);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) {
                                        // Converts milliseconds to the seek bar's seconds scale:
                                        // 61500 ms sets progress to 61.
                                        int currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                        seekBar.setProgress(currentPosition);
                                    }
                                }
                            });
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 1000);

            // The comments child fragment gets this fragment as its action callback and the
            // podcast id. Using replace keeps only one comments fragment in flComments, even
            // though this code runs on each resume.
            commentsFragment = CommentsFragment.newInstance(galleryActionsInterface, null);
            Bundle bundle = new Bundle();
            bundle.putString("podcastId", podcastDetails.getId());
            bundle.putString("dateTime", "");
            commentsFragment.setArguments(bundle);

            FragmentTransaction commentsFragmentTransaction = getChildFragmentManager().beginTransaction();
            commentsFragmentTransaction.replace(R.id.flComments, commentsFragment);
            commentsFragmentTransaction.commit();
            // Posted so the listener is added after the current layout pass; onPause removes it,
            // which pairs with this re-add on each resume.
            view.post(() -> binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.svRoot.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    /**
     * Formats milliseconds as HH:mm:ss with two-digit fields: 3725000 ms gives 1 h, 2 min and 5 s,
     * so "01:02:05". Hours are not capped, so 100 hours prints as "100".
     */
    private String getTimeString(int millis) {
        StringBuffer buf = new StringBuffer();
        int hours = millis / (1000 * 60 * 60);
        int minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        buf.append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
        return buf.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the podcast screen is resumed; onStop clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Publishes this instance until onStop resets the key to null.
        MyApplication.getInstance().set("fragmentPodcast", this);
        if (context != null) {
            Util.collectUserStats(context, "930");
        }
        createPodcast();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive the view; stopPlayingVideo checks it for null
        // before touching the button.
        binding = null;
    }

    /**
     * Public pause for callers outside the fragment. It does nothing unless a podcast is playing,
     * and it tolerates a destroyed view or a released player.
     */
    public void stopPlayingVideo() {
        if (isPlaying) {
            isPlaying = false;
            if (binding != null) {
                binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pauses first so the flag and the icon reset, then stops and releases the player whenever
        // one exists.
        if (isPlaying) {
            isPlaying = false;
            binding.playPauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
            mediaPlayer.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the player ends the position-update loop and makes the seek listener ignore
            // drags.
            mediaPlayer = null;
        }

        MyApplication.getInstance().set("fragmentPodcast", null);

    }

    /**
     * Gallery callbacks that a podcast does not use have empty bodies.
     */
    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Rewards reported by the comments flow are shown by the main activity.
        if (getActivity() != null) ((MainActivity) getActivity()).showReward(userInfo);
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onLikeSent(String likesCount, String liked, int position) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String morePages) {

    }

    @Override
    public void onLikeAction(String likeId, String mediaId, int position) {

    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onItemShare(String id, String url) {

    }

    @Override
    public void onCommentSent(String commentsCount, String itemId, int position) {

    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onEmptyCommentSend() {
        // Shows an error banner in rlNotification when an empty comment is sent.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value"), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onCommentPostFailed(String term) {
        // term is treated as a term key and resolved through AppUtil.getTerm.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onScrollChanged() {
        // True only when the scroll view sits at its very bottom: a child bottom of 2400 equals a
        // height of 1600 plus a scrollY of 800. The next page of comments is then requested.
        if (binding.svRoot.getChildAt(0).getBottom() == (binding.svRoot.getHeight() + binding.svRoot.getScrollY())) {
            commentsFragment.fetchMoreComments();
        }
    }

    @Override
    public void onNextButtonClick(String id, int position, String value) {

    }

    @Override
    public void onLikeButtonClick(String likeId, String mediaId, String mediaType, int position) {

    }

    @Override
    public void onCommentButtonClick(String id, int position, String value, String mediaId) {

    }
}
