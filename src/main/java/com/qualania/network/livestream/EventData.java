package com.qualania.network.livestream;

/**
 * One play-by-play log event of a live match: a "minute|type|team|text" line of the feed.
 */
public class EventData {
    private String minute;
    private String type;
    private String team;
    private String text;

    public EventData(String minute, String type, String team, String text) {
        this.minute = minute;
        this.type = type;
        this.team = team;
        this.text = text;
    }

    public String getMinute() {
        return minute;
    }

    public String getType() {
        return type;
    }

    public String getTeam() {
        return team;
    }

    public String getText() {
        return text;
    }
}
