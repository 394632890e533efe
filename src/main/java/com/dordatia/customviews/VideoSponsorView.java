package com.dordatia.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Util;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.sponsors.SponsorAdvertisingFullScreenDialog;

/**
 * Plays a sponsor's or a campaign's video, muted and across the screen width, through the
 * application's media cache. A tap opens the sponsor's target; the player is released when the
 * view leaves the window.
 */
public class VideoSponsorView extends FrameLayout {

    private static final String HIT_TYPE_CLICK = "4";

    private final StyledPlayerView playerView;
    private ExoPlayer player;
    private String url;
    private boolean repeat;

    public VideoSponsorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The home banner row: a 16:9 video that plays while at least half of it is on screen as the
     * list scrolls. A tap records the click and opens the sponsor.
     */
    public void loadVideo(Context context, Banner banner, RecyclerView recyclerView, int screenWidth, FragmentManager fragmentManager) {
        play(screenWidth, screenWidth * 9 / 16, banner.getBannerUrl() + "?=" + banner.getBannerTs(), true);
        setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Util.collectSponsorStats(context, Integer.toString(banner.getId()), banner.getBannerPosition(), HIT_TYPE_CLICK);
            AppUtil.handleSponsorShow(context, banner, fragmentManager, null);
        });
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (player != null) {
                        Rect visible = new Rect();
                        player.setPlayWhenReady(getGlobalVisibleRect(visible) && visible.height() * 2 >= getHeight());
                    }
                }
            });
        }
    }

    /**
     * The full-screen campaign: the last banner's video in the position's box ratio (16:9
     * without one), repeated when the replay mode is "1". A tap records the click, opens the
     * campaign and closes the host dialog.
     */
    public void loadVideo(Context context, CampaignPosition campaignPosition, int screenWidth, FragmentManager fragmentManager, SponsorAdvertisingFullScreenDialog host) {
        AdvertisingBanner banner = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1);
        int height = campaignPosition.getBoxRatio() > 0 ? (int) (screenWidth / campaignPosition.getBoxRatio()) : screenWidth * 9 / 16;
        play(screenWidth, height, banner.getUrlSource() + "?=" + banner.getSourceTs(), campaignPosition.getReplayMode().equals("1"));
        setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Util.collectSponsorStats(context, banner.getBannerId(), campaignPosition.getPositionId(), HIT_TYPE_CLICK);
            AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, null);
            host.dismissAllowingStateLoss();
        });
    }

    /**
     * Starts the video again from its beginning, as when its row is bound anew (the player was
     * released if the row left the window).
     */
    public void refresh() {
        if (player != null) {
            player.seekTo(0);
            player.play();
        } else if (url != null) {
            start();
        }
    }

    private void play(int width, int height, String url, boolean repeat) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        this.url = url;
        this.repeat = repeat;
        releasePlayer();
        start();
    }

    private void start() {
        player = new ExoPlayer.Builder(getContext()).build();
        player.setVolume(0f);
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setMediaSource(new ProgressiveMediaSource.Factory(MyApplication.getInstance().getCacheDataSource())
                .createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        playerView.setPlayer(player);
        player.prepare();
        player.play();
    }

    private void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
