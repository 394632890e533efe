/*
 * Reads only the ordnum attribute of a "whatsapp_sticker" element, which is 0 when absent; it
 * carries no sticker data itself.
 */
package com.qualania.network.maindata.whatsappstickers;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "whatsapp_sticker", strict = false)
public class StickersXml {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    public int getOrdNum() {
        return ordNum;
    }
}
