/*
 * Binds the header document's settings, all held as attributes: terms and privacy links, the STOMP
 * link and port, contact addresses, the media upload URL and special-button values. Every string
 * falls back to an empty string when its attribute is missing. The only numeric field,
 * regConfirmMax, falls back to 0.
 */
package com.qualania.network.maindata.menu;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Document root "header".
 */
@Root(name = "header", strict = false)
public class Header {

    @Attribute(name = "terms_url", required = false)
    private String termsUrl = "";

    @Attribute(name = "privacy_url", required = false)
    private String privacyUrl = "";

    /**
     * The one attribute parsed as an int. When it is absent the value is 0, so a caller that uses
     * it as a limit must decide what 0 means.
     */
    @Attribute(name = "reg_confirm_max", required = false)
    private int regConfirmMax;

    @Attribute(name = "stomp_link", required = false)
    private String stompLink = "";

    /**
     * Kept as text even though it holds a port, so it must be parsed before use, for example "443"
     * becomes 443. An empty value means the attribute was missing.
     */
    @Attribute(name = "stomp_port", required = false)
    private String stompPort = "";

    @Attribute(name = "competition_id", required = false)
    private String competitionId = "";

    @Attribute(name = "special_button_img", required = false)
    private String specialButtonImg = "";

    @Attribute(name = "special_button_ts", required = false)
    private String specialButtonTs = "";

    /**
     * Raw text as sent; nothing here parses or validates it.
     */
    @Attribute(name = "special_button_hex", required = false)
    private String specialButtonHex = "";

    @Attribute(name = "contact_email", required = false)
    private String contactEmail = "";

    @Attribute(name = "contact_cc", required = false)
    private String contactCC = "";

    @Attribute(name = "media_upload_url", required = false)
    private String mediaUploadUrl = "";

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public int getRegConfirmMax() {
        return regConfirmMax;
    }

    public String getStompLink() {
        return stompLink;
    }

    public String getStompPort() {
        return stompPort;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getSpecialButtonImg() {
        return specialButtonImg;
    }

    public String getSpecialButtonTs() {
        return specialButtonTs;
    }

    public String getSpecialButtonHex() {
        return specialButtonHex;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactCC() {
        return contactCC;
    }

    public String getMediaUploadUrl() {
        return mediaUploadUrl;
    }
}
