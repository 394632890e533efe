/*
 * Holds the `js_widget` block as an order number and a list of `HomeJsWidgetDetail` entries, both
 * optional in the XML. The constructor starts them at 0 and an empty list, so an absent block
 * still reads as order 0 with no widgets.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "js_widget", strict = false)
public class JsWidget {

    @Attribute(name="ordnum", required = false)
    private int ordNum;

    /**
     * `inline = true` means the detail entries appear directly under `js_widget` with no wrapping
     * element. The list stays empty when there are none.
     */
    @ElementList(inline = true, name = "widget_details", required = false)
    private ArrayList<HomeJsWidgetDetail> homeJsWidgetDetails;


    public JsWidget(){
        this.ordNum = 0;
        this.homeJsWidgetDetails = new ArrayList<>();
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public ArrayList<HomeJsWidgetDetail> getHomeJsWidgetDetails() {
        return homeJsWidgetDetails;
    }

    /**
     * The given list is stored as is, not copied, so later changes to the caller's list show up
     * here, and passing null leaves the field null.
     */
    public void setHomeJsWidgetDetails(ArrayList<HomeJsWidgetDetail> homeJsWidgetDetails) {
        this.homeJsWidgetDetails = homeJsWidgetDetails;
    }
}
