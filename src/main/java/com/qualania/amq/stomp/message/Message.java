package com.qualania.amq.stomp.message;

/**
 * An outgoing STOMP message: the body is sent as a SEND frame to the destination.
 */
public class Message {
    private final String destination;
    private final String body;

    public Message(String destination, String body) {
        this.destination = destination;
        this.body = body;
    }

    public String getDestination() {
        return destination;
    }

    public String getBody() {
        return body;
    }
}
