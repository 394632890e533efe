/*
 * Callback reporting that a game, identified by its id and list position, was solved.
 */
package com.qualania.network.maindata.polls;

public interface GameRefreshInterface {

    void onGameSolved(String gameId, int position);
}
