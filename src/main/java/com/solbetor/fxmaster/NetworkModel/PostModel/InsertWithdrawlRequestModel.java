/*
 * Groups the amount, user and store of a withdrawal request as three unvalidated Strings.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for a withdrawal request.
 */
public class InsertWithdrawlRequestModel {
    private String amount;
    private String userid;
    private String storeid;

    /**
     * Order is amount, userid, storeid. A swapped user and store id compiles without error.
     */
    public InsertWithdrawlRequestModel(String amount, String userid, String storeid) {
        this.amount = amount;
        this.userid = userid;
        this.storeid = storeid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }
}
