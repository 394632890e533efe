/*
 * Root of the sponsors document, which a reader walks as Sponsors, then Sponsor, then Banner. The
 * root carries five optional int flags that read 0 when absent, followed by the inline "sponsor"
 * children. A document with no sponsor elements yields an empty list rather than null.
 */
package com.qualania.network.maindata.sponsors;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "sponsors", holding "sponsor" elements.
 */
@Root(name = "sponsors", strict = false)
public class Sponsors {

    @Attribute(name = "sponsor_enabled", required = false)
    private int sponsorEnabled;

    @Attribute(name = "sponsor_active_droid", required = false)
    private int sponsorActiveDroid;

    @Attribute(name = "sponsor_guest_droid", required = false)
    private int sponsorGuestDroid;

    @Attribute(name = "sponsor_after_run_droid", required = false)
    private int sponsorAfterRunDroid;

    @Attribute(name = "guest_after_run_droid", required = false)
    private int guestAfterRunDroid;

    /**
     * Inline, so the "sponsor" elements follow the root directly and are kept in document order;
     * despite the singular name, the list holds all of them.
     */
    @ElementList(inline = true, name = "sponsor", required = false)
    private ArrayList<Sponsor> sponsor = new ArrayList<>();

    public int getSponsorEnabled() {
        return sponsorEnabled;
    }

    public int getSponsorActiveDroid() {
        return sponsorActiveDroid;
    }

    public int getSponsorGuestDroid() {
        return sponsorGuestDroid;
    }

    public int getSponsorAfterRunDroid() {
        return sponsorAfterRunDroid;
    }

    public int getGuestAfterRunDroid() {
        return guestAfterRunDroid;
    }

    public ArrayList<Sponsor> getSponsor() {
        return sponsor;
    }
}
