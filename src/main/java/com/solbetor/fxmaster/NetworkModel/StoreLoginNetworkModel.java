/*
 * Holds the single reply row of a store sign-in: a status message, the store's login id, its name
 * and its logo. The constructor sets all four, and each accessor reads or replaces one.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * Reply row of StoreLogin.
 */
public class StoreLoginNetworkModel {
    /**
     * The status text arrives uninterpreted; this class attaches no meaning to any value.
     */
    private String msg;
    private String LoginId;
    private String StoreName;
    private String Logo;

    public StoreLoginNetworkModel(String msg, String loginId, String storeName, String logo) {
        this.msg = msg;
        LoginId = loginId;
        StoreName = storeName;
        Logo = logo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
