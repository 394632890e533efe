/*
 * Maps the advertising settings document: the root's attributes give an overall status plus
 * separate registered and guest settings, and its campaign children fill a list. Because it is
 * read non-strictly, unknown attributes and elements are skipped. Missing attributes keep their
 * empty-string or zero defaults.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "advertising", holding "campaign" elements.
 */
@Root(name = "advertising", strict = false)
public class Advertising {

    @Attribute(name = "advertising_status", required = false)
    private String advertisingStatus = "";

    @Attribute(name = "regis_status_droid", required = false)
    private String regisStatusDroid = "";

    /**
     * Like guestAfterRunDroid, this int is left at 0 when the attribute is absent, so a sent 0
     * cannot be told apart from a missing one.
     */
    @Attribute(name = "regis_after_run_droid", required = false)
    private int regisAfterRunDroid;

    @Attribute(name = "guest_status_droid", required = false)
    private String guestStatusDroid = "";

    @Attribute(name = "guest_after_run_droid", required = false)
    private int guestAfterRunDroid;

    @Attribute(name = "webview_droid", required = false)
    private String webviewDroid = "";

    /**
     * Inline means campaign elements sit directly under the root with no wrapper element. When
     * none are present the preset empty list remains, not null.
     */
    @ElementList(inline = true, name = "campaign", required = false)
    private ArrayList<Campaign> campaigns = new ArrayList<>();

    public String getAdvertisingStatus() {
        return advertisingStatus;
    }

    public String getRegisStatusDroid() {
        return regisStatusDroid;
    }

    public int getRegisAfterRunDroid() {
        return regisAfterRunDroid;
    }

    public String getGuestStatusDroid() {
        return guestStatusDroid;
    }

    public int getGuestAfterRunDroid() {
        return guestAfterRunDroid;
    }

    public String getWebviewDroid() {
        return webviewDroid;
    }

    public ArrayList<Campaign> getCampaigns() {
        return campaigns;
    }
}
