/*
 * Shows a list of news or video news, picked by the "newsType" argument (1 for news, 2 for video),
 * from lists cached in MyApplication. prepareData runs inside onCreateView: it filters a copy of
 * the cached list, marks its first item and builds one NewsAdapter. The fragment is the adapter's
 * NewsActionsInterface and ReactionsInterface. User actions come back here, are turned into
 * request maps and passed to a fragment-scoped MainActivityViewModel together with this fragment.
 * Result callbacks such as moreNewsDownloaded, onLikeSent and onCommentSent then change newsList
 * in place and notify the adapter. Like ids are written to a list shared app-wide under the
 * "newsIds" key.
 */
package com.dordatia.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.news.HighLightedNewsAdapter;
import com.dordatia.adapters.news.NewsAdapter;
import com.dordatia.databinding.FragmentNewsBinding;
import com.dordatia.dialogs.MenuDialogFragment;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.interfaces.ReactionsInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.settings.UserInteraction;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsFragment extends DialogFragment implements NewsActionsInterface, ReactionsInterface {

    /**
     * Set in onCreateView before prepareData, which reads rvNews, noData and the header through
     * it.
     */
    private FragmentNewsBinding binding;
    private Context context;
    /**
     * Obtained with ViewModelProvider(this), so the instance is scoped to this fragment and not
     * shared with the host activity.
     */
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Request map for paging, rebuilt on every getMoreNews call that gets past the loading guard.
     */
    private HashMap<String, String> data;
    /**
     * Rows behind NewsAdapter; the positions passed to the like, read and comment callbacks are
     * used as indexes into it.
     */
    private ArrayList<HomeNews> newsList;
    /**
     * In news mode, holds the items moved out of newsList because their highlight is "1"; in video
     * mode it stays empty.
     */
    private ArrayList<HomeNews> highlightedNewsList;
    /**
     * Both point at this fragment once onCreateView runs; they must be set before prepareData
     * hands them to the adapter.
     */
    private NewsActionsInterface newsActionsInterface;
    private ReactionsInterface reactionsInterface;

    private NewsAdapter newsAdapter;
    private HighLightedNewsAdapter highLightedNewsAdapter;
    /**
     * Replaced in onCreateView by the app-wide list under "newsIds", so onLikeSent writes into
     * that shared instance.
     */
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();
    private int moreNewsCount;
    private String morePages = "";
    private HashMap<String, String> dataForLikeAction, dataForShareNews;

    // 1 for news, 2 for video news
    private int newsPreviewType = 0;
    /**
     * Paging guard. It becomes true on each request and goes back to false only when a non-empty
     * page arrives with pages other than "0". After the last page it stays true, so getMoreNews
     * does nothing from then on.
     */
    private boolean loadingNews = false;
    /**
     * Optional. It is handed to the adapter and preferred over MainActivity when showing the daily
     * reward.
     */
    private MenuDialogFragment menuDialogFragment;

    public NewsFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before onCreateView, because createAdapters passes the current value to the
     * adapter only once.
     */
    public void setMenuDialogFragment(MenuDialogFragment menuDialogFragment) {
        this.menuDialogFragment = menuDialogFragment;
    }

    /**
     * Order matters here: context, the view model and both interface fields must be set before
     * prepareData, since createAdapters passes them to the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();


        context = getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        newsActionsInterface = this;
        reactionsInterface = this;
        prepareData();

        // Reuses the list stored in MyApplication. If none is stored yet, a new list is stored, so
        // later fragments share the same instance.
        newsIdsArrayList = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        if (newsIdsArrayList == null) MyApplication.getInstance().set("newsIds", newsIdsArrayList = new ArrayList<>());


        binding.header.ivBack.setOnClickListener(v -> {
            dismiss();
        });

        // Casts the host to MainActivity, so this only works while the fragment sits in that
        // activity.
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        return view;
    }

    /**
     * Only video mode (newsType 2) gets the entry animation and a visible header. getDialog() is
     * null when the fragment is embedded in a container rather than shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (getArguments() != null && getArguments().getInt("newsType") == 2) {  // 2 means video news
            if (dialog != null) {
                dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
                binding.header.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * setStyle has to run before the dialog is created, and onCreate comes before that. News mode
     * keeps the default dialog style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getInt("newsType") == 2) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
        }
    }
    private void setTerms() {
    }


    /**
     * A missing "newsType" reads as 0. Then neither branch runs, newsList stays null, and the page
     * shows the no-data view with the header left as it is.
     */
    private void prepareData() {
        if (getArguments() != null) {
            newsPreviewType = getArguments().getInt("newsType");
        }
        if (newsPreviewType == 1) {  // 1 means news
            newsList = new ArrayList<>();
            // Copies the cached references into a new list, so the removals below leave the cached
            // list unchanged. The HomeNews objects themselves are shared.
            newsList.addAll((ArrayList<HomeNews>) MyApplication.getInstance().get("newsList"));
            highlightedNewsList = new ArrayList<>();
            if (newsList != null) {
                // Drops items with no pictures and moves highlighted ones ("1") into
                // highlightedNewsList. The i-- keeps the index on the item that slid into slot i
                // after a removal.
                for (int i = 0; i < newsList.size(); i++) {
                    if (newsList.get(i).getNewsHighlight().equals("1")) {
                    }
                    // Example: [A with no pictures, B highlighted, C] removes A, then moves B into
                    // highlightedNewsList, leaving newsList = [C].
                    if (newsList.get(i).getHomePictures().getPictures().size() == 0) {
                        newsList.remove(i);
                        i--;
                        if (i == (newsList.size() - 1)) {
                            break;
                        }
                    } else if (newsList.get(i).getNewsHighlight().equals("1")) {
                        highlightedNewsList.add(newsList.get(i));
                        newsList.remove(i);
                        i--;
                        if (i == (newsList.size() - 1)) {
                            break;
                        }
                    }
                }
                // Only the first remaining item is flagged with setBigNews(1).
                if (newsList.size() > 0) {
                    newsList.get(0).setBigNews(1);
                    HomeNews newsTitle = new HomeNews();
                    newsTitle.setNewsType("100");
                    newsTitle.setNewsTitle(AppUtil.getTerm("news_latest_title"));
                    HomeNews firstDoubleItem = new HomeNews();
                    firstDoubleItem.setNewsType("9");
                }
            }
        } else if (newsPreviewType == 2) { // 2 means video news
            newsList = new ArrayList<>();
            newsList.addAll((ArrayList<HomeNews>) MyApplication.getInstance().get("videoNewsList"));
            highlightedNewsList = new ArrayList<>();
            if (newsList != null) {
                for (int i = 0; i < newsList.size(); i++) {
                    if (newsList.get(i).getHomePictures().getPictures().size() == 0) {
                        newsList.remove(i);
                        i--;
                        if (i == (newsList.size() - 1)) {
                            break;
                        }
                    } else if (newsList.get(i).getHomePictures().getPictures().get(0).getPicHeight().equals("0")
                            && newsList.get(i).getHomePictures().getPictures().get(0).getPicWidth().equals("0")) {
                        newsList.remove(i);
                        i--;
                    }
                }
                // The flag is set before handleVideoStories inserts its placeholder at index 0, so
                // the flagged video ends up at position 1.
                if (newsList.size() > 0) {
                    newsList.get(0).setBigVideoNews(1);
                    handleVideoStories();
                    HomeNews newsTitle = new HomeNews();
                    newsTitle.setNewsType("100");
                    newsTitle.setNewsTitle(AppUtil.getTerm("home_latest_video"));
                }
            }
        }


        // The adapter is built only when there are rows; otherwise the list is hidden and the
        // no_data term is shown.
        if (newsList != null && newsList.size() > 0) {
            createAdapters();
            binding.rvNews.setVisibility(View.VISIBLE);
        } else {
            binding.rvNews.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
            // empty page with no_data term
            if (newsPreviewType == 2) {  // 2 means video news, which is displayed as modal
                binding.header.getRoot().setVisibility(View.VISIBLE);
            } else if (newsPreviewType == 1) { // 1 means news which is not displayed as a modal
                binding.header.getRoot().setVisibility(View.GONE);
            }
        }

    }


    /**
     * Adds a placeholder HomeNews with no data other than its type at the head of newsList.
     */
    private void handleVideoStories() {
        // item of type 20 placed first for the video stories
        HomeNews videoStory = new HomeNews();
        videoStory.setNewsType("20");
        newsList.add(0, videoStory);
    }

    /**
     * The null check ensures only one adapter and layout manager are created, so
     * moreNewsDownloaded can call this again without replacing them.
     */
    private void createAdapters() {
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(newsList, highlightedNewsList, mainActivityViewModel, context, newsActionsInterface,
                    getParentFragmentManager(),reactionsInterface, menuDialogFragment);
            binding.rvNews.setAdapter(newsAdapter);
            binding.rvNews.setLayoutManager(new LinearLayoutManager(binding.rvNews.getContext()));
        }
    }

    /**
     * Installs a one-shot touch listener. The first touch on the list removes it and asks the view
     * holder to hide its reactions. Returning false lets the same touch still reach the
     * RecyclerView.
     */
    @Override
    public void onReactionClicked(ReactionsInterface viewHolderReactionsInterface) {
        binding.rvNews.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.rvNews.setOnTouchListener(null);
                viewHolderReactionsInterface.onHideReactions();
                return false;
            }
        });
    }

    @Override
    public void onHideReactions() {

    }

    @Override
    public void onLikeButtonClick(String newsId, String newsType, String likeValue, int adapterPosition) {

    }

    @Override
    public void onCommentButtonClick(String newsId, int adapterPosition, String url, String nTitle) {

    }



    /**
     * Requests the next page with action "5". lastNewsId is sent as "news_type" and lastDateTime as
     * "datetime". The result arrives in moreNewsDownloaded.
     */
    @Override
    public void getMoreNews(int currentSize, String lastDateTime, String lastNewsId) {
        // Drops the call while a page is pending or after the last page has arrived.
        if (loadingNews) return;
        loadingNews = true;
        data = new HashMap<>();
        data.put("action", "5");
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("news_type", lastNewsId);
        data.put("datetime", lastDateTime);
        data.put("user_id", Settings.getUserId(context));
        mainActivityViewModel.newsInteraction(data, newsActionsInterface, context);
    }

    @Override
    public void onNextButtonClick(String newsId, int position) {

    }

    /**
     * Each new item is inserted before the current last element, so that element stays last and
     * the page keeps its order. Example: [X, Y, L] plus [M1, M2] gives [X, Y, M1, M2, L]. When
     * pages is "0" or the page is empty, that last element is removed and loadingNews stays true.
     */
    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreNews, String pages) {
        morePages = pages;
        moreNewsCount = moreNews.size();
        if (moreNews.size() != 0) {
            for (int i = 0; i < moreNews.size(); i++) {
                newsList.add(newsList.size() - 1, moreNews.get(i));
            }
            if (pages.equals("0")) {
                newsList.remove(newsList.size() - 1);
            } else {
                loadingNews = false;
            }
        } else {
            newsList.remove(newsList.size() - 1);  // it means news list is the last
        }
        // Builds the adapter if prepareData found no rows, then redraws all rows.
        createAdapters();
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onResumeVideo() {

    }

    /**
     * Does nothing when there is no reward data or the fragment is detached. Otherwise it prefers
     * the menu dialog, if one was set.
     */
    @Override
    public void onReceivedReward(UserInfo userInfoData) {
        if (userInfoData != null && getActivity() != null) {
            if (menuDialogFragment != null) {
                menuDialogFragment.showDailyReward(userInfoData);
            } else {
                ((MainActivity) getActivity()).showDailyReward(userInfoData);
            }
        }
    }

    @Override
    public void onCommentPostFailed(String message) {
        // message is used as a term key and shown for 2000 with a 500 duration value.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
    }

    /**
     * position indexes newsList to read the item's news type and is passed on, so onLikeSent
     * updates the same row.
     */
    @Override
    public void onLikeAction(String likeId, String newsId, int position) {
        dataForLikeAction = new HashMap<>();
        dataForLikeAction.put("key", "YOUR_API_KEY");
        dataForLikeAction.put("app_id", "YOUR_APP_ID");
        dataForLikeAction.put("user_id", Settings.getUserId(context));
        dataForLikeAction.put("news_id", newsId);
        dataForLikeAction.put("action", "0"); // action 0 to add like/reaction
        dataForLikeAction.put("news_type", newsList.get(position).getNewsType());
        dataForLikeAction.put("like_id", likeId);
        mainActivityViewModel.likeAction(dataForLikeAction, null, newsActionsInterface, position);
    }

    @Override
    public void onLikeSent(String newLikes, String userLike, int position) {
        // Records the user's like in the shared id list before updating the row. notifyItemChanged
        // passes the item as payload, so only that row is rebound.
        UserInteraction.setNewsLikeIds(newsIdsArrayList, userLike, newsList.get(position).getNewsID());
        newsList.get(position).setUserLiked(userLike);
        newsList.get(position).setNewsLikes(newLikes);
        newsAdapter.notifyItemChanged(position, newsList.get(position));
    }

    @Override
    public void onItemShare(String newsID, String link) {
        // startActivity returns at once, so sendNews reports the share whether or not the user
        // finishes it in the target app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(intent);
        sendNews(newsID);
    }

    @Override
    public void onLikeFailure() {
        // Redraws every row from newsList, which a failed like never changed.
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture galleryPicture, UserInfo userData) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onDeleteButtonClick(String commentId, String newsId, int adapterPosition) {

    }

    /**
     * Updates the first row whose id matches newsId. The notify call uses the position the adapter
     * passed in.
     */
    @Override
    public void onCommentSent(String newCommentCount, String newsId, int position) {
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getNewsID().equals(newsId)) {
                newsList.get(i).setNewsComments(String.valueOf(newCommentCount));
                newsAdapter.notifyItemChanged(position, newsList.get(i));
                break;
            }
        }
    }


    private void sendNews(String newsID) {
        dataForShareNews = new HashMap<>();
        dataForShareNews.put("key", "YOUR_API_KEY");
        dataForShareNews.put("app_id", "YOUR_APP_ID");
        dataForShareNews.put("user_id", Settings.getUserId(context));
        dataForShareNews.put("news_id", newsID);
        // No callback is passed, so the fragment receives no result for the share report.
        dataForShareNews.put("action", "2"); // 2 means shares
        mainActivityViewModel.shareNews(dataForShareNews, context);
    }


    @Override
    public void onNewsRead(String newsID, int position) {

    }

    @Override
    public void onNewsReadSuccess(String newsReadCount, String newsReadID, int position) {
        // Same lookup as onCommentSent, applied to the view count.
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getNewsID().equals(newsReadID)) {
                newsList.get(i).setNewsViews(String.valueOf(newsReadCount));
                newsAdapter.notifyItemChanged(position, newsList.get(i));
                break;
            }
        }
    }



    /**
     * The arguments bundle is empty, so newsType reads 0 unless the caller adds it; with 0,
     * prepareData loads no list.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
