/*
 * Maps a player element: thumbnail and picture URLs, a ts string, and an ordered list of data
 * entries, each a nested Data with five string attributes. Manager reuses Data, so a change to its
 * attributes affects both kinds of element.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The "data" entries keep their XML order: 0-3 are the card, 4-10 the dialog's fixed slots.
 */
@Root(name = "player", strict = false)
public class Player {

    @Attribute(name = "thumbnail", required = false)
    private String thumbnail = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    @Attribute(name = "picture", required = false)
    private String picture = "";

    /**
     * Entries are inline under player and kept in document order. Their meaning rests on the index
     * alone, so reading past the end, for example index 10 in a seven-entry list, throws.
     */
    @ElementList(inline = true, name = "data", required = false)
    private ArrayList<Data> playerData = new ArrayList<>();

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTs() {
        return ts;
    }

    public String getPicture() {
        return picture;
    }

    public ArrayList<Data> getPlayerData() {
        return playerData;
    }

    /**
     * One "data" entry of a player or a manager.
     */
    @Root(name = "data", strict = false)
    public static class Data {

        /**
         * All five attributes default to the empty string, so a data element without a value still
         * yields an entry, with empty text.
         */
        @Attribute(name = "value", required = false)
        private String value = "";

        @Attribute(name = "term", required = false)
        private String term = "";

        @Attribute(name = "lineup_order", required = false)
        private String lineupOrder = "";

        @Attribute(name = "field_ico", required = false)
        private String fieldIco = "";

        @Attribute(name = "ts", required = false)
        private String ts = "";

        public String getValue() {
            return value;
        }

        public String getTerm() {
            return term;
        }

        public String getLineupOrder() {
            return lineupOrder;
        }

        public String getFieldIco() {
            return fieldIco;
        }

        public String getTs() {
            return ts;
        }
    }
}
