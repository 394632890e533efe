package com.qualania.network;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One points rule of the main data: what it is for (type, e.g. "Line up") and on which action
 * (properties, e.g. "upload").
 */
@Root(name = "points_desc", strict = false)
public class PointsDesc {

    @Attribute(name = "type", required = false)
    private String type;

    @Attribute(name = "properties", required = false)
    private String properties;

    public PointsDesc() {
        type = "";
        properties = "";
    }

    public String getType() {
        return type;
    }

    public String getProperties() {
        return properties;
    }
}
