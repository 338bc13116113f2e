/*
 * Pairs a deposit id with a login id in a mutable object; the constructor sets both Strings, and
 * the getters and setters read or replace them without validation.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class RejectDepositRequestModel {
    private String depositid;
    private String loginid;

    public RejectDepositRequestModel(String depositid, String loginid) {
        this.depositid = depositid;
        this.loginid = loginid;
    }

    public String getDepositid() {
        return depositid;
    }

    public void setDepositid(String depositid) {
        this.depositid = depositid;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
