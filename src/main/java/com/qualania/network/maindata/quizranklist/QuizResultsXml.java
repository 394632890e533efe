/*
 * Binds the reply that QuizResultsXmlService.sendQuizResults returns: status and term strings,
 * optional user info, and a quiz ranking.
 */
package com.qualania.network.maindata.quizranklist;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.profile.UserRankList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Document root "quiz_results", with a "user_info" element.
 */
@Root(name = "quiz_results", strict = false)
public class QuizResultsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Null when the reply has no "user_info" element.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo;

    /**
     * Starts as a new UserRankList, so getQuizRanking never returns null, even when the reply has
     * no "quiz_ranking" element.
     */
    @Element(name = "quiz_ranking", required = false)
    private UserRankList quizRanking = new UserRankList();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserRankList getQuizRanking() {
        return quizRanking;
    }
}

