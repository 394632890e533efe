/*
 * Lists a fantasy ranking passed as UserRankList JSON under "object", one inflated ranking_item
 * row per user in a LinearLayout of the quiz ranking layout. It copies the listed top users,
 * appends the profile's own user when that user is ranked but not already in the list, and then
 * builds each row: the own row is coloured, rows of users in the locally stored blocked-id map are
 * masked and get no click, and every other row opens that user's profile.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dordatia.R;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.google.gson.Gson;
import com.qualania.network.profile.UserRankList;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The whole fantasy ranking of a profile ("object": the UserRankList as JSON). The profile's user
 * is green, added below the list when ranked outside it; a row opens that user's profile, and a
 * blocked user's row is masked.
 */
public class FantasyRankingFragment extends Fragment {

    /**
     * The no-argument constructor lets the fragment manager re-create the fragment.
     */
    public FantasyRankingFragment() {
    }

    public FantasyRankingFragment(boolean fromHome) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_ranking, container, false);
        // Clickable so taps on empty parts of this screen do not reach views beneath it.
        view.setClickable(true);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(AppUtil.getTerm(AppConstants.fantasy_ranking));
        LinearLayout llRanking = view.findViewById(R.id.llRanking);
        UserRankList rankList = new Gson().fromJson(getArguments().getString("object"), UserRankList.class);
        // Copied into a new list so appending the own user does not change the parsed ranking.
        ArrayList<UserRankList.RankUser> rows = new ArrayList<>(rankList.getRankListUser().getRankUserArrayList());
        UserRankList.RankUser own = rankList.getRankUser();
        boolean ownShown = false;
        // The own user counts as shown when any listed row carries the same user id.
        for (UserRankList.RankUser rankUser : rows) {
            ownShown |= rankUser.getUserId().equals(own.getUserId());
        }
        // A rank of "0" is never appended. Example: the list holds ranks 1 to 10 and the own rank
        // is "57", so an eleventh row showing 57 is added at the bottom.
        if (!ownShown && !own.getRn().equals("0")) {
            rows.add(own);
        }
        // Read once before the loop; a null map skips the blocked check for every row.
        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(getContext());
        for (UserRankList.RankUser rankUser : rows) {
            View row = inflater.inflate(R.layout.ranking_item, llRanking, false);
            TextView tvUser = row.findViewById(R.id.change_avatar_txt);
            ImageView ivAvatar = row.findViewById(R.id.avatar_placeholder);
            ((TextView) row.findViewById(R.id.number)).setText(rankUser.getRn());
            ((TextView) row.findViewById(R.id.points)).setText(rankUser.getPoints());
            // Only the points text is shown; the point icon is hidden.
            row.findViewById(R.id.ivPoint).setVisibility(View.GONE);
            // Matched by user id, so the own row is coloured whether it came from the top list or
            // was appended.
            if (rankUser.getUserId().equals(own.getUserId())) {
                row.setBackgroundColor(Color.parseColor("#3ED0A2"));
            }
            if (blockedIds != null && AppUtil.checkInBlockedIds(blockedIds, rankUser.getUserId())) {
                tvUser.setText(AppUtil.getTerm(AppConstants.blocked_user));
                // Blocked rows show the blocked-user term, the placeholder avatar and 0.6 opacity,
                // and get no click listener.
                row.setAlpha(0.6f);
                ivAvatar.setImageResource(R.drawable.avatar_placeholder);
            } else {
                tvUser.setText(rankUser.getUserNick());
                // The avatar timestamp is appended to the URL so a changed avatar gets a new URL
                // and Glide does not reuse the cached image.
                Glide.with(this).load(rankUser.getAvatarUrl() + "?ts=" + rankUser.getAvatarTs()).circleCrop()
                        .placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).into(ivAvatar);
                row.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    AppUtil.showSelectedUserProfile(rankUser.getUserId(), getParentFragmentManager());
                });
            }
            llRanking.addView(row);
        }
        return view;
    }
}
