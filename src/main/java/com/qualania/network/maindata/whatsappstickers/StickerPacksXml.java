/*
 * Parses the "sticker_packs" reply of WallStickersService.getStickerPacks into StickerPack
 * entries. Each pack carries an id, name and publisher, plus its own inline list of Sticker
 * entries that each hold one url. Both lists start empty and every string starts as "", so a pack
 * without stickers or a sticker without a url reads as empty rather than null.
 */
package com.qualania.network.maindata.whatsappstickers;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "sticker_packs", strict = false)
public class StickerPacksXml {

    @ElementList(inline = true, entry = "sticker_pack", required = false)
    private ArrayList<StickerPack> stickerPacks = new ArrayList<>();

    public ArrayList<StickerPack> getStickerPacks() {
        return stickerPacks;
    }

    @Root(name = "sticker_pack", strict = false)
    public static class StickerPack {

        @Attribute(name = "id", required = false)
        private String id = "";

        @Attribute(name = "name", required = false)
        private String name = "";

        @Attribute(name = "publisher", required = false)
        private String publisher = "";

        /**
         * A second level of inline entries: the "sticker" elements sit directly under each
         * "sticker_pack", and each pack gets its own list.
         */
        @ElementList(inline = true, entry = "sticker", required = false)
        private ArrayList<Sticker> stickers = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPublisher() {
            return publisher;
        }

        public ArrayList<Sticker> getStickers() {
            return stickers;
        }
    }

    /**
     * Static like StickerPack, so the parser can instantiate it without an outer StickerPacksXml.
     */
    @Root(name = "sticker", strict = false)
    public static class Sticker {

        @Attribute(name = "url", required = false)
        private String url = "";

        public String getUrl() {
            return url;
        }
    }
}
