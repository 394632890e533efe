package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The user's point total after the last action.
 * Read from the "value" attribute of "virtual_points"; "" when absent.
 */
@Root(name = "virtual_points", strict = false)
public class VirtualPoints {

    @Attribute(name = "value", required = false)
    private String virtualPoints;

    public VirtualPoints() {
        virtualPoints = "";
    }

    public String getVirtualPoints() {
        return virtualPoints;
    }

    public void setVirtualPoints(String virtualPoints) {
        this.virtualPoints = virtualPoints;
    }
}
