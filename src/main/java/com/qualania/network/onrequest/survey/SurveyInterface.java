/*
 * Callbacks for a survey send: the parsed poll results, the reward totals as UserInfo, or an error
 * term.
 */
package com.qualania.network.onrequest.survey;

import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.onrequest.UserInfo;

/**
 * Survey results of MainActivityViewModel.pollAndSurveyActions.
 */
public interface SurveyInterface {

    void onResultSent(PollResultsXml result);

    void onReceivedReward(UserInfo userInfo);

    void onResultError(String term);
}
