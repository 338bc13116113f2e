/*
 * Holds one downline member as six Strings. It has the fields of DirectTeamNetworkModel except
 * TotalTeam and Status. Values are stored unchanged with no checks.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One member as GetdownlineTeam returns it.
 */
public class DownlineNetworkModel {
    private String UserId;
    private String UserName;
    private String SponserId;
    private String RegDate;
    private String Mobile;
    private String Address;

    /**
     * Lower-camel parameters assign to capitalised fields that differ only in case, so no "this."
     * is needed. The argument order matches the first six arguments of DirectTeamNetworkModel.
     */
    public DownlineNetworkModel(String userId, String userName, String sponserId, String regDate, String mobile, String address) {
        UserId = userId;
        UserName = userName;
        SponserId = sponserId;
        RegDate = regDate;
        Mobile = mobile;
        Address = address;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
