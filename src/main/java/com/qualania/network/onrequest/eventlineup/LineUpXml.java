package com.qualania.network.onrequest.eventlineup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply of the line-up upload and share: "OK", or "NOK" with a term (line-up already sent).
 */
@Root(name = "lineup", strict = false)
public class LineUpXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    public LineUpXml() {
        status = "";
        term = "";
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }
}
