package com.qualania.network.onrequest.applicationshare;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the news share and news read endpoints: the status ("OK" / "NOK" with a term), the new
 * view count of the news and the reward of the action.
 */
@Root(name = "application", strict = false)
public class Application {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Attribute(name = "view_counts", required = false)
    private String viewCounts;

    @Element(name = "user_info", required = false)
    private UserInfo appUserInfo;

    public Application() {
        status = "";
        term = "";
        viewCounts = "";
        appUserInfo = new UserInfo();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getViewCounts() {
        return viewCounts;
    }

    public UserInfo getAppUserInfo() {
        return appUserInfo;
    }
}
