/*
 * Carries the three string values of a store password change. StoreChangePasswordActivity builds
 * it from the stored login id and the trimmed old and new password fields, then passes it to the
 * ChangePassword call. The constructor sets all three values, and each getter and setter reads or
 * replaces one without checks.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for a store's password change.
 */
public class StoreChangePasswordModel {
    private String loginid;
    private String oldpassword;
    /**
     * This is sent exactly as given. The activity has already required it to equal the confirm
     * field after trimming.
     */
    private String newpassword;

    public StoreChangePasswordModel(String loginid, String oldpassword, String newpassword) {
        this.loginid = loginid;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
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
