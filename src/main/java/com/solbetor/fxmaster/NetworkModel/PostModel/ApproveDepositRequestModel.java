/*
 * Groups three identifiers into one request body, each stored unchanged and exposed through a
 * getter and setter.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for approving a deposit: the deposit, its depositor and the acting store login.
 */
public class ApproveDepositRequestModel {
    private String depositid;
    private String userid;
    private String loginid;

    /**
     * Order is depositid, userid, loginid. Because all three are Strings, swapping the depositor
     * and the store login would compile without error.
     */
    public ApproveDepositRequestModel(String depositid, String userid, String loginid) {
        this.depositid = depositid;
        this.userid = userid;
        this.loginid = loginid;
    }

    public String getDepositid() {
        return depositid;
    }

    public void setDepositid(String depositid) {
        this.depositid = depositid;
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
}
