/*
 * Line-up send callbacks: the upload and share successes get the full LineUpXml, while the
 * already-sent case gets only its term.
 */
package com.qualania.network.onrequest.eventlineup;

/**
 * Results of MainActivityViewModel.sendEventLineUp.
 */
public interface LineUpInterface {

    void onLineUpSendSuccess(LineUpXml result);

    void onLineupShared(LineUpXml result);

    void lineUpAlreadySent(String term);
}
