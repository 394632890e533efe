/*
 * Static helpers used across the app: they decide whether advertising may show, based on run
 * counts, days since registration and campaign schedules; gate actions on the user being logged in
 * with a confirmed email and a nickname; look up translated strings and term records with
 * fallbacks; open sponsor and advertising links in an in-app web dialog or an external browser;
 * and blend colors. Most read shared entries from MyApplication's key-value store (run count,
 * register date, term maps, main activity, advertising object), which must be stored before these
 * methods run. Sponsor taps flow from handleSponsorShow through an optional server call to
 * checkWebViewActive.
 */
package com.dordatia.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.terms.Term;
import com.qualania.network.sponsorapi.SponsorApiXml;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.activities.MainActivity;
import com.dordatia.dialogs.ProgressBarDialog;
import com.dordatia.fragments.profile.ProfileDialogFragment;
import com.dordatia.reports.ReportDialogFragment;
import com.dordatia.sponsors.SponsorAdvertisingDialog;
import com.dordatia.sponsors.SponsorDialog;
import com.dordatia.sponsors.WebViewSponsorDialog;
import com.loginmodule.settings.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {

    /**
     * Returns true only when the global advertising status is "1" and the user's rules pass.
     * Guests (user ID "0") and registered users whose email is still needed or unconfirmed use the
     * guest rules. Other registered users need registered status "1" and must then pass the run or
     * day threshold below. The registered-status check comes first, so a user with pending email
     * falls back to guest rules only when that status is "1".
     */
    public static boolean isAdvertisingEnabled(Context context, Advertising advertising) {
        boolean result = false;

        // Number of app runs, read from the shared store and compared with the run thresholds
        // below.
        int runCount = (int)MyApplication.getInstance().get("runCount");

        if (advertising.getAdvertisingStatus().equals("1")) {

            if (Settings.getUserId(context).equals("0")) { // check the guest time
                result = handleGuestUser(advertising, runCount);
            } else if (advertising.getRegisStatusDroid().equals("1")) { // check the registered status and time

                boolean emailNeed = Settings.getNeedEmail(context).equals("1");
                if (emailNeed) { // treated as a guest until the user is confirmed
                    result = handleGuestUser(advertising, runCount);
                } else {
                    boolean confirmEmail = Settings.getNeedConfirm(context).equals("1");
                    if (confirmEmail) {
                        result = handleGuestUser(advertising, runCount);
                    } else {
                        // The threshold packs two units into one number: 0 means no restriction,
                        // values under 100 are a run count, and values over 100 are 100 plus a
                        // number of days. Exactly 100 matches no branch, so the result stays
                        // false.
                        if (advertising.getRegisAfterRunDroid() == 0) { // no run/date restriction
                            result = true;
                        } else if (advertising.getRegisAfterRunDroid() < 100) { // restriction is in run count
                            // Strictly greater: a threshold of 5 allows the sixth run onward.
                            if (runCount > advertising.getRegisAfterRunDroid()) {
                                result = true;
                            }
                        } else if (advertising.getRegisAfterRunDroid() > 100) { // restriction is in number of days
                            // For example, 107 gives 7, so more than 7 whole days must have passed
                            // since the stored register date.
                            int days = advertising.getRegisAfterRunDroid() - 100;
                            if (calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get(AppConstants.registerDate)) > days) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Checks whether a campaign position is active now. With an active period, the current instant
     * must lie strictly between its two bounds. Otherwise the month, day-of-month, day-of-week and
     * hour filters are checked in that order. Each filter is either "*" or a comma-separated list,
     * and all of them must match. A period that fails to parse makes the result false.
     */
    public static boolean isTimeEnabled(Context context, CampaignPosition position) {

        boolean result = false;
        // The month, day and hour filters use the device's default time zone; only the period
        // bounds below are parsed as UTC.
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {

            if (position.getActivePeriod().equals("")) { // active period not used
                if (position.getActiveMonths().equals("*")) { // all months are enabled

                    result = checkDaysInMonth(now, position);

                } else {  // specific months, check if the current month is enabled

                    List<String> stringList = Arrays.asList(position.getActiveMonths().split(","));
                    // Calendar.MONTH is zero-based, so January must appear in the list as "0".
                    if (stringList.contains(String.valueOf(now.get(Calendar.MONTH)))) {
                        result = checkDaysInMonth(now, position);
                    }
                }
            } else { // check the active period here
                // The period holds two "yyyy-MM-dd HH:mm:ss" UTC timestamps joined by "|". The
                // pipe is escaped because split takes a regular expression.
                String[] period = position.getActivePeriod().split("\\|");
                String strDateFrom = period[0];
                String strDateTo = period[1];

                now.setTime(sdf.parse(strDateFrom));
                Date dateFrom = now.getTime();
                now.setTime(sdf.parse(strDateTo));
                Date dateTo = now.getTime();
                Date currentDate = new Date();

                // Both bounds are exclusive, so a time exactly equal to either bound is not
                // active.
                if (currentDate.after(dateFrom) && currentDate.before(dateTo)) {
                    result = true;
                }
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Day-of-month filter. List entries are zero-based, so the 1st of the month matches "0" and
     * the 31st matches "30".
     */
    private static boolean checkDaysInMonth(Calendar now, CampaignPosition position) {
        boolean result = false;

        if (position.getActiveDaysInMonth().equals("*")) { // all days of a month enabled
            result = checkDaysInWeek(now, position);
        } else { // specific days in a month
            List<String> stringList = Arrays.asList(position.getActiveDaysInMonth().split(","));
            if (stringList.contains(String.valueOf(now.get(Calendar.DAY_OF_MONTH) - 1))) { // zero based
                result = checkDaysInWeek(now, position);
            }
        }

        return result;
    }

    /**
     * Day-of-week filter. Calendar numbers Sunday as 1, so after subtracting one, Sunday matches
     * "0" and Saturday matches "6".
     */
    private static boolean checkDaysInWeek(Calendar now, CampaignPosition position) {
        boolean result = false;

        if (position.getActiveDaysInWeek().equals("*")) { // all days of a week enabled
            result = checkHoursInDay(now, position);
        } else { // specific days in a week
            List<String> stringList = Arrays.asList(position.getActiveDaysInWeek().split(","));
            if (stringList.contains(String.valueOf(now.get(Calendar.DAY_OF_WEEK) - 1))) { // zero based
                result = checkHoursInDay(now, position);
            }
        }

        return result;
    }

    /**
     * Hour filter using the 24-hour HOUR_OF_DAY value, 0 to 23, with no offset; 2 PM must appear
     * as "14".
     */
    private static boolean checkHoursInDay(Calendar now, CampaignPosition position) {
        boolean result = false;

        if (position.getActiveHours().equals("*")) { // all hours of a day enabled
            result = true;
        } else { // specific hours of a day enabled
            List<String> stringList = Arrays.asList(position.getActiveHours().split(","));
            if (stringList.contains(String.valueOf(now.get(Calendar.HOUR_OF_DAY)))) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Guest rules: guest status must be "1", then the same packed threshold applies as for
     * registered users (0 none, below 100 runs, above 100 days plus 100). The day count is also
     * measured from the stored register date.
     */
    private static boolean handleGuestUser(Advertising advertising, int runCount) {
        boolean result = false;
        if (advertising.getGuestStatusDroid().equals("1")) {
            if (advertising.getGuestAfterRunDroid() == 0) { // no run/date restriction
                result = true;
            } else if (advertising.getGuestAfterRunDroid() < 100) { // restriction is in run count
                if (runCount > advertising.getGuestAfterRunDroid()) {
                    result = true;
                }
            } else if (advertising.getGuestAfterRunDroid() > 100) { // restriction is in number of days
                int days = advertising.getGuestAfterRunDroid() - 100;
                if (calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get(AppConstants.registerDate)) > days) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Counts whole days between a "yyyy-MM-dd" date and now by integer division of the millisecond
     * gap by 86,400,000, so 36 hours counts as 1. Any parse failure, including a null input, is
     * caught and yields 0. Zero never exceeds a day threshold, since those are at least 1.
     */
    private static long calculateNumDaysFromFirstRun(String firstRunDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date firstRun = new Date();
        Date now = new Date();
        long diff = 0;
        try {
            firstRun = simpleDateFormat.parse(firstRunDate);
            diff = (now.getTime() - firstRun.getTime()) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Attaches a long-press handler that opens the report dialog for the given source and user.
     * Guests (user ID "0") get no handler from this call, so any listener already on the view
     * stays in place.
     */
    public static void openReportDialog(View v, final FragmentManager fragmentManager, final String sourceType, final String sourceId, final String userId, final String userNickname) {

        if (!Settings.getUserId(v.getContext()).equals("0")) { // show the report dialog
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ReportDialogFragment reportDialogFragment = new ReportDialogFragment();
                    reportDialogFragment.setSourceType(sourceType);
                    reportDialogFragment.setSourceId(sourceId);
                    reportDialogFragment.setUserId(userId);
                    reportDialogFragment.setUserNickname(userNickname);

                    reportDialogFragment.show(fragmentManager, "report_dialog");
                    // Consumed, so no click follows when the finger lifts.
                    return true;
                }
            });

        }

    }

    /**
     * True when userId is one of the map's keys; the values are ignored. An empty map returns
     * false.
     */
    public static boolean checkInBlockedIds(HashMap<String, String> blockedUserIds, String userId) {

        boolean result = false;
        for (String key : blockedUserIds.keySet()) {
            if (userId.equals(key)) {
                result = true;
                break;
            }
        }

        return result;

    }

    /**
     * Checks login, email entry, email confirmation and a non-blank nickname, in that order. For
     * the first unmet step it shows the matching dialog and returns false. Only one dialog appears
     * per call, so a user missing several steps sees them on successive calls. With no main
     * activity stored, it returns false and shows nothing.
     */
    public static boolean checkIfUserIsConfAndLoggedIn() {
        boolean fulfilledAllCriteria = false;
        MainActivity mainActivity = (MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity);

        if (mainActivity != null) {
            if (!Settings.getUserId(mainActivity).equals("0")) { // user is logged in
                // check the rest
                if (Settings.getNeedEmail(mainActivity).equals("1")) {
                    mainActivity.showEmailValidationDialog(false);

                } else if (Settings.getNeedConfirm(mainActivity).equals("1")) {
                    mainActivity.onEmailValidated(false);

                } else if (Settings.getUserNick(mainActivity).trim().equals("")) {
                    mainActivity.showNickNameDialog(false);

                } else {
                    //all criterias fulfilled
                    fulfilledAllCriteria = true;
                }
            } else { // user NOT logged in .. display a proper dialog
                mainActivity.showLoginDialog();
            }
        }
        return fulfilledAllCriteria;
    }

    /**
     * Applies the same four criteria as checkIfUserIsConfAndLoggedIn but shows no dialog, for
     * callers that only need the answer.
     */
    public static boolean checkIfUserIsConfAndLoggedInWithoutPopup() {
        boolean fulfilledAllCriteria = false;
        MainActivity mainActivity = (MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity);

        if (mainActivity != null) {
            if (!Settings.getUserId(mainActivity).equals("0") && !Settings.getNeedEmail(mainActivity).equals("1")
                    && !Settings.getNeedConfirm(mainActivity).equals("1") && !Settings.getUserNick(mainActivity).trim().equals("")) {
                //all criterias fulfilled
                fulfilledAllCriteria = true;
            }
        }
        return fulfilledAllCriteria;
    }

    /**
     * Looks up a translation in the "appTerms" map. It falls back to the key itself when the map
     * is absent or has no entry, so untranslated keys appear as written.
     */
    public static String getTerm(String expression) {
        String translation = expression;
        HashMap<String, String> map = (HashMap<String, String>) MyApplication.getInstance().get("appTerms");
        if (map != null) {
            if (map.get(expression) != null) {
                translation = map.get(expression);
            }
        }
        return translation;
    }

    /**
     * Mixes each RGB channel by ratio: 0 gives color1 and 1 gives color2. For example, reds 200
     * and 100 at 0.25 give 100×0.25 + 200×0.75 = 175. Values are truncated, and alpha is dropped
     * because Color.rgb returns an opaque color.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color2) * ratio) + (Color.red(color1) * inverseRatio);
        float g = (Color.green(color2) * ratio) + (Color.green(color1) * inverseRatio);
        float b = (Color.blue(color2) * ratio) + (Color.blue(color1) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Builds a fallback Term whose fields all hold the lookup key. Callers reading the name, short
     * name or any ID then get a displayable value instead of null.
     */
    private static Term populateTerm(String defaultName) {
        Term term = new Term();
        term.setCategoryID(defaultName);
        term.setTerm(defaultName);
        term.setCountryCode(defaultName);
        term.setSeasonID(defaultName);
        term.setStartDate(defaultName);
        term.setSeasonID(defaultName);
        term.setEndDate(defaultName);
        term.setYear(defaultName);
        term.setTeamID(defaultName);
        term.setCountryIso(defaultName);
        term.setShortName(defaultName);
        term.setCountryID(defaultName);
        term.setTournamentID(defaultName);
        term.setTs(defaultName);
        return term;
    }

    /**
     * Returns the category term for a key, or a placeholder from populateTerm when it is missing.
     * The "teamCategoryMap" entry must already be stored, because the map is dereferenced
     * directly.
     */
    public static Term getTeamCategoryTerm(String expression) {
        HashMap<String, Term> map = (HashMap<String, Term>) MyApplication.getInstance().get("teamCategoryMap");

        Term term = map.get(expression);

        if (term == null) {
            return populateTerm(expression);
        }
        return term;
    }

    /**
     * Same lookup and placeholder fallback, against "teamMap".
     */
    public static Term getTeamTerm(String expression) {
        HashMap<String, Term> map = (HashMap<String, Term>) MyApplication.getInstance().get("teamMap");

        Term term = map.get(expression);

        if (term == null) {
            return populateTerm(expression);
        }
        return term;
    }

    /**
     * Same lookup and placeholder fallback, against "groupMap", keyed by group ID.
     */
    public static Term getGroupTerm(String groupId) {
        HashMap<String, Term> map = (HashMap<String, Term>) MyApplication.getInstance().get("groupMap");

        Term term = map.get(groupId);

        if (term == null) {
            return populateTerm(groupId);
        }
        return term;
    }

    /**
     * Same lookup and placeholder fallback, against "matchStatusMap".
     */
    public static Term getMatchStatusTerms(String matchStatus) {
        HashMap<String, Term> map = (HashMap<String, Term>) MyApplication.getInstance().get("matchStatusMap");

        Term term = map.get(matchStatus);
        if (term == null) {
            return populateTerm(matchStatus);
        }
        return term;
    }

    /**
     * True while the active network is connected or still connecting; a null context or no active
     * network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
        return isConnected;
    }

    /**
     * Handles a sponsor banner tap. Logged-in users go through delegateMainIntegration. Guests are
     * sent to login when the banner needs the main integration (type 1); otherwise the banner's
     * target URL opens directly. The context must be MainActivity whenever login or an error
     * notification is shown.
     */
    public static void handleSponsorShow(final Context context, final Banner banner, final FragmentManager fragmentManager, final SponsorDialog sponsorDialog) {
        if (!Settings.getUserId(context).equals("0")) { // call the main integration
            delegateMainIntegration(context, banner, fragmentManager, sponsorDialog);
        } else {
            if (banner.getIntegrationType() == 1) { // call the login activity
                MainActivity mainActivity = (MainActivity)context;
                mainActivity.callLoginActivity();
            } else {
                checkWebViewActive(context, banner.getUrlTarget(), banner, fragmentManager, sponsorDialog);
            }
        }
    }

    /**
     * For integration type 1, asks the sponsor API for a user-specific integration URL and
     * continues in handleResponse. Other types open the banner's own target URL. The params map
     * keeps insertion order.
     */
    private static void delegateMainIntegration(final Context context, final Banner banner, final FragmentManager fragmentManager, final SponsorDialog sponsorDialog) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("key", Constants.bookersKey);
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(context));
        if (banner.getIntegrationType() == 1) { // main integration
            // The progress dialog is shown before the asynchronous call and dismissed in both
            // callbacks, so it never stays up after the request ends.
            final ProgressBarDialog progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();
            // The current time in milliseconds goes with each request, so successive calls send
            // different values.
            Call<SponsorApiXml> call = RetrofitUtil.getSponsorApiXmlService().userIntegration(params, String.valueOf(System.currentTimeMillis()));
            call.enqueue(new Callback<SponsorApiXml>() {
                @Override
                public void onResponse(Call<SponsorApiXml> call, Response<SponsorApiXml> response) {
                    progressBarDialog.dismiss();

                    // The sponsor dialog is removed here, which is why handleResponse receives
                    // null and does not try to remove it again.
                    if (sponsorDialog != null) {
                        sponsorDialog.removeDialog();
                    }

                    SponsorApiXml sponsorApiXml = null;
                    if (response.isSuccessful()) {
                        sponsorApiXml = response.body();
                        handleResponse(context, banner, fragmentManager, sponsorApiXml, null);
                    } else {
                        // A non-2xx reply shows the generic error text. The notification container
                        // comes from MainActivity, so the context must be one.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                                AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
                    }
                }

                @Override
                public void onFailure(Call<SponsorApiXml> call, Throwable t) {
                    t.printStackTrace();

                    progressBarDialog.dismiss();

                    if (sponsorDialog != null) {
                        sponsorDialog.removeDialog();
                    }

                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                            AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
                }
            });
        } else { // next step
            checkWebViewActive(context, banner.getUrlTarget(), banner, fragmentManager, sponsorDialog);
        }
    }

    /**
     * Status "OK" opens the integration URL returned by the server. Any other status shows an
     * error whose text is the server's term key passed through getTerm.
     */
    private static void handleResponse(Context context, Banner banner, FragmentManager fragmentManager, SponsorApiXml response, SponsorDialog sponsorDialog) {
        if (response.getStatus().equals("OK")) { // next step, open the link
            checkWebViewActive(context, response.getIntegrationUrl(), banner, fragmentManager, sponsorDialog);
        } else { // errors
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                    AppUtil.getTerm(response.getTerm()), ((MainActivity)context).getRlNotification(), 2000, 500);
        }
    }

    /**
     * Removes any sponsor dialog, URL-decodes the link, then opens it according to the banner's
     * WebViewDroid flag. A value of 1 shows the in-app web dialog with the banner serialized to
     * JSON; 0 starts an external ACTION_VIEW activity; any other value opens nothing.
     */
    private static void checkWebViewActive(Context context, String mainLink, Banner banner, FragmentManager fragmentManager, SponsorDialog sponsorDialog) {

        if (sponsorDialog != null) {
            sponsorDialog.removeDialog();
        }

        String decodedUrl = "";
        try {
            // Decoding turns %2F into / and + into a space. If decoding fails, the link stays an
            // empty string.
            decodedUrl = URLDecoder.decode(mainLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (banner.getWebViewDroid() == 1) { // open a Web View

            WebViewSponsorDialog webViewSponsorDialog = new WebViewSponsorDialog();
            Bundle args = new Bundle();
            args.putString("banner", new Gson().toJson(banner));
            args.putString("mainLink", decodedUrl);
            webViewSponsorDialog.setArguments(args);
            webViewSponsorDialog.show(fragmentManager, "real_money_web");

        } else if (banner.getWebViewDroid() == 0) { // use default browser
            try {
                // The "openedWebView" flag is set before launching, so it stays set even when
                // starting the activity throws and the exception below is caught.
                MyApplication.getInstance().set("openedWebView", true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens another user's profile only when the current user is fully set up. Otherwise
     * checkIfUserIsConfAndLoggedIn has already shown the dialog for the missing step.
     */
    public static void showSelectedUserProfile(final String selectedUserId, final FragmentManager fragmentManager) {

        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

            ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(null);
            Bundle args = new Bundle();
            args.putString("selected_user_id", selectedUserId);
            profileDialogFragment.setArguments(args);
            profileDialogFragment.show(fragmentManager, "profile_dialog");

        }
    }

    /**
     * Vibrates for 300 ms only when the ringer is not silent and the global "zen_mode" setting
     * reads 0. If that setting is missing, zenMode stays -1 and no vibration happens.
     */
    public static void vibrate(Context context) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int zenMode = -1;
        try {
            zenMode = android.provider.Settings.Global.getInt(context.getContentResolver(), "zen_mode");
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (!(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) && (zenMode == 0)) { // Device is not on silent mode

            // API 26 and later take a VibrationEffect at the default amplitude; older versions use
            // the plain duration call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE);
                v.vibrate(vibrationEffect);
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(300L);
            }

        }

    }

    /**
     * Picks the link for an advertising tap: the last advertising banner's URL if non-empty, else
     * the position's own URL, else the last campaign's URL from the stored advertising object. The
     * position must hold at least one banner. Nothing opens when the stored advertising object is
     * missing.
     */
    public static void handleAdvertisingShow(Context context, CampaignPosition campaignPosition, FragmentManager fragmentManager, SponsorAdvertisingDialog sponsorAdvertisingDialog) {
        Advertising advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        String mainUrl = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getUrlTarget();
        if (mainUrl.equals("")) {
            if (campaignPosition.getUrlTarget().equals("")) {

                if (advertising != null) {
                    if (advertising.getCampaigns() != null) {

                        mainUrl = advertising.getCampaigns().get(advertising.getCampaigns().size()-1).getUrlTarget();

                    }
                }

            } else {
                mainUrl = campaignPosition.getUrlTarget();
            }
        } else {
            mainUrl = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getUrlTarget();
        }

        if (advertising != null) {
            // The web-view choice comes from the global advertising settings, not from the banner.
            checkAdvertisingWebViewActive(context, mainUrl, fragmentManager, sponsorAdvertisingDialog, advertising.getWebviewDroid());
        }
    }

    /**
     * Advertising counterpart of checkWebViewActive, with the same decoding and launch. Here the
     * flag is the string "1" or "0", and no banner JSON is passed to the web dialog.
     */
    private static void checkAdvertisingWebViewActive(Context context, String mainLink, FragmentManager fragmentManager, SponsorAdvertisingDialog sponsorAdvertisingDialog, String droid) {

        if (sponsorAdvertisingDialog != null) {
            sponsorAdvertisingDialog.removeDialog();
        }

        String decodedUrl = "";
        try {
            decodedUrl = URLDecoder.decode(mainLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (droid.equals("1")) { // open a Web View

            WebViewSponsorDialog webViewSponsorDialog = new WebViewSponsorDialog();
            Bundle args = new Bundle();
            args.putString("mainLink", decodedUrl);
            webViewSponsorDialog.setArguments(args);
            webViewSponsorDialog.show(fragmentManager, "real_money_web");

        } else if (droid.equals("0")) { // use default browser
            try {
                MyApplication.getInstance().set("openedWebView", true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Linearly interpolates all four ARGB channels, so unlike blendColors it keeps alpha; ratio 0
     * gives cMin and 1 gives cMax. For alpha 0x00 to 0xFF at 0.5, the result is 0 + (int)(255×0.5)
     * = 127.
     */
    public static int interpolateColor(float ratio, int cMin, int cMax) {
        int minRed = (cMin >> 16) & 0xFF;
        int maxRed = (cMax >> 16) & 0xFF;
        int red = minRed + (int) ((maxRed - minRed) * ratio);

        int minGreen = (cMin >> 8) & 0xFF;
        int maxGreen = (cMax >> 8) & 0xFF;
        int green = minGreen + (int) ((maxGreen - minGreen) * ratio);

        int minBlue = cMin & 0xFF;
        int maxBlue = cMax & 0xFF;
        int blue = minBlue + (int) ((maxBlue - minBlue) * ratio);

        // The right shift copies the sign bit into the high bits when alpha is above 0x7F; the
        // 0xFF mask removes them.
        int minAlpha = (cMin >> 24) & 0xFF;
        int maxAlpha = (cMax >> 24) & 0xFF;
        int alpha = minAlpha + (int) ((maxAlpha - minAlpha) * ratio);

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

}
