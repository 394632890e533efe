/*
 * Root of the tournaments document: an optional ordnum int that reads 0 when absent, plus the
 * inline "category" elements, which lead down to tournaments and their standings.
 */
package com.qualania.network.maindata.tournaments;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "tournaments", strict = false)
public class Tournaments {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "category", required = false)
    private ArrayList<Category> categories = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
