package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The user's coin total after the last action.
 * Read from the "value" attribute of "wallet_coins"; "" when absent.
 */
@Root(name = "wallet_coins", strict = false)
public class WalletCoins {

    @Attribute(name = "value", required = false)
    private String walletCoins;

    public WalletCoins() {
        walletCoins = "";
    }

    public String getWalletCoins() {
        return walletCoins;
    }

    public void setWalletCoins(String walletCoins) {
        this.walletCoins = walletCoins;
    }
}
