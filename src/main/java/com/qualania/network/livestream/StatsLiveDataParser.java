package com.qualania.network.livestream;

/**
 * Reads the statistics feed, one "name|home|away" line per statistic; a line of another shape
 * throws.
 */
public class StatsLiveDataParser {

    public StatsEventData parseString(String text) {
        StatsEventData data = new StatsEventData();
        for (String line : text.split("\n")) {
            if (line.trim().isEmpty()) continue;
            String[] parts = line.trim().split("\\|");
            if (parts.length != 3) throw new IllegalArgumentException("stats line: " + line);
            data.getStats().add(parts);
        }
        return data;
    }
}
