/*
 * Holds one JsWidget with its order number for a mixed list of Item objects, where getTypeItem
 * tells it apart from other item kinds.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.JsWidget;
import com.dordatia.adapters.general.Item;

public class HomeJsWidgetItem extends Item {
    private JsWidget jsWidget;
    private int ordNum;

    public HomeJsWidgetItem(JsWidget jsWidget, int ordNum) {
        this.jsWidget = jsWidget;
        this.ordNum = ordNum;
    }

    public JsWidget getJsWidget() {
        return jsWidget;
    }

    public void setJsWidget(JsWidget jsWidget) {
        this.jsWidget = jsWidget;
    }


    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    @Override
    public int getTypeItem() {
        // Fixed type, used to pick this row's view type.
        return TYPE_HOME_JS_WIDGET;
    }


}
