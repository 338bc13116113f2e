/*
 * Holds one income report row as five Strings, passed in and returned unchanged. Nothing is
 * parsed, so the amount and date keep the text form they arrived in.
 */
package com.solbetor.fxmaster.Model;

/**
 * One row of the direct or daily income report.
 */
public class DirectIncomeModel {
    private String sno;
    private String userid;
    /**
     * Separate from userid. The class stores both and does not check how they relate, for example
     * whether they are equal.
     */
    private String fromuserid;
    private String amount;
    private String date;

    /**
     * Stores the arguments in order: sno, userid, fromuserid, amount, date. Because all five are
     * Strings, a misordered call compiles without any warning.
     */
    public DirectIncomeModel(String sno, String userid, String fromuserid, String amount, String date) {
        this.sno = sno;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.amount = amount;
        this.date = date;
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

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
