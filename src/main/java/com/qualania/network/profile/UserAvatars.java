/*
 * Maps the user_avatars reply with Simple XML. Status, term, coins and avatar_url are root
 * attributes, and inline avatar entries fill a list of the nested Avatar type. Defaults come from
 * field initializers rather than a constructor, and Simple XML replaces only what the reply
 * contains.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * The avatars a user may set, with the user's coins and current avatar (reply of
 * UserInfoService.changeAvatar: action "1" lists, "2" sets avatar_id).
 */
@Root(name = "user_avatars", strict = false)
public class UserAvatars {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "coins", required = false)
    private String coins = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @ElementList(inline = true, entry = "avatar", required = false)
    private ArrayList<Avatar> avatars = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getCoins() {
        return coins;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ArrayList<Avatar> getAvatars() {
        return avatars;
    }

    @Root(name = "avatar", strict = false)
    public static class Avatar {

        @Attribute(name = "id", required = false)
        private String id = "";

        @Attribute(name = "url", required = false)
        private String url = "";

        /**
         * cost and owned default to "0", so an avatar element that lacks both counts as owned by
         * isOwned().
         */
        @Attribute(name = "cost", required = false)
        private String cost = "0";

        @Attribute(name = "owned", required = false)
        private String owned = "0";

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getCost() {
            return cost;
        }

        /**
         * Returns true when owned is "1" or cost is "0". For example, owned "0" with cost "50"
         * gives false, and owned "0" with cost "0" gives true. This is a string comparison, so a
         * cost like "0.00" does not count as free.
         */
        public boolean isOwned() {
            return owned.equals("1") || cost.equals("0");
        }
    }
}
