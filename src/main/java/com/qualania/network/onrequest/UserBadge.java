package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;

/**
 * Badge earned with a reward ("user_badge" under "user_info"). Its presence is what counts: a
 * reply without the element leaves UserInfo.getUserBadge() null.
 */
@Root(name = "user_badge", strict = false)
public class UserBadge {

    public UserBadge() {
    }
}
