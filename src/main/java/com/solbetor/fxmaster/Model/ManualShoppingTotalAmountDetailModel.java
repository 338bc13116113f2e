/*
 * Holds one recorded purchase total for a user as six Strings, stored as given and returned
 * unchanged. It has the same fields as ManualShoppingTotalAmountNetworkModel plus a leading sno,
 * under lower-case names.
 */
package com.solbetor.fxmaster.Model;

/**
 * One recorded purchase total of a user.
 */
public class ManualShoppingTotalAmountDetailModel {
    private String sno;
    private String userid;
    private String username;
    /**
     * The total is text, so any arithmetic needs the caller to parse it and to handle empty or
     * non-numeric values.
     */
    private String totalamount;
    private String entrydate;
    /**
     * The identifier of this total, separate from the display serial sno. It is stored without
     * validation.
     */
    private String amountid;

    /**
     * Arguments are assigned in order, with amountid last. Since every parameter is a String, a
     * swapped pair compiles silently.
     */
    public ManualShoppingTotalAmountDetailModel(String sno, String userid, String username, String totalamount, String entrydate, String amountid) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.totalamount = totalamount;
        this.entrydate = entrydate;
        this.amountid = amountid;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getAmountid() {
        return amountid;
    }

    public void setAmountid(String amountid) {
        this.amountid = amountid;
    }
}
