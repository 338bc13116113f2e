/*
 * Wraps the single balance value of the withdrawal balance reply as an unparsed string.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * Reply row of GetWithdrawlBalance.
 */
public class WithdrawlBalanceNetworkModel {
    private String Balance;

    public WithdrawlBalanceNetworkModel(String balance) {
        Balance = balance;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
