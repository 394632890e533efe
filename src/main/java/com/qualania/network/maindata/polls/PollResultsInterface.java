/*
 * Callback for a poll submission: it receives either the parsed reply with its action or a failure
 * term.
 */
package com.qualania.network.maindata.polls;

import com.qualania.network.maindata.pollresults.PollResultsXml;

public interface PollResultsInterface {

    void onResultsSent(PollResultsXml result, String action);

    void onFailure(String term);
}
