/*
 * Callbacks that receive a parsed game-result reply, either when it is shared or when it is sent
 * with an action string.
 */
package com.qualania.network.onrequest.games;

/**
 * Results of MainActivityViewModel.sendGamesResults.
 */
public interface GameResultsInterface {

    void onResultShared(GamesResultsXml result);

    void onResultsSent(GamesResultsXml result, String action);
}
