package com.dordatia.adapters.tournaments.allmatches;

import com.dordatia.adapters.general.Item;

/**
 * Section header row (history, live or next), bound as view type 11.
 */
public class HeaderItem extends Item {
    private String header;

    public HeaderItem(String headerText) {
        this.header = headerText;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HEADER_EVENT;
    }
}
