/*
 * Binds the reply that PollResultsXmlService.sendResults returns: status and term strings, which
 * are empty when missing, and optional user info.
 */
package com.qualania.network.maindata.pollresults;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Document root "poll_results", with a "user_info" element.
 */
@Root(name = "poll_results", strict = false)
public class PollResultsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Stays null when the reply has no "user_info" element, so check it before reading.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo;

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
