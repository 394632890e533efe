/*
 * Maps one ranking block with Simple XML. The root has no fixed name, so UserRankings maps the
 * same type under both global_ranking and fantasy_ranking. It holds two RankUsers lists, the full
 * ranking and the slice around the user, plus one RankUser for the user's own place. All three are
 * created empty, so an omitted part is never null.
 */
package com.qualania.network.profile;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One ranking: its full list ("rank_list_user"), the part shown around the user
 * ("user_rank_in_list") and the user's own place ("rank_user"; rn "0" when unranked).
 */
@Root(strict = false)
public class UserRankList {

    @Element(name = "rank_list_user", required = false)
    private RankUsers rankListUser;

    /**
     * This is the same RankUsers type as rankListUser; only the element name tells the two lists
     * apart.
     */
    @Element(name = "user_rank_in_list", required = false)
    private RankUsers userRankInList;

    @Element(name = "rank_user", required = false)
    private RankUser rankUser;

    public UserRankList() {
        rankListUser = new RankUsers();
        userRankInList = new RankUsers();
        rankUser = new RankUser();
    }

    public RankUsers getRankListUser() {
        return rankListUser;
    }

    public RankUsers getUserRankInList() {
        return userRankInList;
    }

    public RankUser getRankUser() {
        return rankUser;
    }

    /**
     * There is no root name here either, so this type fits both rank_list_user and
     * user_rank_in_list, with each field naming its element.
     */
    @Root(strict = false)
    public static class RankUsers {

        /**
         * The rank_user entries sit inline inside the list element; if there are none, the list
         * stays empty.
         */
        @ElementList(inline = true, entry = "rank_user", required = false)
        private ArrayList<RankUser> rankUserArrayList;

        public RankUsers() {
            rankUserArrayList = new ArrayList<>();
        }

        public ArrayList<RankUser> getRankUserArrayList() {
            return rankUserArrayList;
        }
    }

    @Root(name = "rank_user", strict = false)
    public static class RankUser {

        @Attribute(name = "rn", required = false)
        private String rn;

        @Attribute(name = "user_id", required = false)
        private String userId;

        @Attribute(name = "user_nick", required = false)
        private String userNick;

        @Attribute(name = "points", required = false)
        private String points;

        @Attribute(name = "avatar_url", required = false)
        private String avatarUrl;

        @Attribute(name = "avatar_ts", required = false)
        private String avatarTs;

        public RankUser() {
            // rn and points default to "0", unlike the "" of the text fields, so parsing them as
            // numbers works even when the reply omits them.
            rn = "0";
            userId = "";
            userNick = "";
            points = "0";
            avatarUrl = "";
            avatarTs = "";
        }

        public String getRn() {
            return rn;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getPoints() {
            return points;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAvatarTs() {
            return avatarTs;
        }
    }
}
