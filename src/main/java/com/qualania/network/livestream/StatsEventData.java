package com.qualania.network.livestream;

import java.util.ArrayList;

/**
 * Match statistics of a live event: one {name, home, away} row per "name|home|away" feed line.
 */
public class StatsEventData {
    private ArrayList<String[]> stats = new ArrayList<>();

    public StatsEventData() {
    }

    public ArrayList<String[]> getStats() {
        return stats;
    }
}
