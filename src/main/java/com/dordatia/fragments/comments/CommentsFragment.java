/*
 * Loads, pages and posts comments for one news item or podcast through MainActivityViewModel,
 * which reports back through this fragment's download and post callbacks. comments is the one list
 * shared with CommentsAdapter. A first load replaces it, each further page replaces its trailing
 * NEXT row, and a posted comment goes to its head. morePages decides whether a NEXT row ends the
 * list, and fetchMoreComments takes the comment before that row as the cursor.
 */
package com.dordatia.fragments.comments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.postcomments.NewsId;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.dordatia.R;
import com.dordatia.adapters.comments.CommentsAdapter;
import com.dordatia.adapters.comments.EmoticonsAdapter;
import com.dordatia.databinding.FragmentCommentsBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.news.NewsActionsInterface;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Comments of a news item ("newsId") or a podcast ("podcastId"), newest first, paged by the time of
 * the last comment shown. Results go to whichever of the two listeners is set. News hosts bring
 * their own input row and post through performClickPostComment; podcasts use this one.
 */
public class CommentsFragment extends Fragment implements DownloadUserImageCommentsInterface, OnPostComment {

    private FragmentCommentsBinding binding;
    private Context context;
    /**
     * Both listeners are set only by newInstance. With the empty constructor both stay null, and
     * every forwarding method then does nothing.
     */
    private GalleryActionsInterface galleryActionsInterface;
    private NewsActionsInterface newsActionsInterface;
    private MainActivityViewModel mainActivityViewModel;
    private CommentsAdapter commentsAdapter;
    /**
     * Shared with CommentsAdapter; when morePages is "1" its last element is a NEXT placeholder,
     * not a real comment.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * morePages holds the server's flag, "1" meaning another page exists; it starts empty.
     */
    private String itemKey, itemId, morePages = "";
    /**
     * True while a further page is being fetched, so repeated requests are ignored until it
     * arrives.
     */
    private boolean loadingComments = false;

    public CommentsFragment() {
    }

    public static CommentsFragment newInstance(GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.galleryActionsInterface = galleryActionsInterface;
        fragment.newsActionsInterface = newsActionsInterface;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommentsBinding.inflate(inflater, container, false);
        context = getContext();
        // Scoped to this fragment, not shared with the activity.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // News are sent under "news_id", podcasts under "p".
        if (getArguments() != null && getArguments().getString("newsId") != null) {
            itemKey = "news_id";
            itemId = getArguments().getString("newsId");
        } else {
            itemKey = "p";
            itemId = getArguments() != null ? getArguments().getString("podcastId", "") : "";
        }
        binding.tvCommentsTitle.setText(AppUtil.getTerm("comment_header"));
        binding.tvCommentFirstTerm.setText(AppUtil.getTerm("comment_first"));
        binding.tvNoCommentTerm.setVisibility(View.GONE);
        binding.llNoInternet.setVisibility(View.GONE);

        commentsAdapter = new CommentsAdapter(comments, context, this, getParentFragmentManager());
        binding.rvUserImageComments.setLayoutManager(new LinearLayoutManager(context));
        binding.rvUserImageComments.setNestedScrollingEnabled(false);
        binding.rvUserImageComments.setAdapter(commentsAdapter);

        // A news host supplies its own input row, so this one and its emoticon strip are hidden.
        if (newsActionsInterface != null) {
            binding.llAddComment.setVisibility(View.GONE);
            binding.rvEmoticons.setVisibility(View.GONE);
        } else {
            List<String> emoticons = new ArrayList<>();
            // The strip holds the 79 code points from 0x1F601 to 0x1F64F inclusive; toChars turns
            // each into its surrogate pair.
            for (int unicode = 0x1F601; unicode <= 0x1F64F; ++unicode) {
                emoticons.add(new String(Character.toChars(unicode)));
            }
            binding.rvEmoticons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rvEmoticons.setAdapter(new EmoticonsAdapter(emoticons, context, binding.etUserComment));
            binding.etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
            binding.btnPostComment.setText(AppUtil.getTerm("comment_send"));
            binding.btnPostComment.setOnClickListener(v -> performClickPostComment(binding.etUserComment.getText().toString()));
            // Disk caching is off, so the picture at the stored avatar URL is fetched again rather
            // than served from an old copy.
            Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).circleCrop().placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivUserAvatar);
        }
        // The first request uses the "dateTime" argument as its cursor, or an empty one when none
        // is given.
        downloadComments(getArguments() != null ? getArguments().getString("dateTime", "") : "");
        return binding.getRoot();
    }

    /**
     * Every request carries the user and the item under its key; action "4" downloads and "1"
     * posts.
     */
    private HashMap<String, String> params(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        params.put(itemKey, itemId);
        params.put("action", action);
        return params;
    }

    private void downloadComments(String dateTime) {
        HashMap<String, String> params = params("4");
        params.put("datetime", dateTime);
        mainActivityViewModel.downloadGalleryNewsComments(params, this, dateTime, context);
    }

    /**
     * Asks for the page after the last comment shown, once at a time, while the server reports more.
     */
    public void fetchMoreComments() {
        // size() > 1 requires a real comment before the NEXT row. With ten comments plus NEXT, the
        // cursor is the datetime at index 9 and the position passed is 10, the NEXT row.
        if (morePages.equals("1") && comments.size() > 1) {
            onMoreCommentsDownload(comments.get(comments.size() - 2).getDatetime(), comments.size() - 1);
        }
    }

    public void performClickPostComment(String text) {
        // Users who are not logged in are stopped before the text is checked.
        if (!AppUtil.checkIfUserIsConfAndLoggedIn()) {
            return;
        }
        // Whitespace-only text is not sent; the listener is told instead.
        if (text.trim().equals("")) {
            if (newsActionsInterface != null) {
                newsActionsInterface.onEmptyCommentSend();
            } else if (galleryActionsInterface != null) {
                galleryActionsInterface.onEmptyCommentSend();
            }
            return;
        }
        HashMap<String, String> params = params("1");
        params.put("comment", text);
        mainActivityViewModel.postComment(params, this, context);
    }

    @Override
    public void onDownloadComplete(String morePages) {
        this.morePages = morePages;
        // A first page replaces everything shown, read from the app-wide store under
        // "commentsList"; a missing list leaves it empty.
        comments.clear();
        ArrayList<Comment> page = (ArrayList<Comment>) MyApplication.getInstance().get("commentsList");
        if (page != null) {
            comments.addAll(page);
        }
        addNextRow();
        commentsAdapter.updateComment(comments);
        showFirstTerm();
    }

    @Override
    public void onMoreCommentsDownload(String datetime, int adapterPosition) {
        // The guard is cleared only in onMoreCommentsDownloadComplete.
        if (!loadingComments) {
            loadingComments = true;
            downloadComments(datetime);
        }
    }

    @Override
    public void onMoreCommentsDownloadComplete(String morePages, ArrayList<Comment> moreComments) {
        loadingComments = false;
        this.morePages = morePages;
        // The NEXT row is replaced by the new page.
        int start = comments.size() - 1;
        // With ten comments plus NEXT, start is 10. Removing NEXT and adding ten more gives 20
        // items, and a new NEXT makes 21. The adapter is told of 10 rows from position 10. This
        // needs the last element to be the NEXT row.
        comments.remove(start);
        comments.addAll(moreComments);
        addNextRow();
        commentsAdapter.updateComments(start, moreComments.size(), morePages);
    }

    private void addNextRow() {
        // The NEXT placeholder is added only while the server reports another page.
        if (morePages.equals("1")) {
            Comment next = new Comment();
            next.setView_type(Comment.VIEW_TYPE.NEXT);
            comments.add(next);
        }
    }

    private void showFirstTerm() {
        // binding is null after onDestroyView, and replies can arrive later.
        if (binding != null) {
            binding.tvCommentFirstTerm.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSuccess(Comment comment, NewsId newsId, String commentsCount) {
        // Inserted at the head to keep the newest-first order.
        comments.add(0, comment);
        commentsAdapter.updateComment(comments);
        showFirstTerm();
        if (binding != null) {
            binding.etUserComment.setText("");
        }
        if (newsActionsInterface != null) {
            // The server's new comment count and this item's id go to whichever listener is set,
            // followed by the coin animation.
            newsActionsInterface.onCommentSent(commentsCount, itemId, 0);
            newsActionsInterface.onCoinAnimate();
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onCommentSent(commentsCount, itemId, 0);
            galleryActionsInterface.onCoinAnimate();
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Reward and failure replies go to the news listener when set, or else to the gallery one.
        if (newsActionsInterface != null) {
            newsActionsInterface.onReceivedReward(userInfo);
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onReceivedReward(userInfo);
        }
    }

    @Override
    public void onCommentPostFailed(String termKey) {
        if (newsActionsInterface != null) {
            newsActionsInterface.onCommentPostFailed(termKey);
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onCommentPostFailed(termKey);
        }
    }

    @Override
    public void onPost(String id) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late network replies, checked against null above, do not touch a
        // destroyed view.
        binding = null;
    }
}
