/*
 * A list item carrying one header text string; it always reports TYPE_SQUAD_HEADER as its type and
 * 0 as its order number, and its text can be replaced after construction.
 */
package com.dordatia.adapters.squadadapter;

import com.dordatia.adapters.general.Item;

public class HeaderItem extends Item {

    private String headerTxt;

    public HeaderItem(String headerTxt) {
        this.headerTxt = headerTxt;
    }

    public String getHeaderTxt() {
        return headerTxt;
    }

    public void setHeaderTxt(String headerTxt) {
        this.headerTxt = headerTxt;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SQUAD_HEADER;
    }
}
