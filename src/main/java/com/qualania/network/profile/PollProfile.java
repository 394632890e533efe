/*
 * Maps one poll element with Simple XML to its title, which stays "" when the element has no title
 * attribute.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A poll the user answered (profile activity).
 */
@Root(name = "poll", strict = false)
public class PollProfile {

    @Attribute(name = "title", required = false)
    private String title;

    public PollProfile() {
        title = "";
    }

    public String getTitle() {
        return title;
    }
}
