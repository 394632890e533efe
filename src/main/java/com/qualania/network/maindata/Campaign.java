/*
 * Maps one campaign: its status and target URL as strings, plus its position children gathered
 * into a list. Absent attributes stay empty strings.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "campaign", strict = false)
public class Campaign {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    /**
     * Because the list is inline, position elements are direct children of campaign. With none
     * present the list stays empty.
     */
    @ElementList(inline = true, name = "position", required = false)
    private ArrayList<CampaignPosition> campaignPositions = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public ArrayList<CampaignPosition> getCampaignPositions() {
        return campaignPositions;
    }
}
