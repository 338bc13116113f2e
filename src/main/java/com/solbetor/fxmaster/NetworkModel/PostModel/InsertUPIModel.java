/*
 * Keeps four strings in a mutable object whose constructor sets all of them and whose getters and
 * setters read or replace one each without validation.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class InsertUPIModel {
    private String UPIType;
    private String UPI;
    private String loginid;
    private String id;

    /**
     * UPIType comes first and UPI second; both are Strings, so swapping them compiles but stores
     * each value in the other field.
     */
    public InsertUPIModel(String UPIType, String UPI, String loginid, String id) {
        this.UPIType = UPIType;
        this.UPI = UPI;
        this.loginid = loginid;
        this.id = id;
    }

    public String getUPIType() {
        return UPIType;
    }

    public void setUPIType(String UPIType) {
        this.UPIType = UPIType;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
