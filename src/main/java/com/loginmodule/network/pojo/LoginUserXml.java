/*
 * Maps the XML reply of login and registration onto Java objects with Simple XML. Top-level
 * attributes become strings, each named child element becomes a section object, and the nested
 * static classes hold id lists whose entries sit directly inside their section element. The
 * no-argument constructor fills every field before parsing, so anything the server leaves out
 * keeps that value. UserRegister compares the status with "OK", stores the user and passes the
 * daily reward on to its delegate.
 */
package com.loginmodule.network.pojo;

import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.network.userAdd.QuizId;
import com.qualania.network.onrequest.VirtualPoints;
import com.qualania.network.onrequest.WalletCoins;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Reply of the login and of the registration: the status ("OK", else a term), the user's account
 * data, totals and what the user already did (quizzes, line-ups, polls, surveys, games, liked
 * news), and the reward of the day. Every section defaults to an empty one, so an "OK" reply
 * never hands out a null section.
 */
@Root(name = "login_user", strict = false)
public class LoginUserXml {

    /**
     * Callers compare this with "OK"; the default "" keeps that comparison from failing on a reply
     * without the attribute.
     */
    @Attribute(name = "status", required = false)
    private String status;

    /**
     * Message term for the UI; UserRegister hands it to registerDelegate whatever the status is.
     */
    @Attribute(name = "term", required = false)
    private String term;

    /**
     * Kept as text; the default "0" is the same value Settings.getUserId returns for a guest.
     */
    @Attribute(name = "user_id", required = false)
    private String userId;

    @Attribute(name = "user_nick", required = false)
    private String userNick;

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl;

    /**
     * Text flag like the one Settings.getNeedEmail reads, where "1" means no email was given; the
     * default is "0".
     */
    @Attribute(name = "need_email", required = false)
    private String needEmail;

    /**
     * Text flag like Settings.getNeedConfirm, where "1" means the email is not confirmed; the
     * default is "0".
     */
    @Attribute(name = "need_confirm", required = false)
    private String needConfirm;

    /**
     * Kept as a string although Settings describes it as parsed to an int; the default "0" parses,
     * while "" would not.
     */
    @Attribute(name = "reg_confirm_max", required = false)
    private String regConfirmMax;

    /**
     * These two types come from the shared network package and are parsed with their own mappings.
     */
    @Element(name = "wallet_coins", required = false)
    private WalletCoins walletCoins;

    @Element(name = "virtual_points", required = false)
    private VirtualPoints virtualPoints;

    @Element(name = "quizzes", required = false)
    private Quizzes quizzes;

    @Element(name = "event_lineup", required = false)
    private EventLineup eventLineup;

    @Element(name = "polls", required = false)
    private Polls polls;

    @Element(name = "surveys", required = false)
    private Surveys surveys;

    @Element(name = "games_linking", required = false)
    private GamesLinking gamesLinking;

    @Element(name = "game_direction", required = false)
    private GameDirection gameDirection;

    /**
     * The tag read is "liked_news_list"; the "liked_news" root name on LikedNews does not apply
     * here, and each "liked_news" entry inside becomes one NewsIds.
     */
    @Element(name = "liked_news_list", required = false)
    private LikedNews likedNews;

    /**
     * Carries the reward that UserRegister passes to userLoginDelegate next to the whole reply.
     */
    @Element(name = "daily_open_app", required = false)
    private DailyOpenApp dailyOpenApp;

    /**
     * Simple XML builds the object through this constructor and then sets only the values present
     * in the XML. Example: a reply of just status="NOK" with a term leaves userId "0", the flags
     * "0" and every list empty.
     */
    public LoginUserXml() {
        status = "";
        term = "";
        userId = "0";
        userNick = "";
        avatarUrl = "";
        needEmail = "0";
        needConfirm = "0";
        regConfirmMax = "0";
        walletCoins = new WalletCoins();
        virtualPoints = new VirtualPoints();
        quizzes = new Quizzes();
        eventLineup = new EventLineup();
        polls = new Polls();
        surveys = new Surveys();
        gamesLinking = new GamesLinking();
        gameDirection = new GameDirection();
        likedNews = new LikedNews();
        dailyOpenApp = new DailyOpenApp();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNeedEmail() {
        return needEmail;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public String getRegConfirmMax() {
        return regConfirmMax;
    }

    public WalletCoins getWalletCoins() {
        return walletCoins;
    }

    public VirtualPoints getVirtualPoints() {
        return virtualPoints;
    }

    public Quizzes getQuizzes() {
        return quizzes;
    }

    public EventLineup getEventLineup() {
        return eventLineup;
    }

    public Polls getPolls() {
        return polls;
    }

    public Surveys getSurveys() {
        return surveys;
    }

    public GamesLinking getGamesLinking() {
        return gamesLinking;
    }

    public GameDirection getGameDirection() {
        return gameDirection;
    }

    public LikedNews getLikedNews() {
        return likedNews;
    }

    public DailyOpenApp getDailyOpenApp() {
        return dailyOpenApp;
    }

    /**
     * Holds the "quiz" entries found directly inside the quizzes element, with no extra list
     * element around them; each entry becomes a QuizId.
     */
    @Root(name = "quizzes", strict = false)
    public static class Quizzes {

        @ElementList(inline = true, entry = "quiz", required = false)
        private ArrayList<QuizId> quizIdsList;

        public Quizzes() {
            quizIdsList = new ArrayList<>();
        }

        public ArrayList<QuizId> getQuizIdsList() {
            return quizIdsList;
        }
    }

    /**
     * Each <id> child holds a poll id as its text, and each one becomes one string of the list.
     */
    @Root(name = "polls", strict = false)
    public static class Polls {

        @ElementList(inline = true, entry = "id", required = false)
        private ArrayList<String> pollIdArrayList;

        public Polls() {
            pollIdArrayList = new ArrayList<>();
        }

        public ArrayList<String> getPollIdArrayList() {
            return pollIdArrayList;
        }
    }

    /**
     * Same layout as Polls: the text of each <id> child becomes a survey id.
     */
    @Root(name = "surveys", strict = false)
    public static class Surveys {

        @ElementList(inline = true, entry = "id", required = false)
        private ArrayList<String> surveyIds;

        public Surveys() {
            surveyIds = new ArrayList<>();
        }

        public ArrayList<String> getSurveyIds() {
            return surveyIds;
        }
    }

    /**
     * Same layout as Polls: the text of each <id> child becomes one id.
     */
    @Root(name = "games_linking", strict = false)
    public static class GamesLinking {

        @ElementList(inline = true, entry = "id", required = false)
        private ArrayList<String> gamesLinkingIds;

        public GamesLinking() {
            gamesLinkingIds = new ArrayList<>();
        }

        public ArrayList<String> getGamesLinkingIds() {
            return gamesLinkingIds;
        }
    }

    /**
     * Same layout as Polls, read from the game_direction element.
     */
    @Root(name = "game_direction", strict = false)
    public static class GameDirection {

        @ElementList(inline = true, entry = "id", required = false)
        private ArrayList<String> gamesDirectionIds;

        public GameDirection() {
            gamesDirectionIds = new ArrayList<>();
        }

        public ArrayList<String> getGamesDirectionIds() {
            return gamesDirectionIds;
        }
    }

    @Root(name = "liked_news", strict = false)
    public static class LikedNews {

        /**
         * The entry name matches the NewsIds root, so each liked_news child is read with that
         * class's attributes.
         */
        @ElementList(inline = true, entry = "liked_news", required = false)
        private ArrayList<NewsIds> newsIdsArrayList;

        public LikedNews() {
            newsIdsArrayList = new ArrayList<>();
        }

        public ArrayList<NewsIds> getNewsIdsArrayList() {
            return newsIdsArrayList;
        }
    }
}
