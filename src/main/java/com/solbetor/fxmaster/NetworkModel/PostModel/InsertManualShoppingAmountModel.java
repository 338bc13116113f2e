/*
 * Groups the user, store, amount and order id of a purchase total into one request body, each a
 * String stored unchanged.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body of InsertTotalAmount and InsertManualShoppingAmountOfUserOrder; amountid is the
 * order's id (null for a new total).
 */
public class InsertManualShoppingAmountModel {
    private String userid;
    private String storeid;
    /**
     * The amount is text. It is neither parsed nor range-checked here.
     */
    private String amount;
    private String amountid;

    /**
     * Order is userid, storeid, amount, amountid. Passing null as the last argument is how a body
     * for a new total is built.
     */
    public InsertManualShoppingAmountModel(String userid, String storeid, String amount, String amountid) {
        this.userid = userid;
        this.storeid = storeid;
        this.amount = amount;
        this.amountid = amountid;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountid() {
        return amountid;
    }

    public void setAmountid(String amountid) {
        this.amountid = amountid;
    }
}
