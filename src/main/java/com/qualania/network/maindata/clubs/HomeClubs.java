/*
 * Holds the `liga_clubs` block as an order number plus a list of `ClubDetail` entries. The
 * constructor starts both at 0 and an empty list, and parsing overwrites whatever is present.
 */
package com.qualania.network.maindata.clubs;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "liga_clubs", strict = false)
public class HomeClubs {

    /**
     * `ordNum` comes from the `ordnum` attribute and stays 0 when that attribute is absent.
     */
    @Attribute(name="ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "club_details", required = false)
    private ArrayList<ClubDetail> clubDetails;

    /**
     * The list starts empty rather than null. A caller passing null to `setClubDetails` would
     * remove that guarantee.
     */
    public HomeClubs() {
        this.ordNum = 0;
        this.clubDetails = new ArrayList<>();
    }

    public ArrayList<ClubDetail> getClubDetails() {
        return clubDetails;
    }

    public void setClubDetails(ArrayList<ClubDetail> clubDetails) {
        this.clubDetails = clubDetails;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }
}
