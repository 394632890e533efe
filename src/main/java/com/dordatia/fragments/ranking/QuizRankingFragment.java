/*
 * Shows either a quiz ranking or the global ranking in the same ranking list layout, and receives
 * the quiz ranking through the DownloadQuizPoints callbacks. With screen "global" it reads the
 * UserRankings cached in MyApplication under "userRanking" and renders it at once, embedded
 * instead of as a dialog. Otherwise it works out the quiz id and title from the cached
 * "quizDetails", or the first details of the cached "quiz", asks
 * MainActivityViewModel.quizInteraction for the ranking with itself as listener, and draws the
 * rows in onRankingDownloaded. Both paths end in showRanking, which rebuilds the list from
 * scratch.
 */
package com.dordatia.fragments.ranking;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.qualania.network.DownloadQuizPoints;
import com.qualania.network.maindata.quiz.Quiz;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.profile.UserRankList;
import com.qualania.network.profile.UserRankings;
import com.dordatia.R;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ranking list: of a quiz ("quiz_id", else the home quiz; around "selected_user_id" when given),
 * downloaded with quizInteraction action "0", or the global ranking of the main data ("screen"
 * "global"). Shown as a dialog or embedded.
 */
public class QuizRankingFragment extends DialogFragment implements DownloadQuizPoints {

    /**
     * Set in onCreateView; onRankingDownloaded checks it so a result arriving before the view
     * exists is dropped.
     */
    private LinearLayout llRanking;

    /**
     * The returned fragment has no arguments, so it takes the quiz path with the default quiz id
     * and the signed-in user.
     */
    public static QuizRankingFragment newInstance(DownloadQuizPoints listener) {
        return new QuizRankingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
        // As a pager page it is added without a container, which alone would make it a dialog.
        if (getArguments() != null && "global".equals(getArguments().getString("screen"))) {
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_ranking, container, false);
        view.setClickable(true);
        llRanking = view.findViewById(R.id.llRanking);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // An empty Bundle when no arguments were set, so the reads below fall back to their
        // defaults instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        if ("global".equals(args.getString("screen"))) {
            tvTitle.setText(AppUtil.getTerm(AppConstants.ent_global_page));
            // When nothing is cached under "userRanking" the list stays empty.
            UserRankings userRankings = (UserRankings) MyApplication.getInstance().get("userRanking");
            if (userRankings != null) {
                showRanking(userRankings.getUserGlobalRankList());
            }
            return view;
        }

        QuizDetails quizDetails = (QuizDetails) MyApplication.getInstance().get("quizDetails");
        Quiz quiz = (Quiz) MyApplication.getInstance().get("quiz");
        // Without cached details, the first details of the cached quiz are used, if it has any.
        if (quizDetails == null && quiz != null && !quiz.getQuizDetails().isEmpty()) {
            quizDetails = quiz.getQuizDetails().get(0);
        }
        // Example: no "quiz_id" argument and cached details with id "12" give "12"; with no
        // details at all the id is the empty string.
        String quizId = args.getString("quiz_id", quizDetails != null ? quizDetails.getQuizId() : "");
        // The quiz name is shown only when the requested id is the cached details' id; any other
        // quiz gets the generic home quiz title.
        tvTitle.setText(quizDetails != null && quizDetails.getQuizId().equals(quizId) ? quizDetails.getName() : AppUtil.getTerm(AppConstants.home_quiz_title));

        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        // The ranking is requested for "selected_user_id" when given, otherwise for the signed-in
        // user.
        params.put("user_id", args.getString("selected_user_id", Settings.getUserId(getContext())));
        params.put("action", "0");
        params.put("quiz_id", quizId);
        // The ViewModel is scoped to this fragment, and the result comes back through
        // onRankingDownloaded.
        new ViewModelProvider(this).get(MainActivityViewModel.class).quizInteraction(params, getActivity(), this);
        return view;
    }

    /**
     * The top rows, then the user's own row when it is ranked below them; the user's row is green.
     */
    private void showRanking(UserRankList rankList) {
        // Cleared first so a second result does not append its rows after the old ones.
        llRanking.removeAllViews();
        ArrayList<UserRankList.RankUser> rows = new ArrayList<>(rankList.getRankListUser().getRankUserArrayList());
        UserRankList.RankUser own = rankList.getRankUser();
        boolean ownShown = false;
        for (UserRankList.RankUser rankUser : rows) {
            ownShown |= rankUser.getUserId().equals(own.getUserId());
        }
        // Example: top rows ranked 1 to 10 and an own rank of "34" add an eleventh row showing 34;
        // an own rank of "0" adds nothing.
        if (!ownShown && !own.getRn().equals("0")) {
            rows.add(own);
        }
        for (UserRankList.RankUser rankUser : rows) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.ranking_item, llRanking, false);
            ((TextView) row.findViewById(R.id.number)).setText(rankUser.getRn());
            ((TextView) row.findViewById(R.id.change_avatar_txt)).setText(rankUser.getUserNick());
            ((TextView) row.findViewById(R.id.points)).setText(rankUser.getPoints());
            // The coin icon is hidden, so rows show the points text only.
            row.findViewById(R.id.ivCoin).setVisibility(View.GONE);
            if (rankUser.getUserId().equals(own.getUserId())) {
                row.setBackgroundColor(Color.parseColor("#3ED0A2"));
            }
            // The avatar timestamp in the URL makes a changed avatar load instead of Glide's
            // cached copy.
            Glide.with(this).load(rankUser.getAvatarUrl() + "?ts=" + rankUser.getAvatarTs()).circleCrop()
                    .placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder)
                    .into((ImageView) row.findViewById(R.id.avatar_placeholder));
            llRanking.addView(row);
        }
    }

    /**
     * Only the ranking callback is used here; this and onReceivedReward do nothing.
     */
    @Override
    public void onDownloadCompleted(QuizResultsXml result) {
    }

    @Override
    public void onRankingDownloaded(QuizResultsXml result) {
        // Skips results that arrive before the view was created or while the fragment is not
        // added.
        if (llRanking != null && isAdded()) {
            showRanking(result.getQuizRanking());
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
    }
}
