package com.qualania.network.livestream;

/**
 * One play-by-play log event of a live match.
 */
public class EventData {
}
