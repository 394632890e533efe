/*
 * Binds a "menu" element: its page_index attribute as a string, empty when missing, and its Cell
 * children in document order.
 */
package com.qualania.network.maindata.menu;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "menu", holding "cell" elements; a cell's "second_menu" has the same form.
 */
@Root(name = "menu", strict = false)
public class Menu {

    @Attribute(name = "page_index", required = false)
    private String pageIndex = "";

    @ElementList(inline = true, name = "cell", required = false)
    private ArrayList<Cell> cellArrayList = new ArrayList<>();

    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns the list itself, which is empty rather than null for a menu with no cells.
     */
    public ArrayList<Cell> getCellArrayList() {
        return cellArrayList;
    }
}
