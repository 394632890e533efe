/*
 * Builds the map of enabled sponsor banners keyed by position "1", "2" or "3" and publishes it in
 * the MyApplication singleton under AppConstants.listOfSponsors. prepareSponsors first asks
 * isSponsorEnabled. That method checks the sponsor flags and the stored user settings, and sends
 * guests, and users still needing an email or a confirmation, to handleGuestSponsor. Both checks
 * compare a threshold either with the stored "runCount" or, for values above 100, with the days
 * since a stored date, counted by calculateNumDaysFromFirstRun.
 */
package com.dordatia.sponsors;

import android.content.Context;

import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.sponsors.Sponsor;
import com.qualania.network.maindata.sponsors.Sponsors;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class PrepareSponsors {

    private Context context;
    private Sponsors sponsors;

    private LinkedHashMap<String, Banner> listOfSponsors;


    public PrepareSponsors(Context context, Sponsors sponsors) {
        this.listOfSponsors = new LinkedHashMap<>();
        this.context = context;
        this.sponsors = sponsors;
    }

    /**
     * Every path publishes a map, so readers of the singleton key always see the latest result.
     * The disabled and null branches swap in a fresh empty map rather than clearing the old one.
     */
    public void prepareSponsors() {

        if (sponsors != null) {

            if (isSponsorEnabled(context, sponsors)) {
                for (Sponsor sponsor : sponsors.getSponsor()) {
                    for (Banner sponsorBanner : sponsor.getBanners()) {
                        if (sponsorBanner.getSponsorBannerEnabled() == 1) {
                            // Banners not flagged 1, or with any other position, are dropped. If
                            // several enabled banners share a position, only the last one iterated
                            // is kept: two at "2" keep the second. That key's place in the
                            // LinkedHashMap order stays where it was first put.
                            if (sponsorBanner.getBannerPosition().equals("1")) {
                                listOfSponsors.put("1", sponsorBanner);
                            } else if (sponsorBanner.getBannerPosition().equals("2")) {
                                listOfSponsors.put("2", sponsorBanner);
                            } else if (sponsorBanner.getBannerPosition().equals("3")) {
                                listOfSponsors.put("3", sponsorBanner);
                            }
                        }
                    }
                }

                MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);

            } else {
                listOfSponsors = new LinkedHashMap<>();
                MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);
            }

        } else {
            listOfSponsors = new LinkedHashMap<>();
            MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);
        }


    }


    /**
     * A user id of "0" counts as a guest. The after-run value has two meanings. Below 100 it is a
     * run count, so 5 needs a runCount of 6 or more. Above 100 the excess is days since the stored
     * registration date, so 107 needs more than 7 whole days. Exactly 100 matches neither branch
     * and leaves the result false, as does any flag other than 1.
     */
    public boolean isSponsorEnabled(Context context, Sponsors sponsors) {

        boolean isEnabled = false;

        // The stored "runCount" is unboxed before any check runs, so it must be an Integer even
        // when sponsors is null.
        int runCount = (int) MyApplication.getInstance().get("runCount");

        if (sponsors != null) {
            if (sponsors.getSponsorEnabled() == 1) {

                if (sponsors.getSponsorActiveDroid() == 1) {
                    if (Settings.getUserId(context).equals("0")) {
                        isEnabled = handleGuestSponsor();

                    } else {
                        //registered user

                        String needEmail = Settings.getNeedEmail(context);

                        if (needEmail.equals("1")) {
                            //email needed
                            isEnabled = handleGuestSponsor();

                        } else {
                            //email confirmation
                            String needConfirmation = Settings.getNeedConfirm(context);

                            if (needConfirmation.equals("1")) {
                                isEnabled = handleGuestSponsor();
                            } else {
                                //everything is ok
                                if (sponsors.getSponsorAfterRunDroid() < 100) {
                                    if (runCount > sponsors.getSponsorAfterRunDroid()) {
                                        isEnabled = true;
                                    }
                                } else if (sponsors.getSponsorAfterRunDroid() > 100) {
                                    int numOfDaysToActive = sponsors.getSponsorAfterRunDroid() - 100;

                                    String registerDate = (String) MyApplication.getInstance().get(AppConstants.registerDate);
                                    long days = calculateNumDaysFromFirstRun(registerDate);
                                    if (days > numOfDaysToActive) {
                                        isEnabled = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isEnabled;
    }

    /**
     * Reads the sponsors field, not the parameter of isSponsorEnabled. It uses the same split at
     * 100 but counts days from the stored "firstRunDate", so 103 needs more than 3 days since
     * first run.
     */
    private boolean handleGuestSponsor() {

        boolean isEnabled = false;

        int runCount = (int) MyApplication.getInstance().get("runCount");

        int guestEnabledNewUser = sponsors.getSponsorGuestDroid();
        if (guestEnabledNewUser == 1) {
            // sponsor is enabled
            int guestAfterRunNewUser = sponsors.getGuestAfterRunDroid();
            if (guestAfterRunNewUser < 100) {
                if (runCount > guestAfterRunNewUser) {
                    isEnabled = true;
                }
            } else if (guestAfterRunNewUser > 100) {
                int numOfDaysToActive = guestAfterRunNewUser - 100;
                String firstRunDate = (String) MyApplication.getInstance().get("firstRunDate");
                long days = calculateNumDaysFromFirstRun(firstRunDate);
                if (days > numOfDaysToActive) {
                    isEnabled = true;
                }
            }
        }

        return isEnabled;
    }


    /**
     * Counts the whole days from a yyyy-MM-dd date, taken as midnight in the default time zone, up
     * to now, and truncates. For example, 3.5 days is 302,400,000 ms, and dividing by 86,400,000
     * gives 3. A failed parse prints the stack trace and returns 0, which never passes the day
     * checks above because their thresholds are at least 1.
     */
    private static long calculateNumDaysFromFirstRun(String firstDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();

        Date firstUsedDate = new Date();
        long differenceInDays = 0;
        try {
            firstUsedDate = dateFormat.parse(firstDate);

            long diff = now.getTime() - firstUsedDate.getTime();
            differenceInDays = (diff / (1000 * 60 * 60 * 24));

        } catch (Exception e) {
            e.printStackTrace();


        }


        return differenceInDays;
    }


}
