/*
 * Holds string keys only, in three groups: values kept in the MyApplication store, values sent in
 * requests, and term keys looked up in the server's terms. Changing a value changes what is stored
 * or looked up, not just a label.
 */
package com.qualania.util;

/**
 * Keys of the MyApplication store, request values and server term keys (AppUtil.getTerm).
 * errMandatory and errPassLength hold the same term keys as AppConstants.err_mandatory and
 * err_pass_lenght.
 */
public class Constants {
    // MyApplication keys
    public static final String advertising = "advertising";
    /**
     * These strings are the store keys themselves; changing one means values saved under the old
     * key are no longer read back.
     */
    public static final String avatarLocation = "avatarLocation";
    public static final String screenHeight = "screenHeight";
    public static final String screenWidth = "screenWidth";
    public static final String userImages = "userImages";
    public static final String userVideos = "userVideos";
    public static final String push_app_page_index = "push_app_page_index";
    public static final String push_news_id = "push_news_id";

    // Request values
    public static final String actionUpdatePollVotes = "1";
    public static final String bookersKey = "YOUR_BOOKERS_API_KEY";

    // Term keys (reg_sex is also the registration field)
    public static final String reg_sex = "reg_sex";
    /**
     * Each value is compared as an exact key string, so spellings such as err_pass_lenght must
     * stay as they are.
     */
    public static final String ar_wrong_device = "ar_wrong_device";
    public static final String basicErrorTxt = "basic_error";
    public static final String errMandatory = "err_mandatory";
    public static final String errPassLength = "err_pass_lenght";
    public static final String err_answered_game = "err_answered_game";
    public static final String err_answered_survey = "err_answered_survey";
    public static final String err_wrong_email = "err_wrong_email";
    /**
     * Despite the Txt suffix, femaleTxt and maleTxt, like basicErrorTxt, hold term keys, not the
     * text shown.
     */
    public static final String femaleTxt = "reg_female";
    public static final String maleTxt = "reg_male";
    public static final String news_enter_comment = "news_enter_comment";
    public static final String reg_email_mandatory = "reg_email_mandatory";
    public static final String reg_register_btn1 = "reg_register_btn1";
    public static final String reg_register_btn2 = "reg_register_btn2";
    public static final String sponsorPopupDesc = "sponsor_popup_desc";
    public static final String sponsorPopupTitle = "sponsor_popup_title";
    public static final String sr_no_coverage = "sr_no_coverage";
    /**
     * Four keys numbered 0 to 3, each a separate term.
     */
    public static final String termsCond0 = "terms_cond_0";
    public static final String termsCond1 = "terms_cond_1";
    public static final String termsCond2 = "terms_cond_2";
    public static final String termsCond3 = "terms_cond_3";
}
