/*
 * Shows one news item in a full-screen dialog: picture, title, date, description or web body,
 * reactions, and a child comments list with an emoticon bar and comment box. The fragment passes
 * itself as the action callback to the comments child, the view model and the reaction helper, so
 * their results arrive through the interface methods here. Those methods update the dialog and
 * then forward to the callback given to the constructor. It also reports a view statistic on
 * resume, and media watch time on stop or destroy.
 */
package com.dordatia.fragments.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.VideoActivity;
import com.dordatia.activities.YoutubeActivity;
import com.dordatia.adapters.comments.EmoticonsAdapter;
import com.dordatia.databinding.FragmentNewsDetailsDialogBinding;
import com.dordatia.databinding.UserInteractionNewsLayoutBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.comments.CommentsFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.text.StringEscapeUtils;

public class NewsDetailsDialogFragment extends DialogFragment implements NewsActionsInterface {

    private Context context;
    /**
     * Set to this fragment in onCreateView and handed out, so callbacks come back to this dialog.
     */
    private NewsActionsInterface newsActionsInterface;
    private HomeNews news;
    private int adapterPosition, newsLikes = 0;
    private String liked;
    private FragmentNewsDetailsDialogBinding binding;
    private UserInteractionNewsLayoutBinding interactionBinding;
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();
    /**
     * Outer receiver that likes, shares, reads and comment counts are forwarded to; only the
     * one-argument constructor sets it.
     */
    private NewsActionsInterface newsInterface;
    /**
     * Read from the arguments; true makes onViewCreated scroll to the comments one second after
     * creation.
     */
    private boolean showComments;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * startTime is set on each resume and reset to 0 once media time is reported, so onStop
     * followed by onDestroy reports only once.
     */
    private long startTime=0,endTime=0;
    /**
     * Cleared by the callback constructor and checked in onAttach.
     */
    private boolean close =true;

    public NewsDetailsDialogFragment() {
    }

    /**
     * Only instances built through this constructor stay open after attach, because it alone
     * clears close.
     */
    public NewsDetailsDialogFragment(NewsActionsInterface newsInterface) {
        close = false;
        this.newsInterface = newsInterface;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Instances created without a callback (e.g. on recreation) are closed right away
        if(close)
        {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsDetailsDialogBinding.inflate(inflater, container, false);
        interactionBinding = binding.userInteraction;
        View view = binding.getRoot();
        context = getContext();
        // Kept as a field so the lambdas and helpers below get the dialog typed as
        // NewsActionsInterface.
        newsActionsInterface = this;
        // Scoped to this fragment, so the view model lives only as long as the dialog.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        if (getArguments() != null) {
            // The item arrives as JSON under homeNews and is rebuilt with Gson; later like edits
            // change only this local copy.
            news = new Gson().fromJson(getArguments().getString("homeNews"), HomeNews.class);
            showComments = getArguments().getBoolean("showComments");
            adapterPosition = getArguments().getInt("adapterPosition");
            // The read is sent only for a configured, logged-in user; its result returns through
            // onNewsReadSuccess.
            if(AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup())
            {
                onNewsRead(news.getNewsID(), adapterPosition);
            }
        }

        if (news != null)
            displayData(news, false);

        // The child gets this dialog as its action callback; the comment callbacks further down
        // handle what it reports.
        CommentsFragment commentsFragment = CommentsFragment.newInstance(null, newsActionsInterface);
        Bundle bundle = new Bundle();
        bundle.putString("newsId", news.getNewsID());
        // The comment list is keyed by this news id, and dateTime starts empty.
        bundle.putString("dateTime", "");
        commentsFragment.setArguments(bundle);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace rather than add keeps a single comments child inside flComments.
        fragmentTransaction.replace(R.id.flComments, commentsFragment);
        fragmentTransaction.commit();

        countUserViews();
        updateUserInfo();
        addEmoticons();

        // Load more comments once the scroll view reaches its bottom
        binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View child = binding.svRoot.getChildAt(0);
            // Fires when the child's bottom edge equals the visible height plus the scroll offset,
            // e.g. child bottom 2400, height 1600, scrollY 800; one pixel short does nothing.
            if(child.getBottom() == binding.svRoot.getHeight() + binding.svRoot.getScrollY())
                commentsFragment.fetchMoreComments();
        });

        binding.header.ivBack.setOnClickListener((View v) -> {
            Util.handleMultipleClicks(v);
            dismiss();

        });

        binding.header.vAvatar.setOnClickListener((View v) -> {
            Util.handleMultipleClicks(v);
            // The cast expects the host activity to be MainActivity.
            if(getActivity() != null)
                ((MainActivity)getActivity()).userProfileClick();

        });

        binding.userCommentLayout.btnPostComment.setOnClickListener((View v) -> {
            // The raw text goes to the comments child, which does the posting; the box is cleared
            // at once, whatever the outcome.
            commentsFragment.performClickPostComment(binding.userCommentLayout.etUserComment.getText().toString());
            binding.userCommentLayout.etUserComment.setText("");});

        binding.userCommentLayout.etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        binding.userCommentLayout.btnPostComment.setText(AppUtil.getTerm("comment_send"));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second chance to report media time; it does nothing if onStop already reported and
        // reset startTime.
        collectMediaDuration();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(news != null) {
            // Types 3, 5 and 7 send stats code 31 and every other type sends 21; the context check
            // skips reporting when detached.
            if (news.getNewsType().equals("3") || news.getNewsType().equals("5") || news.getNewsType().equals("7")) {
                if(context != null) {
                    Util.collectUserStats(context, "31");
                }
            } else {
                if(context != null) {
                    Util.collectUserStats(context, "21");
                }
            }
        }

        // Opens the timing window that collectMediaDuration closes.
        startTime=System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        collectMediaDuration();
    }

    private void collectMediaDuration() {
        // startTime 0 means no window is open, so nothing is sent.
        if(news != null && startTime != 0) {
            // Only types 1, 2, 4 and 6 report a duration; for other types startTime is left as it
            // is.
            if (news.getNewsType().equals("1") || news.getNewsType().equals("2") || news.getNewsType().equals("4") || news.getNewsType().equals("6")) {
                endTime= System.currentTimeMillis();
                long timeInMill = endTime - startTime;
                // toSeconds truncates: 4500 ms gives 4, which is sent, and 900 ms gives 0, which
                // is dropped.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMill);
                if(seconds != 0)
                    Util.collectMediaDurationStats(context, news.getNewsID(), "2", "0", String.valueOf(seconds));

                // Reset only for a qualifying type, so the next resume starts a fresh window.
                startTime = 0;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the dialog and its window exist.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void addEmoticons() {
        List<String> unicodeList = new ArrayList<>();
        // Adds one string per code point from 0x1F601 to 0x1F64F inclusive, 79 entries; each is
        // above 0xFFFF, so toChars returns a surrogate pair.
        for (int unicode=0x1F601;unicode<=0x1F64F;++unicode) {
            unicodeList.add(new String(Character.toChars(unicode)));
        }
        // The adapter receives the comment box along with the list of emoticon strings.
        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(unicodeList, context, binding.userCommentLayout.etUserComment);
        binding.userCommentLayout.rvEmoticons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.userCommentLayout.rvEmoticons.setAdapter(emoticonsAdapter);
    }

    private void updateUserInfo() {
        // Loads the user's avatar beside the comment box as a 150x150 circle without disk caching,
        // so a changed avatar is fetched again; the placeholder covers loading and errors.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(binding.userCommentLayout.ivUserAvatar);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The one-second delay lets layout finish, so flComments has its final top before the
        // scroll.
        if (showComments)
            new Handler().postDelayed(() -> binding.svRoot.smoothScrollTo(0, binding.flComments.getTop()), 1000);
    }

    /**
     * redraw false means first display, where video types auto-start. true means a redraw after
     * a like result, which also reattaches all listeners.
     */
    private void displayData(HomeNews news, Boolean redraw) {
        // Picture
        if (news.getHomePictures().getPictures().size() > 0) {
            // Only the first picture is shown. Its change time is both appended as a ts query and
            // used as the cache signature, so a picture replaced at the same URL gets a new cache
            // key and is fetched again.
            Glide.with(context)
                    .load(news.getHomePictures().getPictures().get(0).getPicURL() + "?ts=" + news.getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(news.getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivNews);
        } else
            Glide.with(context).load(R.drawable.news_placeholder).into(binding.ivNews);

        if(getActivity() != null && !getActivity().isFinishing()) {
            // Attaches the report action to the image for this news id; it is skipped while the
            // activity is finishing.
            AppUtil.openReportDialog(binding.ivNews, getParentFragmentManager(), AppConstants.stNews, news.getNewsID(), "", "");
        }


        //Comments count
        if (!news.getNewsComments().equals(""))
            interactionBinding.tvCommentsCount.setText(Util.formatCounts(news.getNewsComments()));

        // News date
        String time = DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", news.getNewsDate() + " " + news.getNewsTime());
        binding.userInteraction.tvDate.setText(time);

        // News title
        binding.tvTitle.setText(StringEscapeUtils.unescapeJava(news.getNewsTitle()));

        //Share button
        if(news.getNewsArticleURL().equals(""))
            binding.llShare.setVisibility(View.GONE);
        binding.llShare.setOnClickListener(v -> onItemShare(news.getNewsID(), news.getNewsArticleURL()));

        // News type
        if (news.getNewsType().equals("3")) { // Check if it is video news
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.tvNewsDescription.setVisibility(View.GONE);
            // Auto-start the video only on the first display, not on refreshes
                if(!redraw) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String videoID = news.getNewsYoutubeURL();
                            // Keeps the part after watch?v=; for example, a value ending in
                            // watch?v=abc gives abc, which is sent to YoutubeActivity as
                            // KEY_VIDEO_ID.
                            String[] videoArray = videoID.split("watch\\?v=");
                            String youtubeID = videoArray[1];

                            Intent intent = new Intent(context, YoutubeActivity.class);
                            intent.putExtra("KEY_VIDEO_ID", youtubeID);
                            intent.putExtra("mediaId",news.getNewsID());
                            context.startActivity(intent);
                        }
                    }, 800);
                }
            // Tapping the image repeats the same launch, on first display and on redraws alike.
            binding.ivNews.setOnClickListener((View v) -> {
                String videoID = news.getNewsYoutubeURL();
                String[] videoArray = videoID.split("watch\\?v=");
                String youtubeID = videoArray[1];

                Intent intent = new Intent(context, YoutubeActivity.class);
                intent.putExtra("KEY_VIDEO_ID", youtubeID);
                intent.putExtra("mediaId",news.getNewsID());
                context.startActivity(intent);
            });
        } else if (news.getNewsType().equals("7")) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.tvNewsDescription.setVisibility(View.GONE);
            // Type 7 passes the whole newsYoutubeURL value to VideoActivity instead of an
            // extracted id.
            if(!redraw) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Gson gson = new Gson();
                        ArrayList<HomeNews> allNews = new ArrayList<>();
                        allNews.add(news);
                        String json = gson.toJson(allNews);
                        Bundle bundle = new Bundle();
                        bundle.putString("object", json);

                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("KEY_VIDEO_ID", news.getNewsYoutubeURL());
                        intent.putExtra("mediaId",news.getNewsID());
                        context.startActivity(intent);
                    }
                }, 800);
            }

            // The image tap performs the same VideoActivity launch as the delayed start.
            binding.ivNews.setOnClickListener((View v) -> {
                Gson gson = new Gson();
                ArrayList<HomeNews> allNews = new ArrayList<>();
                allNews.add(news);
                String json = gson.toJson(allNews);
                Bundle bundle = new Bundle();
                bundle.putString("object", json);

                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("KEY_VIDEO_ID", news.getNewsYoutubeURL());
                intent.putExtra("mediaId",news.getNewsID());
                context.startActivity(intent);
            });
        } else if (news.getNewsType().equals("6")) {
            // Only type 6 shows a description, and only when it is non-empty.
            if (news.getNewsDescription().equals("")) {
                binding.tvNewsDescription.setVisibility(View.GONE);
            } else {
                binding.tvNewsDescription.setVisibility(View.VISIBLE);
                binding.tvNewsDescription.setText(StringEscapeUtils.unescapeJava(news.getNewsDescription()));
            }
        } else {
            // All remaining types hide the description.
            binding.tvNewsDescription.setVisibility(View.GONE);
        }

        // News Body URL
        if (!news.getNewsBodyURL().equals("")) {
            // New clients keep page loads inside the WebView and turn on JavaScript; an empty body
            // URL leaves the WebView untouched.
            binding.webViewNews.setWebChromeClient(new WebChromeClient());
            binding.webViewNews.setWebViewClient(new WebViewClient());
            binding.webViewNews.getSettings().setJavaScriptEnabled(true);
            binding.webViewNews.loadUrl(news.getNewsBodyURL());
            // getResources needs the fragment attached, hence the activity check.
            if(getActivity() != null)
                binding.webViewNews.setBackgroundColor(getResources().getColor(R.color.kali_white));
            binding.webViewNews.setVisibility(View.VISIBLE);
        }

        // Fills the likes, comments and views from the current copy of news, so the counts change
        // after onLikeSent updates it.
        UserInteraction.previewReactionsWithoutDate(news.getNewsLikes(), news.getUserLiked(), news.getNewsComments(), news.getNewsViews(),
                news.getNewsDate(), context, interactionBinding);

        // Wires the like controls with this dialog as the callback, along with the row position,
        // the scroll view and flyingCoin.
        UserInteraction.reactionsFunctionalitySVWithoutDate(news.getNewsID(), news.getUserLiked(), context, interactionBinding, binding.svRoot,
                null, null, newsActionsInterface, adapterPosition, binding.flyingCoin, news.getNewsLikes());

        // The comments counter scrolls down to the comments section on this screen.
        interactionBinding.llComments.setOnClickListener((View v) -> {
            Util.handleMultipleClicks(v);
            binding.svRoot.smoothScrollTo(0, binding.flComments.getTop());
        });
    }

    public static NewsDetailsDialogFragment newInstance(NewsActionsInterface newsActionsInterface) {

        // Starts empty; onCreateView reads homeNews, showComments and adapterPosition from these
        // arguments.
        Bundle args = new Bundle();

        // The callback constructor sets newsInterface and clears close.
        NewsDetailsDialogFragment fragment = new NewsDetailsDialogFragment(newsActionsInterface);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Likes here go through onLikeAction, so this callback does nothing.
     */
    @Override
    public void onLikeButtonClick(String newsId, String newsType, String likeValue, int adapterPosition) {

    }

    @Override
    public void onCommentButtonClick(String newsId, int position, String url, String nTitle) {
    }

    /**
     * Updates the local copy and redraws with redraw true, so no video auto-starts. It then
     * forwards to newsInterface, which must be set.
     */
    @Override
    public void onLikeSent(String newLikes, String userLike, int adapterPosition) {
        news.setUserLiked(userLike);
        news.setNewsLikes(newLikes);
        displayData(news, true);
        newsInterface.onLikeSent(newLikes, userLike, adapterPosition);
    }

    @Override
    public void onLikeFailure() {
        // Redraws from the unchanged copy, which puts the like controls back to the stored state.
        displayData(news, true);
    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onItemShare(String newsID, String newsArticleURL) {
        // Sharing is left entirely to the outer callback.
        newsInterface.onItemShare(newsID, newsArticleURL);

    }

    @Override
    public void onNewsReadSuccess(String result, String newsID, int adapterPosition) {
        // With no outer callback, the dialog closes instead of updating.
        if(newsInterface != null) {
            interactionBinding.tvNewsViews.setText(Util.formatCounts(result));
            // Forwards this dialog's own news id and position, not the arguments received.
            newsInterface.onNewsReadSuccess(result, news.getNewsID(), this.adapterPosition);
        } else
            dismiss();
    }

    private void countUserViews() {
    }

    @Override
    public void onNewsRead(String newsId, int adapterPosition) {
        // Read request with action 3, the stored user id and the news id; the view model is given
        // this dialog as its callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsId);
        params.put("action", "3");
        mainActivityViewModel.readNews(params, newsActionsInterface, context);
    }

    @Override
    public void getMoreNews(int currentSize, String lastDateTime, String lastNewsId) {
    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreNewsArray, String status) {

    }

    /**
     * The second argument forwarded is this dialog's news id, not the one received. A count of
     * "1" means the first comment, so the view scrolls down to the section.
     */
    @Override
    public void onCommentSent(String newCommentCount, String newsId, int adapterPosition) {
        interactionBinding.tvCommentsCount.setText(Util.formatCounts(newCommentCount));
        newsInterface.onCommentSent(newCommentCount, news.getNewsID(), this.adapterPosition);

        if (newCommentCount.equals("1")) {
            new Handler().postDelayed(() -> binding.svRoot.smoothScrollTo(0, binding.flComments.getTop()), 500);
        }
    }

    @Override
    public void onReceivedReward(UserInfo userData) {
        // The reward is shown by the host MainActivity; nothing happens while detached.
        if(getActivity() != null)
            ((MainActivity)getActivity()).showReward(userData);
        }

    @Override
    public void onEmptyCommentSend() {
        // Shows the term comment_empty_value as an error banner in rlNotification.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value"), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onCommentPostFailed(String code) {
        // The received code is itself looked up as the term key for the banner text.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(code), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onNextButtonClick(String newsId, int adapterPosition) {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onLikeAction(String likeId, String newsId, int adapterPosition) {
        // Same request as onNewsRead but with action 0, plus the news type and the like id.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put("news_id", newsId);
        params.put("action", "0");
        params.put("news_type", news.getNewsType());
        params.put("like_id", likeId);
        // ViewModelProvider returns the instance already held for this fragment, so this reassigns
        // the same view model.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // This dialog is passed as the callback, together with the row position.
        mainActivityViewModel.likeAction(params, null, newsActionsInterface, adapterPosition);
    }

    @Override
    public void onCoinAnimate() {
        // Starts the coin animation on flyingCoin with the int[] location kept in MyApplication
        // under Constants.avatarLocation and with vCommentPlaceholder.
        Util.startCoinPointAnimation(binding.flyingCoin, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), binding.vCommentPlaceholder);
    }

    @Override
    public void onDeleteButtonClick(String commentId, String newsId, int adapterPosition) {

    }
}
