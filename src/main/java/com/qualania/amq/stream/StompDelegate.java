package com.qualania.amq.stream;

/**
 * Receives the body and destination of each STOMP MESSAGE frame, on the stream's reader thread.
 */
public interface StompDelegate {
    void streamMessageDelegate(String message, String destination);
}
