/*
 * Maps the daily_open_app section of the login reply: one nested element whose attributes carry
 * coin and point amounts, all kept as text.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The reward of the day's first opening or of a new account, sent with the login reply
 * ("daily_open_app"). Empty rewards mean none.
 */
@Root(name = "daily_open_app", strict = false)
public class DailyOpenApp {

    /**
     * When the nested element is missing, the empty object made in the constructor stays, so a
     * parsed reply never returns null here.
     */
    @Element(name = "user_info_add_user", required = false)
    private UserInfoAddUser userInfoAddUser;

    public DailyOpenApp() {
        userInfoAddUser = new UserInfoAddUser();
    }

    public UserInfoAddUser getUserInfoAddUser() {
        return userInfoAddUser;
    }

    @Root(name = "user_info_add_user", strict = false)
    public static class UserInfoAddUser {

        @Attribute(name = "reward_coins", required = false)
        private String rewardCoins;

        @Attribute(name = "reward_points", required = false)
        private String rewardPoints;

        @Attribute(name = "virtual_points", required = false)
        private String virtualPoints;

        @Attribute(name = "wallet_coins", required = false)
        private String walletCoins;

        /**
         * All four amounts default to "" rather than "0", so a caller turning them into numbers
         * has to treat empty as no reward, as the class comment says.
         */
        public UserInfoAddUser() {
            rewardCoins = "";
            rewardPoints = "";
            virtualPoints = "";
            walletCoins = "";
        }

        public String getRewardCoins() {
            return rewardCoins;
        }

        public String getRewardPoints() {
            return rewardPoints;
        }

        public String getVirtualPoints() {
            return virtualPoints;
        }

        public String getWalletCoins() {
            return walletCoins;
        }
    }
}
