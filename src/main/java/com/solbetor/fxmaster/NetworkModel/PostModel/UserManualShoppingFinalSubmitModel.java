/*
 * Carries the values that turn the user's cart at one store into an order: the user and store ids,
 * the delivery address, the mobile number and the wallet to pay from. All five are plain strings
 * set by the constructor. The class checks none of them.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body that turns the user's cart into an order; wallet is "R" or "W".
 */
public class UserManualShoppingFinalSubmitModel {
    private String userid;
    private String storeid;
    private String address;
    private String mobile;
    /**
     * Per the class note this should be "R" or "W". Nothing here enforces that, so any other
     * string passes through unchanged.
     */
    private String wallet;

    public UserManualShoppingFinalSubmitModel(String userid, String storeid, String address, String mobile, String wallet) {
        this.userid = userid;
        this.storeid = storeid;
        this.address = address;
        this.mobile = mobile;
        this.wallet = wallet;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
