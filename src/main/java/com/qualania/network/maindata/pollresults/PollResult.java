package com.qualania.network.maindata.pollresults;

import com.qualania.network.onrequest.UserInfo;

/**
 * Survey reply as read back from the Gson JSON of a PollResultsXml (same field name).
 */
public class PollResult {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
