/*
 * Binds one menu cell: six string attributes that fall back to empty strings, an optional nested
 * Menu under "second_menu", and inline "sub_cell" children parsed as Cells. Because a Cell can
 * hold Cells through either route, a menu tree can nest to any depth.
 */
package com.qualania.network.maindata.menu;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * "sub_cell" elements are the cells of the cell's own submenu; secondMenu is null when absent.
 */
@Root(name = "cell", strict = false)
public class Cell {

    @Attribute(name = "index", required = false)
    private String index = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "icon_url", required = false)
    private String iconUrl = "";

    @Attribute(name = "icon_ts", required = false)
    private String iconTs = "";

    @Attribute(name = "web_url", required = false)
    private String webUrl = "";

    /**
     * Kept as the raw attribute text rather than a boolean; callers compare the value themselves.
     */
    @Attribute(name = "open_in_web", required = false)
    private String openInWeb = "";

    @Element(name = "second_menu", required = false)
    private Menu secondMenu;

    @ElementList(inline = true, entry = "sub_cell", required = false)
    private ArrayList<Cell> subMenuCellsArray = new ArrayList<>();

    public String getIndex() {
        return index;
    }

    public String getTerm() {
        return term;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconTs() {
        return iconTs;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getOpenInWeb() {
        return openInWeb;
    }

    public Menu getSecondMenu() {
        return secondMenu;
    }

    /**
     * Returns the live list, which is empty when no "sub_cell" children were present, so it can be
     * iterated without a null check.
     */
    public ArrayList<Cell> getSubMenuCellsArray() {
        return subMenuCellsArray;
    }
}
