package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reward and new totals ("user_info") sent back by the like, comment, read, game, quiz and survey
 * endpoints. The constructor fills every part with an empty one, so a reply or a locally built
 * reward that lacks a part still reads as no reward ("0") and no new total ("").
 */
@Root(name = "user_info", strict = false)
public class UserInfo {

    @Element(name = "reward_coins", required = false)
    private RewardCoins rewardCoins;

    @Element(name = "reward_points", required = false)
    private RewardPoints rewardPoints;

    @Element(name = "virtual_points", required = false)
    private VirtualPoints virtualPoints;

    @Element(name = "wallet_coins", required = false)
    private WalletCoins walletCoins;

    /**
     * Null when no badge was earned.
     */
    @Element(name = "user_badge", required = false)
    private UserBadge userBadge;

    /**
     * Term key of the reward message; "" for the default one.
     */
    @Attribute(name = "reward_term_id", required = false)
    private String rewardTermId;

    public UserInfo() {
        rewardCoins = new RewardCoins();
        rewardPoints = new RewardPoints();
        virtualPoints = new VirtualPoints();
        walletCoins = new WalletCoins();
        rewardTermId = "";
    }

    public RewardCoins getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(RewardCoins rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public RewardPoints getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(RewardPoints rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public VirtualPoints getVirtualPoints() {
        return virtualPoints;
    }

    public void setVirtualPoints(VirtualPoints virtualPoints) {
        this.virtualPoints = virtualPoints;
    }

    public WalletCoins getWalletCoins() {
        return walletCoins;
    }

    public void setWalletCoins(WalletCoins walletCoins) {
        this.walletCoins = walletCoins;
    }

    public UserBadge getUserBadge() {
        return userBadge;
    }

    public void setRewardTermId(String rewardTermId) {
        this.rewardTermId = rewardTermId;
    }
}
