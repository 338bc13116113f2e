/*
 * Bundles five identifier and mode strings into one mutable object. The constructor sets every
 * field at once, and each getter and setter pair reads or replaces a single field without
 * checking, so null or empty values pass through as given.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class ApproveWithdrawlRequestModel {
    private String withdrawlid;
    private String userid;
    private String loginid;
    private String transactionid;
    private String paymentmode;

    /**
     * Every parameter is a String, so passing them in the wrong order still compiles and silently
     * stores each value in the wrong field; callers must keep this exact order.
     */
    public ApproveWithdrawlRequestModel(String withdrawlid, String userid, String loginid, String transactionid, String paymentmode) {
        this.withdrawlid = withdrawlid;
        this.userid = userid;
        this.loginid = loginid;
        this.transactionid = transactionid;
        this.paymentmode = paymentmode;
    }

    public String getWithdrawlid() {
        return withdrawlid;
    }

    public void setWithdrawlid(String withdrawlid) {
        this.withdrawlid = withdrawlid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }
}
