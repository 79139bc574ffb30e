package com.melnevex.ookbeecomics.android.modules.purchase.model;

/**
 * Balances are kept as strings as received; callers parse them if they need numbers.
 */
public class RespondCoinBalanceModel {

    public String reservedBalance;
    public String spendableBalance;

    public String getReservedBalance() {
        return reservedBalance;
    }

    public String getSpendableBalance() {
        return spendableBalance;
    }
}
