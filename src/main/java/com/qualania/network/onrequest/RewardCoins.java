package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Coins the last action earned.
 * Read from the "reward" attribute of "reward_coins"; "0" when absent.
 */
@Root(name = "reward_coins", strict = false)
public class RewardCoins {

    @Attribute(name = "reward", required = false)
    private String reward;

    public RewardCoins() {
        reward = "0";
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
