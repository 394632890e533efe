/*
 * Maps one "banner" element of the sponsors XML through Simple XML field annotations, and each
 * getter returns the parsed field as is. Every attribute is optional, and strict = false lets
 * unknown attributes and children pass without error. Parsing runs the field initialisers first
 * and overwrites a field only when its attribute is present, so an absent int reads 0 and an
 * absent string keeps its "" default instead of null.
 */
package com.qualania.network.maindata.sponsors;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "banner", strict = false)
public class Banner {

    /**
     * An absent id reads 0, the same as an explicit "0", so callers can't tell the two apart; the
     * four int flags below behave the same way.
     */
    @Attribute(name = "id", required = false)
    private int id;

    @Attribute(name = "sponsor_banner_enabled", required = false)
    private int sponsorBannerEnabled;

    @Attribute(name = "banner_delay", required = false)
    private int bannerDelay;

    @Attribute(name = "integration_type", required = false)
    private int integrationType;

    @Attribute(name = "webview_droid", required = false)
    private int webViewDroid;

    /**
     * Starts as "" so a banner without this attribute still gives a non-null string; the other
     * string fields follow the same rule.
     */
    @Attribute(name = "banner_position", required = false)
    private String bannerPosition = "";

    @Attribute(name = "sponsor_name", required = false)
    private String sponsorName = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    @Attribute(name = "icon_url", required = false)
    private String iconUrl = "";

    @Attribute(name = "icon_ts", required = false)
    private String iconTs = "";

    @Attribute(name = "banner_url", required = false)
    private String bannerUrl = "";

    @Attribute(name = "banner_ts", required = false)
    private String bannerTs = "";

    public int getId() {
        return id;
    }

    public int getSponsorBannerEnabled() {
        return sponsorBannerEnabled;
    }

    public int getBannerDelay() {
        return bannerDelay;
    }

    public int getIntegrationType() {
        return integrationType;
    }

    public int getWebViewDroid() {
        return webViewDroid;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconTs() {
        return iconTs;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerTs() {
        return bannerTs;
    }
}
