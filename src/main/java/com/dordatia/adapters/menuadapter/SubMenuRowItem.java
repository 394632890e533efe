package com.dordatia.adapters.menuadapter;

import com.qualania.network.maindata.menu.Cell;
import com.dordatia.adapters.general.Item;

/**
 * Child row of an expanded group, for one of the group cell's sub cells.
 */
public class SubMenuRowItem extends Item {

    private Cell cell;

    public SubMenuRowItem(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SUB_MENU_ROW;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
