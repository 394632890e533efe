/*
 * Binds one "partner" element's name, logo URL, partner URL and open_in_browser value, each an
 * empty string when missing.
 */
package com.qualania.network.maindata.partners;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "partner", strict = false)
public class Partner {

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "logo_url", required = false)
    private String logoUrl = "";

    @Attribute(name = "partner_url", required = false)
    private String partnerUrl = "";

    /**
     * Kept as raw text, not a boolean; callers interpret the value themselves.
     */
    @Attribute(name = "open_in_browser", required = false)
    private String openInBrowser = "";

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    public String getOpenInBrowser() {
        return openInBrowser;
    }
}
