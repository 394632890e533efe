package com.loginmodule.network.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An event for which the user already sent a line-up.
 */
@Root(name = "sport_event", strict = false)
public class SportEventId {

    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId;

    public SportEventId() {
        sportEventId = "";
    }

    public String getSportEventId() {
        return sportEventId;
    }
}
