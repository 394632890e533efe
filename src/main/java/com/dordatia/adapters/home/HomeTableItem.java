/*
 * Wraps a tournament and an order number as a TYPE_HOME_TABLE home entry. It hands out the
 * tournament's group standings and the rows of its first group.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * League table row: the first group's standings of a tournament of the home page.
 */
public class HomeTableItem extends Item {

    private Tournament tournament;
    private int ordNum;

    public HomeTableItem(Tournament tournament, int ordNum) {
        this.tournament = tournament;
        this.ordNum = ordNum;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public ArrayList<GroupStandings> getGroupStandings() {
        return tournament.getGroupStandings();
    }

    public ArrayList<Standing> getStandingArrayList() {
        // Only group 0 is read. A tournament with an empty group list makes get(0) throw, so
        // callers need at least one group.
        return tournament.getGroupStandings().get(0).getStandings();
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_TABLE;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
