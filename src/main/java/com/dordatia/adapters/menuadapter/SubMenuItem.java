package com.dordatia.adapters.menuadapter;

import com.qualania.network.maindata.menu.Cell;
import com.dordatia.adapters.general.Item;

/**
 * Menu row for a cell with sub cells, shown as a group that expands in place; collapsed at first.
 */
public class SubMenuItem extends Item {

    private Cell cell;
    private boolean expanded = false;

    public SubMenuItem(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getTypeItem() {
        return TYPE_EXPANDABLE_MENU;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
