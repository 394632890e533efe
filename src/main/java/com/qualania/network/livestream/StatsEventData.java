package com.qualania.network.livestream;

/**
 * Match statistics of a live event.
 */
public class StatsEventData {
}
