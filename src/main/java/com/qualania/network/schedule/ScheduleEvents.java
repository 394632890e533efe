/*
 * Maps one match entry of a schedule section: its ids, state, start, round, tournament and team
 * icons, scores, odds and the user's bet, each attribute kept as the raw string. Besides the
 * parsed attributes, the object carries per-match data that is attached later through the three
 * setters, which the parser never fills. Every attribute field starts as "", so a missing
 * attribute reads as an empty string, never null.
 */
package com.qualania.network.schedule;

import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.StatsEventData;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One match ("event" element). historyLivePregame, eventDataArrayList and statsEventData are local
 * state, not read from XML.
 */
@Root(name = "event", strict = false)
public class ScheduleEvents {

    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId = "";

    @Attribute(name = "sport_event_sr_id", required = false)
    private String sportEventSrId = "";

    /**
     * status and status_match are two distinct attributes, each read on its own; nothing here
     * links them or statusMatchTerm.
     */
    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "status_match", required = false)
    private String statusMatch = "";

    @Attribute(name = "status_match_term", required = false)
    private String statusMatchTerm = "";

    @Attribute(name = "minute_match", required = false)
    private String minuteMatch = "";

    /**
     * Kept exactly as sent; nothing here converts it to the device time zone.
     */
    @Attribute(name = "start_time", required = false)
    private String startTime = "";

    @Attribute(name = "group_name", required = false)
    private String groupName = "";

    @Attribute(name = "round_number", required = false)
    private String roundNumber = "";

    @Attribute(name = "round_term", required = false)
    private String roundTerm = "";

    /**
     * Each icon has its own _ts attribute, read into a separate field beside it.
     */
    @Attribute(name = "tournament_icon", required = false)
    private String tournamentIcon = "";

    @Attribute(name = "tournament_icon_ts", required = false)
    private String tournamentIconTs = "";

    @Attribute(name = "home_short", required = false)
    private String homeShort = "";

    @Attribute(name = "home_icon", required = false)
    private String homeIcon = "";

    @Attribute(name = "home_icon_ts", required = false)
    private String homeIconTs = "";

    /**
     * Scores, odds, minute and coin amounts stay strings: a caller turning them into numbers must
     * handle "" first, since for example Integer.parseInt("") throws NumberFormatException.
     */
    @Attribute(name = "home_score", required = false)
    private String homeScore = "";

    @Attribute(name = "away_short", required = false)
    private String awayShort = "";

    @Attribute(name = "away_icon", required = false)
    private String awayIcon = "";

    @Attribute(name = "away_icon_ts", required = false)
    private String awayIconTs = "";

    @Attribute(name = "away_score", required = false)
    private String awayScore = "";

    @Attribute(name = "home_odd", required = false)
    private String homeOdd = "";

    @Attribute(name = "away_odd", required = false)
    private String awayOdd = "";

    /**
     * The bet fields stay "" when the entry carries no bet attributes.
     */
    @Attribute(name = "bet_type", required = false)
    private String betType = "";

    @Attribute(name = "bet_coins", required = false)
    private String betCoins = "";

    @Attribute(name = "bet_win", required = false)
    private String betWin = "";

    /**
     * Starts at 0 and changes only through setHistoryLivePregame.
     */
    private int historyLivePregame;

    /**
     * Null until setEventDataArrayList is called, so getEventDataArrayList returns null for an
     * entry fresh from the parser; callers must check before iterating.
     */
    private ArrayList<EventData> eventDataArrayList;

    /**
     * Likewise null until setStatsEventData stores a value.
     */
    private StatsEventData statsEventData;

    public String getSportEventId() {
        return sportEventId;
    }

    public String getSportEventSrId() {
        return sportEventSrId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMatch() {
        return statusMatch;
    }

    public String getStatusMatchTerm() {
        return statusMatchTerm;
    }

    public String getMinuteMatch() {
        return minuteMatch;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public String getRoundTerm() {
        return roundTerm;
    }

    public String getTournamentIcon() {
        return tournamentIcon;
    }

    public String getTournamentIconTs() {
        return tournamentIconTs;
    }

    public String getHomeShort() {
        return homeShort;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public String getHomeIconTs() {
        return homeIconTs;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayShort() {
        return awayShort;
    }

    public String getAwayIcon() {
        return awayIcon;
    }

    public String getAwayIconTs() {
        return awayIconTs;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHomeOdd() {
        return homeOdd;
    }

    public String getAwayOdd() {
        return awayOdd;
    }

    public String getBetType() {
        return betType;
    }

    public String getBetCoins() {
        return betCoins;
    }

    public String getBetWin() {
        return betWin;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * event.
     */
    public ArrayList<EventData> getEventDataArrayList() {
        return eventDataArrayList;
    }

    public StatsEventData getStatsEventData() {
        return statsEventData;
    }

    public void setHistoryLivePregame(int historyLivePregame) {
        this.historyLivePregame = historyLivePregame;
    }

    /**
     * Keeps the given reference, so later changes to that list by its owner are seen here too;
     * null is stored as it is.
     */
    public void setEventDataArrayList(ArrayList<EventData> eventDataArrayList) {
        this.eventDataArrayList = eventDataArrayList;
    }

    public void setStatsEventData(StatsEventData statsEventData) {
        this.statsEventData = statsEventData;
    }
}
