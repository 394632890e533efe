/*
 * Plays one full-screen video story for a HomeNews item passed as JSON in the fragment arguments,
 * with a draggable comments sheet, an emoji picker and like and view counters laid over it.
 * onCreateView wires the views, then sends the first comment-page request and the read request
 * through the fragment-scoped MainActivityViewModel. Results come back through the interface
 * callbacks below, which update homeNews and the comments list and then build or refresh the
 * adapter. Comment paging uses the datetime of the last loaded comment as its cursor, and the list
 * ends with a NEXT placeholder row while more pages exist. The player is built in onResume and
 * released in onPause, with its position kept in fields between the two, and a thumbnail covers
 * the view until playback is ready.
 */
package com.dordatia.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.postcomments.NewsId;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.comments.CommentsAdapter;
import com.dordatia.adapters.comments.EmoticonsAdapter;
import com.dordatia.databinding.FragmentVideoStoriesBinding;
import com.dordatia.databinding.UserInteractionVideoStoriesBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.CacheDataSourceFactory;
import com.dordatia.settings.GalleryAndNewsUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoStoriesFragment extends Fragment implements GalleryActionsInterface, DownloadUserImageCommentsInterface, OnPostComment,
        NewsActionsInterface {
    /**
     * These three fields are written by releasePlayer and read back by initializePlayer, so a
     * pause and resume continues from the same window and position with the same play or pause
     * intent.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private ExoPlayer simpleExoPlayer;
    private CacheDataSourceFactory cacheDataSource;
    private FragmentVideoStoriesBinding binding;
    private UserInteractionVideoStoriesBinding interactionBinding;
    private Context context;
    private View view;
    private CommentsAdapter commentsAdapter;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Supplied by the host through setViewPager2; the bottom-sheet callback uses it without a null
     * check, so it must be set before the sheet can change state.
     */
    private ViewPager2 viewPager2;
    private HomeNews homeNews;
    private float oldOffset = 0;
    private String pictureId = "";
    private String newsId = "";
    private String commentDateTime = "";
    /**
     * Index handed to CommentsAdapter.updateComments as the place where newly loaded rows start,
     * and also passed to the like handler.
     */
    private int adapterPosition = 0;
    /**
     * Number of comments in the latest page, handed to the adapter together with adapterPosition.
     */
    private int commentCount = 0;
    /**
     * Request map shared between the first comment download, later page requests and comment
     * posting; posting replaces it with a map whose action is 1.
     */
    private HashMap<String, String> dataForNewsComments;
    private DownloadUserImageCommentsInterface downloadUserImageComments;
    private ArrayList<Comment> commentsList;
    /**
     * Holds the server's more-pages flag as a string; fetchMoreComments parses it and asks for a
     * page only when the value is above zero, so the initial "0" blocks paging until a download
     * sets it.
     */
    private String morePages = "0";
    private OnPostComment onPostComment;
    /**
     * Guard that stops the scroll listener from sending a second page request while one is still
     * pending; cleared in onMoreCommentsDownloadComplete.
     */
    private boolean loadingComments = false;
    private MainActivityViewModel networkViewModel;

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoStoriesBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        interactionBinding = binding.userInteraction;
        context = view.getContext();
        Bundle args = getArguments();
        // The story arrives as JSON under the "object" key; every later step reads homeNews
        // unconditionally, so the fragment needs these arguments to work.
        if (args != null) {
            String json = args.getString("object");
            homeNews = new Gson().fromJson(json, HomeNews.class);
        }
        binding.thumbnail.setVisibility(View.VISIBLE);
        // The picture change time is added both to the URL and as the Glide signature, so a
        // changed picture gets a new cache key instead of reusing the cached one. The thumbnail
        // stays visible until the player reports STATE_READY.
        Glide.with(context).load(homeNews.getHomePictures().getPictures().get(0).getPicURL() + "?=" + homeNews.getHomePictures()
                .getPictures().get(0).getPicChangeTime()).signature(new ObjectKey(homeNews.getHomePictures().getPictures().get(0).getPicChangeTime())).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().priority(Priority.IMMEDIATE).into(binding.thumbnail);

        // The report dialog is attached to the video surface only while the activity is alive and
        // the player view has a surface.
        if (getActivity() != null && !getActivity().isFinishing() && binding.playerView.getVideoSurfaceView() != null) {
            //report module
            AppUtil.openReportDialog(binding.playerView.getVideoSurfaceView(), getParentFragmentManager(), AppConstants.stNews,
                    homeNews.getNewsID(), "", "");
        }
        binding.etUserPictureComment.setHint(AppUtil.getTerm("comment_placeholder"));
        binding.btnPostComment.setText(AppUtil.getTerm("comment_send"));
        binding.tvCommentsTitle.setText(AppUtil.getTerm("comment_header"));
        addEmoticons();
        Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).transition(DrawableTransitionOptions
                .withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).override(150, 150).into(binding.ivUserAvatar);
        // Reaching the bottom of the comment list (no further downward scroll possible) once
        // scrolling has stopped triggers the next-page load.
        binding.rvUserImageComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fetchMoreComments();
                }
            }
        });
        // Stories of type "7" get no comments sheet; initializePlayer gives the same type player
        // controls instead.
        if (!homeNews.getNewsType().equals("7")) {
            prepareSheet();
        } else {
            binding.bottomSheet.setVisibility(View.GONE);
        }
        // The view model must exist before prepareDataForNetworkCall and prepareTexts, which both
        // send requests through it; the callback fields and commentsList are also set before the
        // first request goes out.
        networkViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        downloadUserImageComments = this;
        onPostComment = this;
        commentsList = new ArrayList<>();
        clickListener();
        prepareDataForNetworkCall();
        prepareTexts(false);
        return view;
    }

    /**
     * Fills a horizontal strip with one string per code point from U+1F601 to U+1F64F, 79 entries;
     * Character.toChars makes each one a surrogate pair. The adapter gets the comment field so a
     * tapped emoji can go into it.
     */
    private void addEmoticons() {
        List<String> emoticons = new ArrayList<>();
        for (int i = 0x1F601; i <= 0x1F64F; i++) {
            emoticons.add(new String(Character.toChars(i)));
        }
        EmoticonsAdapter adapter = new EmoticonsAdapter(emoticons, context, binding.etUserPictureComment);
        binding.rvEmoticons.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvEmoticons.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createRecyclerViewHeight();
            }
        }, 100);
    }

    private void createRecyclerViewHeight() {
        int bottomHeightView = binding.bottomView.getMeasuredHeight();
        int bottomSheetHeight = binding.visibleBottomSheet.getMeasuredHeight();

        int navigationBarHeight = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

    }

    public int dpToPx(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                context.getResources().getDimension(R.dimen._350dp), context.getResources().getDisplayMetrics());
    }

    /**
     * With updateLikesOnly false this fills the date, title and comment count and reports the
     * story as read; with true it only redraws the reaction row from homeNews, which the like
     * callbacks use after changing the like state.
     */
    private void prepareTexts(boolean updateLikesOnly) {
        if (!updateLikesOnly) {
            // Joins the stored date and time and converts that UTC value into a local date-only
            // string.
            String formattedDate = DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", homeNews.getNewsDate() + " " + homeNews.getNewsTime());
            binding.tvDate.setText(formattedDate);
            if (homeNews.getNewsTitle().equals("")) {
                binding.tvTitle.setVisibility(View.GONE);
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
                GalleryAndNewsUtil.colorHashTags(homeNews.getNewsTitle(), binding.tvTitle, context);
            }
            interactionBinding.tvCommentsCount.setText(Util.formatCounts(homeNews.getNewsComments()));
            //read news
            if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
                HashMap<String, String> data = new HashMap<>();
                data.put("key", "YOUR_API_KEY");
                data.put("app_id", "7");
                data.put("user_id", Settings.getUserId(context));
                data.put("news_id", homeNews.getNewsID());
                data.put("action", "3");
                networkViewModel.readNews(data, this, context);
            }
        }
        // Syncs homeNews's liked state before the counters are drawn, so the reaction row shows
        // the current user's like.
        UserInteraction.setNewsUserLiked(homeNews);
        UserInteraction.previewReactionsWithoutDateVideoStories(homeNews.getNewsLikes(),
                homeNews.getUserLiked(), homeNews.getNewsComments(), homeNews.getNewsViews(), homeNews.getNewsDate(), context
                , interactionBinding);
        //likes
        String newsID = homeNews.getNewsID();
        String userLiked = homeNews.getUserLiked();
        // The host context is cast to MainActivity to reach its flying-coin view, so this fragment
        // must be hosted by MainActivity.
        UserInteraction.reactionsFunctionalitySVWithoutDateVideoStories(newsID, userLiked, context, interactionBinding,
                null, null, this, null, adapterPosition, ((MainActivity) context).getFlyingCoin(), homeNews.getNewsLikes());
    }

    /**
     * Builds the shared comment request map and sends the first page request; without a news id no
     * comments are requested and the adapter is never created here.
     */
    private void prepareDataForNetworkCall() {
        newsId = homeNews.getNewsID();
        if (newsId != null && !newsId.equals("")) {
            dataForNewsComments = new HashMap<>();
            dataForNewsComments.put("key", "YOUR_API_KEY");
            dataForNewsComments.put("app_id", "7");
            dataForNewsComments.put("user_id", Settings.getUserId(context));
            dataForNewsComments.put("news_id", newsId);
            dataForNewsComments.put("action", "4");
            downloadComments(dataForNewsComments, commentDateTime);
        }
    }

    /**
     * The datetime value is the paging cursor: the first request passes commentDateTime, later
     * ones the datetime of the last loaded comment.
     */
    private void downloadComments(HashMap<String, String> dataForNewsComments, String datetime) {
        dataForNewsComments.put("datetime", datetime);
        if (dataForNewsComments != null) {
            networkViewModel.downloadGalleryNewsComments(dataForNewsComments, downloadUserImageComments, datetime,
                    context);
        }
    }

    /**
     * Called after the first page arrives: takes the list stored under "commentsList" in the
     * application-wide store, copies it with a trailing NEXT row when morePages is "1", then
     * builds the adapter or refreshes the existing one.
     */
    private void getComments(String morePages) {
        commentsList = (ArrayList<Comment>) MyApplication.getInstance().get("commentsList");
        if (commentsList != null && commentsList.size() > 0) {
            addComments(commentsList, morePages);
        }
        if (getActivity() != null) {
            createAdapter(commentsList, commentCount, morePages);
        }
    }

    /**
     * The first call builds the adapter around the given list, so the adapter and this fragment
     * keep working on the same list; later calls only tell the adapter to refresh from
     * adapterPosition with size new rows.
     */
    private void createAdapter(ArrayList<Comment> comments, int size, String morePages) {
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(comments, context, downloadUserImageComments, getParentFragmentManager());
            binding.rvUserImageComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL
                    , false));
            binding.rvUserImageComments.setItemAnimator(new DefaultItemAnimator());
            binding.rvUserImageComments.setAdapter(commentsAdapter);
            // While a finger is down on the comment list, the parent is told not to intercept
            // touches, so vertical scrolling reaches the list instead of the pager; lifting the
            // finger hands control back.
            binding.rvUserImageComments.setOnTouchListener((v, event) -> {
                //scrolling conflict. Disables scrolling by viewpager
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // The event is passed to the list by hand and the listener returns true, because
                // returning true consumes the event and the list would otherwise not scroll.
                v.onTouchEvent(event);
                return true;
            });
        } else {
            commentsAdapter.updateComments(adapterPosition, size, morePages);
        }
    }

    private int getNavigationBarHeight(Context context, int orientation) {
        int result = 0;

        Resources resources = context.getResources();
        String resourceName = orientation == Configuration.ORIENTATION_PORTRAIT
                ? "navigation_bar_height"
                : "navigation_bar_height_landscape";
        int resourceId = 0;
        resourceId = resources.getIdentifier(resourceName, "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Copies the downloaded comments into a new list held in the field, so later adds and removes
     * don't change the stored source list, and appends the NEXT placeholder row when more pages
     * exist.
     */
    private void addComments(ArrayList<Comment> commentsList, String morePages) {
        this.commentsList = new ArrayList<>();
        this.commentsList.addAll(commentsList);
        if (morePages.equals("1")) {
            Comment comment = new Comment();
            comment.setView_type(Comment.VIEW_TYPE.NEXT);
            this.commentsList.add(comment);
        }
    }

    /**
     * Appends the placeholder row shown while the next page loads; onMoreCommentsDownloadComplete
     * removes it again.
     */
    private void addLoadingView() {
        Comment comment = new Comment();
        comment.setView_type(Comment.VIEW_TYPE.NEXT);
        commentsList.add(comment);
    }

    /**
     * Posting needs a logged-in user and a non-empty comment; only an exactly empty string is
     * rejected, and the keyboard is hidden after any non-empty attempt, even when there is no news
     * id to post to.
     */
    private void clickListener() {
        binding.btnPostComment.setOnClickListener(v -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (!binding.etUserPictureComment.getText().toString().equals("")) {

                    if (newsId != null && !newsId.equals("")) {
                        // A new map replaces the shared one with action 1 and the comment text;
                        // onMoreCommentsDownload therefore sets the action back before it reuses
                        // the map.
                        dataForNewsComments = new HashMap<>();
                        dataForNewsComments.put("key", "YOUR_API_KEY");
                        dataForNewsComments.put("app_id", "7");
                        dataForNewsComments.put("user_id", Settings.getUserId(context));
                        dataForNewsComments.put("news_id", newsId);
                        dataForNewsComments.put("action", "1");
                        //send comment
                        dataForNewsComments.put("comment", binding.etUserPictureComment.getText().toString());
                        networkViewModel.postComment(dataForNewsComments, onPostComment, context);
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.btnPostComment.getWindowToken(), 0);
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value")
                            , binding.rlNotification, 2000, 500);
                }
            }
        });
    }

    /**
     * The sheet can't be hidden, so its slide offset stays between 0 (collapsed) and 1 (expanded),
     * which the arrow rotation and color blending rely on.
     */
    private void prepareSheet() {
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    // Pager swiping is turned off as soon as a drag starts, so the drag isn't
                    // taken as a page change; it is turned back on only when the sheet settles
                    // collapsed.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        viewPager2.setUserInputEnabled(false);
                        break;
                    // Opening the sheet pauses playback, locks the pager and moves the title from
                    // above the sheet into the description under it.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (simpleExoPlayer != null) {
                            simpleExoPlayer.setPlayWhenReady(false);
                            int playbackState = simpleExoPlayer.getPlaybackState();
                        }
                        viewPager2.setUserInputEnabled(false);
                        binding.scrollForCommentsTxt.setText(AppUtil.getTerm(AppConstants.video_scroll_for_back));
                        binding.tvTitle.setVisibility(View.GONE);
                        GalleryAndNewsUtil.colorHashTags(homeNews.getNewsTitle(), binding.tvDescriptionBottom, context);
                        binding.tvDescriptionBottom.setVisibility(View.VISIBLE);
                        break;
                    // Collapsing reverses the expanded state: playback resumes, paging is allowed
                    // again and the title returns to its place above the sheet.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (simpleExoPlayer != null) {
                            simpleExoPlayer.setPlayWhenReady(true);
                            int playbackState = simpleExoPlayer.getPlaybackState();
                        }
                        viewPager2.setUserInputEnabled(true);
                        binding.scrollForCommentsTxt.setText(AppUtil.getTerm("video_scroll_for_comments"));
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.tvDescriptionBottom.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The arrow turns in step with the drag: an offset of 0.5 gives 90 degrees and a
                // fully open sheet 180.
                binding.arrow.setRotation(slideOffset * 180);
                transitionBottomSheetBackgroundColor(slideOffset);
            }
        });
        // A tap toggles the sheet: any state other than expanded opens it, and expanded closes it.
        binding.bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Blends the sheet background from translucent black to a light color, and the arrow and hint
     * text from white to dark gray, in proportion to the slide offset.
     */
    private void transitionBottomSheetBackgroundColor(float slideOffset) {
        int colorFrom = Color.parseColor("#73000000");
        int colorTo = Color.parseColor("#E7F0F8");
        binding.bottomSheet.setBackgroundColor(interpolateColor(slideOffset, colorFrom, colorTo));
        int colorFromCircle = Color.parseColor("#ffffff");
        int colorToCircle = Color.parseColor("#3D3D3D");
        binding.arrow.setColorFilter(interpolateColor(slideOffset, colorFromCircle, colorToCircle));
        binding.scrollForCommentsTxt.setTextColor(interpolateColor(slideOffset, colorFromCircle, colorToCircle));
        binding.visibleBottomSheet.setBackgroundResource(0);
    }

    /**
     * onPause always releases and nulls the player, so the null check makes this rebuild it on
     * each resume whatever the SDK level.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((com.google.android.exoplayer2.util.Util.SDK_INT < 24 || simpleExoPlayer == null)) {
            initializePlayer();
            binding.scrollForCommentsTxt.setText(AppUtil.getTerm("video_scroll_for_comments"));
        }
    }

    /**
     * Releasing on every pause frees the decoder when the page is off screen; the thumbnail is
     * shown again so the next start doesn't show an empty surface before the first frame.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        if (binding != null) {
            binding.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view is detached first, then play intent, position and window are saved before release,
     * since none can be read after release; nulling the field lets onResume build a new player.
     */
    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            binding.playerView.setPlayer(null);
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            playbackPosition = simpleExoPlayer.getCurrentPosition();
            currentWindow = simpleExoPlayer.getCurrentWindowIndex();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    /**
     * Builds a player for the story's video URL on the application-wide cache data source,
     * restores the saved state and loops playback.
     */
    private void initializePlayer() {
        simpleExoPlayer = new ExoPlayer.Builder(context).build();
        binding.playerView.setPlayer(simpleExoPlayer);
        // Type "7" gets player controls and the fit resize mode; other types hide controls and use
        // the zoom mode to fill the page.
        if (homeNews.getNewsType().equals("7")) {
            binding.playerView.setUseController(true);
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else {
            binding.playerView.setUseController(false);
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }
        cacheDataSource = MyApplication.getInstance().getCacheDataSource();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(homeNews.getNewsYoutubeURL()));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSource)
                .createMediaSource(mediaItem);
        simpleExoPlayer.setMediaSource(videoSource);
        // Restores the play intent saved by releasePlayer; the field starts as true, so the first
        // start plays at once.
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        //set repeat mode
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // The seek is set before prepare so loading starts at the saved position instead of the
        // beginning.
        simpleExoPlayer.seekTo(currentWindow, playbackPosition);
        simpleExoPlayer.prepare();

        // The thumbnail is hidden at the first ready state, when the player can show a frame.
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(@Player.State int state) {
                if (state == Player.STATE_READY) {
                    binding.thumbnail.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Blends each ARGB channel on its own: from + offset × (to − from), truncated. For the sheet
     * background at offset 0.5, alpha 0x73 to 0xFF gives 115 + 70 = 185, and red 0 to 0xE7 gives 0
     * + 115 = 115.
     */
    private int interpolateColor(float slideOffset, int colorFrom, int colorTo) {
        // Masking with 0xff after each shift keeps the channel in 0–255 even though the arithmetic
        // shift copies the sign bit of colors with a high alpha.
        int aFrom = (colorFrom >> 24) & 0xff;
        int rFrom = (colorFrom >> 16) & 0xff;
        int gFrom = (colorFrom >> 8) & 0xff;
        int bFrom = colorFrom & 0xff;
        int aTo = (colorTo >> 24) & 0xff;
        int rTo = (colorTo >> 16) & 0xff;
        int gTo = (colorTo >> 8) & 0xff;
        int bTo = colorTo & 0xff;
        int ca = aFrom + (int) (slideOffset * (aTo - aFrom));
        int cr = rFrom + (int) (slideOffset * (rTo - rFrom));
        int cg = gFrom + (int) (slideOffset * (gTo - gFrom));
        int cb = bFrom + (int) (slideOffset * (bTo - bFrom));
        // The channels are packed back as alpha, red, green, blue from high byte to low, the
        // layout that setBackgroundColor and setColorFilter expect.
        return (ca << 24) | (cr << 16) | (cg << 8) | cb;
    }

    @Override
    public void getMoreNews(int currentSize, String lastDateTime, String lastNewsId) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> newsList, String morePages) {

    }

    @Override
    public void onPost(String id) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<com.qualania.network.onrequest.usergallerypictures.Picture> moreImages,
            String nextPage) {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture,
            UserInfo userInfo) {

    }

    @Override
    public void onItemShare(String id, String url) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    /**
     * Stores the new like id in the shared "newsIds" list and in homeNews along with the count,
     * then redraws only the reaction row.
     */
    @Override
    public void onLikeSent(String likesCount, String likeId, int position) {
        UserInteraction.setNewsLikeIds((ArrayList) MyApplication.getInstance().get("newsIds"), likeId,
                homeNews.getNewsID());
        homeNews.setUserLiked(likeId);
        homeNews.setNewsLikes(likesCount);
        prepareTexts(true);
    }

    /**
     * Redraws the reaction row from the unchanged homeNews values, so the shown like state matches
     * the stored one again.
     */
    @Override
    public void onLikeFailure() {
        prepareTexts(true);
    }

    @Override
    public void onNewsRead(String newsId, int position) {

    }

    /**
     * The server's view count is shown and also stored in homeNews, so later redraws of the
     * reaction row keep it.
     */
    @Override
    public void onNewsReadSuccess(String numberOfViews, String newsId, int position) {
        interactionBinding.tvNewsViews.setText(numberOfViews);
        homeNews.setNewsViews(numberOfViews);
    }

    /**
     * First-page callback: saves the more-pages flag for fetchMoreComments and builds the list
     * from the stored download.
     */
    @Override
    public void onDownloadComplete(String nextPageAvailable) {
        morePages = nextPageAvailable;
        getComments(nextPageAvailable);
    }

    @Override
    public void onDeleteButtonClick(String commentId, String newsId, int adapterPosition) {

    }

    @Override
    public void onNextButtonClick(String newsId, int position) {

    }

    @Override
    public void onNextButtonClick(String id, int position, String value) {

    }

    /**
     * The given datetime is the cursor for the next page and the position is where its rows will
     * begin in the adapter.
     */
    @Override
    public void onMoreCommentsDownload(String datetime, int adapterPosition) {
        this.adapterPosition = adapterPosition;
        if (newsId != null && !newsId.equals("")) {
            // The action is set back because posting a comment replaces the shared map with one
            // carrying action 1.
            dataForNewsComments.put("action", "4");
            downloadComments(dataForNewsComments, datetime);
        }
    }

    /**
     * Swaps the trailing placeholder for the new page. For example, 20 comments plus the
     * placeholder and 10 new ones with flag "1": removing gives 20, adding gives 30, a new
     * placeholder gives 31, and the adapter refreshes from position 20 with 10 rows. An empty page
     * leaves the list and its placeholder unchanged but still clears loadingComments.
     */
    @Override
    public void onMoreCommentsDownloadComplete(String nextCommentsAvailable, ArrayList<Comment> moreComments) {
        morePages = nextCommentsAvailable;
        commentCount = moreComments.size();
        loadingComments = false;
        if (moreComments.size() > 0) {
            // The last row is taken to be the placeholder added in fetchMoreComments, which is why
            // it is removed before the new comments are appended.
            commentsList.remove(commentsList.size() - 1);
            commentsList.addAll(moreComments);
            if (nextCommentsAvailable.equals("1")) {//add next button
                Comment comment = new Comment();
                comment.setView_type(Comment.VIEW_TYPE.NEXT);
                commentsList.add(comment);
            }
            if (getActivity() != null) {
                createAdapter(commentsList, commentCount, nextCommentsAvailable);
            }
        }
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onCommentButtonClick(String id, int position, String value, String mediaId) {

    }

    @Override
    public void onLikeButtonClick(String likeId, String mediaId, String mediaType, int position) {

    }

    /**
     * The new comment goes to the top of the list; when no page was ever loaded the adapter is
     * built first, starting from zero new rows.
     */
    @Override
    public void onSuccess(Comment comment, NewsId newsId, String commentsCount) {
        binding.etUserPictureComment.setText("");
        commentsList.add(0, comment);
        if (commentsAdapter == null && getActivity() != null) {
            createAdapter(commentsList, 0, null);
        }
        commentsAdapter.updateComment(commentsList);
        // The third argument is the story's new comments count.
        homeNews.setNewsComments(commentsCount);
        interactionBinding.tvCommentsCount.setText(Util.formatCounts(commentsCount));
    }

    /**
     * A reward returned with the posted comment is shown by the hosting MainActivity, and only
     * while the fragment is attached.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showDailyReward(userInfo);
            }
        }
    }

    @Override
    public void onCommentPostFailed(String errorMessage) {
        binding.etUserPictureComment.setText(binding.etUserPictureComment.getText().toString());
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errorMessage)
                , binding.rlNotification, 2000, 500);
    }

    /**
     * Sends a like or reaction change with the story's type and the chosen like id;
     * ViewModelProvider with this fragment as owner returns the same scoped view model as
     * networkViewModel, and the reply comes back in onLikeSent or onLikeFailure.
     */
    @Override
    public void onLikeAction(String likeId, String mediaId, int position) {
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "7");
        data.put("user_id", Settings.getUserId(context));
        data.put("news_id", mediaId);
        data.put("action", "0");
        data.put("news_type", homeNews.getNewsType());
        data.put("like_id", likeId);
        new ViewModelProvider(this).get(MainActivityViewModel.class).likeAction(data, this, null, position);
    }

    @Override
    public void onEmptyCommentSend() {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value")
                , binding.rlNotification, 2000, 500);
    }

    @Override
    public void onCommentSent(String commentsCount, String itemId, int position) {

    }

    /**
     * Loads the next comment page when no request is pending and the more-pages flag parses above
     * zero; a non-numeric flag would throw from parseInt here.
     */
    public void fetchMoreComments() {
        if (!loadingComments && !morePages.equals("")) {
            if (Integer.parseInt(morePages) > 0) {
                loadingComments = true;
                // A placeholder is appended only if the list doesn't already end with one, so a
                // list that came with a NEXT row from the server is not given a second one.
                if (!commentsList.get(commentsList.size() - 1).getView_type().equals(Comment.VIEW_TYPE.NEXT)) {
                    adapterPosition = commentsList.size();
                    addLoadingView();
                    if (getActivity() != null) {
                        createAdapter(commentsList, commentCount, morePages);
                    }
                }
                // The placeholder's index becomes the start position for the next page's rows, and
                // the list scrolls to it so the loading row is visible.
                adapterPosition = commentsList.size() - 1;
                binding.rvUserImageComments.smoothScrollToPosition(commentsList.size() - 1);
                // The cursor is the datetime of the last real comment, just before the
                // placeholder; this needs at least one loaded comment. For example, with 20
                // comments and the placeholder at index 20, the cursor comes from index 19.
                onMoreCommentsDownload(commentsList.get(commentsList.size() - 2).getDatetime(), commentsList.size() - 1);
            }
        }
    }

    @Override
    public void onResumeVideo() {

    }
}
