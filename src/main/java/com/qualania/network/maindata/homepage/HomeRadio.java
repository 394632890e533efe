package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "radio", strict = false)
public class HomeRadio {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    public int getOrdNum() {
        return ordNum;
    }
}
