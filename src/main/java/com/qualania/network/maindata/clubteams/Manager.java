/*
 * Maps a manager element: a thumbnail with its ts string, and an ordered list of data entries that
 * reuses Player.Data.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The "data" entries keep their XML order: 0 position, 1 name, 2 birth date, 3 birth place.
 */
@Root(name = "manager", strict = false)
public class Manager {

    @Attribute(name = "thumbnail", required = false)
    private String thumbnail = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * The data children are inline. Because slots 0-3 are fixed only by order, a missing entry
     * shifts the later ones down, and reading index 3 of a shorter list throws.
     */
    @ElementList(inline = true, name = "data", required = false)
    private ArrayList<Player.Data> managerData = new ArrayList<>();

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTs() {
        return ts;
    }

    public ArrayList<Player.Data> getManagerData() {
        return managerData;
    }
}
