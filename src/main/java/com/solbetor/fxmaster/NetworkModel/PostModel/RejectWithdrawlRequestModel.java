/*
 * Pairs a withdrawl id with a login id in a mutable object whose constructor sets both and whose
 * getters and setters read or replace them with no checks.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class RejectWithdrawlRequestModel {
    private String withdrawlid;
    private String loginid;

    public RejectWithdrawlRequestModel(String withdrawlid, String loginid) {
        this.withdrawlid = withdrawlid;
        this.loginid = loginid;
    }

    public String getWithdrawlid() {
        return withdrawlid;
    }

    public void setWithdrawlid(String withdrawlid) {
        this.withdrawlid = withdrawlid;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
