/*
 * Maps the sponsor integration reply into three strings; because strict is false, unknown elements
 * and attributes pass without failing the parse.
 */
package com.qualania.network.sponsorapi;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Document root "sponsor_api".
 */
@Root(name = "sponsor_api", strict = false)
public class SponsorApiXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "integration_url", required = false)
    private String integrationUrl = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    public String getStatus() {
        return status;
    }

    /**
     * Returns "" when the reply carries no integration_url attribute.
     */
    public String getIntegrationUrl() {
        return integrationUrl;
    }

    public String getTerm() {
        return term;
    }
}
