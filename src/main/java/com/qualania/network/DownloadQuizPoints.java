package com.qualania.network;

import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.onrequest.UserInfo;

/**
 * Results of MainActivityViewModel.quizInteraction: the sent result (action "1"), the ranking
 * (action "0") and the reward.
 */
public interface DownloadQuizPoints {

    void onDownloadCompleted(QuizResultsXml result);

    void onRankingDownloaded(QuizResultsXml result);

    void onReceivedReward(UserInfo userInfo);
}
