package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Points the last action earned.
 * Read from the "reward" attribute of "reward_points"; "0" when absent.
 */
@Root(name = "reward_points", strict = false)
public class RewardPoints {

    @Attribute(name = "reward", required = false)
    private String reward;

    public RewardPoints() {
        reward = "0";
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
