/*
 * Maps the whole profile reply with Simple XML in one pass. The root carries a status attribute
 * and nested elements for the header (ProfileUser), the user's videos and pictures, answered
 * polls, played quizzes and two ranking blocks. Both rankings use UserRankList, which has no fixed
 * root name, so each field's element name decides which block it reads. Videos and pictures reuse
 * the Video and Picture types of the per-user media replies, so their parsing and defaults match
 * those lists.
 */
package com.qualania.network.profile;

import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.Video;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The profile reply: the user's header, the global and the fantasy ranking, the user's media and
 * activity. Every part defaults to an empty one, so its lists are never null.
 */
@Root(name = "user_rankings", strict = false)
public class UserRankings {

    @Attribute(name = "status", required = false)
    private String status;

    /**
     * Parsed into the nested ProfileUser, not the UserInfo class that other replies use for
     * user_info, so it carries the profile's own attribute set.
     */
    @Element(name = "user_info", required = false)
    private ProfileUser userInfo;

    @Element(name = "videos", required = false)
    private Videos videos;

    @Element(name = "pictures", required = false)
    private Pictures pictures;

    @Element(name = "polls", required = false)
    private Polls polls;

    @Element(name = "quizzes", required = false)
    private Quizzes quizzes;

    /**
     * This is the same UserRankList type as userRankList below; only the element name
     * global_ranking selects this block.
     */
    @Element(name = "global_ranking", required = false)
    private UserRankList userGlobalRankList;

    /**
     * The field is named userRankList but is bound to fantasy_ranking, so getUserRankList()
     * returns the fantasy block.
     */
    @Element(name = "fantasy_ranking", required = false)
    private UserRankList userRankList;

    /**
     * Builds every part up front; Simple XML replaces only the elements present, so a reply with
     * only a status yields an empty header and empty lists.
     */
    public UserRankings() {
        status = "";
        userInfo = new ProfileUser();
        videos = new Videos();
        pictures = new Pictures();
        polls = new Polls();
        quizzes = new Quizzes();
        userGlobalRankList = new UserRankList();
        userRankList = new UserRankList();
    }

    public String getStatus() {
        return status;
    }

    public ProfileUser getUserInfo() {
        return userInfo;
    }

    public Videos getVideos() {
        return videos;
    }

    public Pictures getPictures() {
        return pictures;
    }

    public Polls getPolls() {
        return polls;
    }

    public Quizzes getQuizzes() {
        return quizzes;
    }

    public UserRankList getUserGlobalRankList() {
        return userGlobalRankList;
    }

    public UserRankList getUserRankList() {
        return userRankList;
    }

    /**
     * The profile header: totals, avatar and activity counts.
     */
    @Root(name = "user_info", strict = false)
    public static class ProfileUser {

        @Attribute(name = "coins", required = false)
        private String coins;

        @Attribute(name = "points", required = false)
        private String points;

        @Attribute(name = "user_nick", required = false)
        private String userNick;

        @Attribute(name = "avatar_url", required = false)
        private String avatarUrl;

        @Attribute(name = "avatar_ts", required = false)
        private String avatarTs;

        @Attribute(name = "likes_count", required = false)
        private String likesCount;

        @Attribute(name = "comments_count", required = false)
        private String commentsCount;

        @Attribute(name = "upload_count", required = false)
        private String uploadCount;

        /**
         * Numeric attributes default to "0" and text ones to "", so counts and totals can be
         * parsed as numbers even when the reply omits them.
         */
        public ProfileUser() {
            coins = "0";
            points = "0";
            userNick = "";
            avatarUrl = "";
            avatarTs = "";
            likesCount = "0";
            commentsCount = "0";
            uploadCount = "0";
        }

        public String getCoins() {
            return coins;
        }

        public String getPoints() {
            return points;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAvatarTs() {
            return avatarTs;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public String getUploadCount() {
            return uploadCount;
        }
    }

    @Root(name = "videos", strict = false)
    public static class Videos {

        /**
         * The video entries sit inline directly under the videos element; if there are none, the
         * list stays empty.
         */
        @ElementList(inline = true, entry = "video", required = false)
        private ArrayList<Video> videoArrayList;

        public Videos() {
            videoArrayList = new ArrayList<>();
        }

        public ArrayList<Video> getVideoArrayList() {
            return videoArrayList;
        }
    }

    @Root(name = "pictures", strict = false)
    public static class Pictures {

        /**
         * Same layout as Videos, with the picture entries inline under pictures.
         */
        @ElementList(inline = true, entry = "picture", required = false)
        private ArrayList<Picture> pictureArrayList;

        public Pictures() {
            pictureArrayList = new ArrayList<>();
        }

        public ArrayList<Picture> getPictureArrayList() {
            return pictureArrayList;
        }
    }

    @Root(name = "polls", strict = false)
    public static class Polls {

        @ElementList(inline = true, entry = "poll", required = false)
        private ArrayList<PollProfile> pollsDetails;

        public Polls() {
            pollsDetails = new ArrayList<>();
        }

        /**
         * Returns the ArrayList itself typed as List, the same object, so changes made through it
         * reach the parsed data.
         */
        public List<PollProfile> getPollsDetails() {
            return pollsDetails;
        }
    }

    @Root(name = "quizzes", strict = false)
    public static class Quizzes {

        @ElementList(inline = true, entry = "quiz", required = false)
        private ArrayList<QuizProfile> quizzesList;

        public Quizzes() {
            quizzesList = new ArrayList<>();
        }

        /**
         * Like getPollsDetails(), this hands back the parsed list itself, typed as List.
         */
        public List<QuizProfile> getQuizzesList() {
            return quizzesList;
        }
    }
}
