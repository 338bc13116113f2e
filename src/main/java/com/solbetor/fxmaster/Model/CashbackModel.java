/*
 * Holds one cashback report row as five Strings stored exactly as passed in. Amounts and dates are
 * neither parsed nor checked here, so the caller decides their format.
 */
package com.solbetor.fxmaster.Model;

/**
 * One row of a cashback report.
 */
public class CashbackModel {
    private String sno;
    private String amount;
    /**
     * The user the cashback came from, kept as plain text with no lookup or validation.
     */
    private String fromuserid;
    private String date;
    private String remark;

    /**
     * Assigns the five values in parameter order. Because every parameter is a String, swapping
     * two arguments still compiles and only shows up as wrong data.
     */
    public CashbackModel(String sno, String amount, String fromuserid, String date, String remark) {
        this.sno = sno;
        this.amount = amount;
        this.fromuserid = fromuserid;
        this.date = date;
        this.remark = remark;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
