package com.dordatia.adapters.menuadapter;

import com.qualania.network.maindata.menu.Cell;
import com.dordatia.adapters.general.Item;

/**
 * Menu row for a cell with a second menu, which a tap opens in SubMenuFragment.
 */
public class SecondMenuItem extends Item {

    private Cell cell;

    public SecondMenuItem(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    @Override
    public int getTypeItem() {
        return TYPE_OPEN_NEW_SCREEN;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
