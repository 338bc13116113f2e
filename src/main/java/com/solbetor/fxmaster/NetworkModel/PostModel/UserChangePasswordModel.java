/*
 * Holds the values of a user's password change request: user id, store id, old password and new
 * password. The constructor sets all four together, and the getters and setters read or replace
 * them one at a time. Unlike StoreChangePasswordModel, this request also carries the store id next
 * to the user id.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for a user's password change.
 */
public class UserChangePasswordModel {
    private String userid;
    /**
     * This is the store the user belongs to, sent alongside the user id.
     */
    private String storeid;
    private String oldpassword;
    private String newpassword;

    public UserChangePasswordModel(String userid, String storeid, String oldpassword, String newpassword) {
        this.userid = userid;
        this.storeid = storeid;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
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

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
