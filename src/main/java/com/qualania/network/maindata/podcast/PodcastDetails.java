/*
 * Binds one "podcast_details" element's id, title, description, start date and link as strings,
 * each an empty string when missing.
 */
package com.qualania.network.maindata.podcast;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "podcast_details", strict = false)
public class PodcastDetails {

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "title", required = false)
    private String title = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    /**
     * Left as unparsed text. Any date handling, including handling of an empty value, is up to the
     * caller.
     */
    @Attribute(name = "start_date", required = false)
    private String startDate = "";

    @Attribute(name = "link", required = false)
    private String link = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getLink() {
        return link;
    }
}
