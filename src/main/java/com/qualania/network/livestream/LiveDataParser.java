package com.qualania.network.livestream;

import java.util.ArrayList;

/**
 * Reads the play-by-play feed, one "minute|type|team|text" line per event; a line of another shape
 * throws.
 */
public class LiveDataParser {

    public ArrayList<EventData> parseString(String text) {
        ArrayList<EventData> events = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (line.trim().isEmpty()) continue;
            String[] parts = line.trim().split("\\|", 4);
            if (parts.length < 4) throw new IllegalArgumentException("feed line: " + line);
            events.add(new EventData(parts[0], parts[1], parts[2], parts[3]));
        }
        return events;
    }
}
