package com.dordatia.adapters.menuadapter;

import com.qualania.network.maindata.menu.Cell;
import com.dordatia.adapters.general.Item;

/**
 * Menu row for a plain cell: a tap opens its web link or its action.
 */
public class ClassicMenuItem extends Item {

    private Cell cell;

    public ClassicMenuItem(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    @Override
    public int getTypeItem() {
        return TYPE_CLASSIC_MENU;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
