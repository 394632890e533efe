/*
 * Maps one `position` XML element into a read-mostly object. Each attribute, and the list of
 * `AdvertisingBanner` children, is optional. The constructor first fills every field with an empty
 * string or zero, and the XML library then overwrites only the values present in the document.
 * Callers read the parsed values through getters. Setters exist only for `videoPosition` and the
 * five `active_*` schedule strings, so those are the only fields that can be changed after
 * parsing.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With `strict = false`, attributes or child elements this class does not declare are skipped
 * instead of making the parse fail, so newer server fields do not break older clients.
 */
@Root(name = "position", strict = false)
public class CampaignPosition {

    /**
     * Every attribute is `required = false`, so a missing one does not throw. The field then keeps
     * the value the constructor gave it.
     */
    @Attribute(name = "position_id", required = false)
    private String positionId;

    @Attribute(name = "position_type", required = false)
    private String positionType;

    @Attribute(name = "app_page_index", required = false)
    private String appPageIndex;

    /**
     * Numeric attributes such as this one must contain text that converts to the Java type, here
     * an `int`. Otherwise the library cannot fill the field and the parse fails. When the
     * attribute is absent the value stays 0.
     */
    @Attribute(name = "in_list_position", required = false)
    private int inListPosition = 0;

    @Attribute(name = "banner_type", required = false)
    private String bannerType;

    @Attribute(name = "background_id", required = false)
    private String backgroundId;

    @Attribute(name = "url_background", required = false)
    private String backgroundUrl;

    @Attribute(name = "background_ts", required = false)
    private String backgroundTs;

    @Attribute(name = "url_target", required = false)
    private String urlTarget;

    @Attribute(name = "video_position", required = false)
    private String videoPosition;

    @Attribute(name = "replay_mode", required = false)
    private String replayMode;

    @Attribute(name = "close_delay", required = false)
    private int closeDelay;

    @Attribute(name = "rotation_delay", required = false)
    private int rotationDelay;

    @Attribute(name = "box_width", required = false)
    private int boxWidth;

    @Attribute(name = "box_height", required = false)
    private int boxHeight;

    @Attribute(name = "title", required = false)
    private String title;

    @Attribute(name = "message", required = false)
    private String message;

    @Attribute(name = "status", required = false)
    private String status;

    /**
     * The ratio is parsed as a `float`, so a value like "1.5" is accepted, while `box_width` and
     * `box_height` accept only whole numbers.
     */
    @Attribute(name = "box_ratio", required = false)
    private float boxRatio ;

    @Attribute(name = "popup_delay", required = false)
    private int popupDelay;

    @Attribute(name = "popup_title", required = false)
    private String popupTitle;

    @Attribute(name = "popup_message", required = false)
    private String popupMessage;

    @Attribute(name = "popup_button_text", required = false)
    private String popupBtnTxt;

    @Attribute(name = "popup_button_colortext", required = false)
    private String popupBtnColorTxt;

    @Attribute(name = "popup_button_colorback", required = false)
    private String popupBtnBackgroundColor;

    /**
     * With `inline = true`, the banner entries sit directly under the `position` element with no
     * wrapping list element. When none are present the list stays the empty one created here,
     * never null.
     */
    @ElementList(inline = true, name = "banner", required = false)
    private ArrayList<AdvertisingBanner> advertisingBanners = new ArrayList<>();

    /**
     * The five `active_*` values are stored exactly as received. Nothing in this class parses or
     * checks them as periods, months, days or hours.
     */
    @Attribute(name = "active_period", required = false)
    private String activePeriod;

    @Attribute(name = "active_months", required = false)
    private String activeMonths;

    @Attribute(name = "active_daysm", required = false)
    private String activeDaysInMonth;

    @Attribute(name = "active_daysw", required = false)
    private String activeDaysInWeek;

    @Attribute(name = "active_hours", required = false)
    private String activeHours;

    /**
     * Strings start as "" rather than null, so callers can call string methods on any getter's
     * result even when the XML omitted that attribute.
     */
    public CampaignPosition(){
        positionId = "";
        positionType = "";
        appPageIndex = "";
        bannerType = "";
        backgroundId = "";
        backgroundUrl = "";
        backgroundTs = "";
        urlTarget = "";
        videoPosition = "";
        replayMode = "";
        closeDelay = 0;
        rotationDelay = 0;
        boxWidth = 0;
        boxHeight = 0;
        title = "";
        message = "";
        status = "";
        boxRatio = 0;
        popupDelay = 0;
        popupTitle = "";
        popupMessage = "";
        popupBtnTxt = "";
        popupBtnColorTxt = "";
        popupBtnBackgroundColor = "";
        // This replaces the list made by the field initializer with another empty list. Either way
        // each instance gets its own list, and no list is shared between positions.
        advertisingBanners = new ArrayList<>();
        activePeriod = "";
        activeMonths = "";
        activeDaysInMonth = "";
        activeDaysInWeek = "";
        activeHours = "";

    }

    /**
     * Only the schedule strings and `videoPosition` have setters. Every other field can change
     * only through XML parsing.
     */
    public void setActivePeriod(String activePeriod) {
        this.activePeriod = activePeriod;
    }

    public void setActiveMonths(String activeMonths) {
        this.activeMonths = activeMonths;
    }

    public void setActiveDaysInMonth(String activeDaysInMonth) {
        this.activeDaysInMonth = activeDaysInMonth;
    }

    public void setActiveDaysInWeek(String activeDaysInWeek) {
        this.activeDaysInWeek = activeDaysInWeek;
    }

    public void setActiveHours(String activeHours) {
        this.activeHours = activeHours;
    }

    public String getActivePeriod() {
        return activePeriod;
    }

    public String getActiveMonths() {
        return activeMonths;
    }

    public String getActiveDaysInMonth() {
        return activeDaysInMonth;
    }

    public String getActiveDaysInWeek() {
        return activeDaysInWeek;
    }

    public String getActiveHours() {
        return activeHours;
    }

    public int getPopupDelay() {
        return popupDelay;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getPopupBtnTxt() {
        return popupBtnTxt;
    }

    public String getPopupBtnColorTxt() {
        return popupBtnColorTxt;
    }

    public String getPopupBtnBackgroundColor() {
        return popupBtnBackgroundColor;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAppPageIndex() {
        return appPageIndex;
    }

    public int getInListPosition() {
        return inListPosition;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBackgroundId() {
        return backgroundId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBackgroundTs() {
        return backgroundTs;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public String getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(String videoPosition) {
        this.videoPosition = videoPosition;
    }

    public String getReplayMode() {
        return replayMode;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public int getRotationDelay() {
        return rotationDelay;
    }

    public int getBoxWidth() {
        return boxWidth;
    }

    public int getBoxHeight() {
        return boxHeight;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public float getBoxRatio() {
        return boxRatio;
    }

    /**
     * The method returns the object's own list, not a copy, so adding or removing banners through
     * it changes this position directly.
     */
    public ArrayList<AdvertisingBanner> getAdvertisingBanners() {
        return advertisingBanners;
    }
}
