/*
 * Holds five strings, including an amount kept as text, in a mutable object that the constructor
 * sets in full and the setters change one field at a time.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class StoreAddToTableModel
{
    private String userid;
    private String merchantid;
    private String manualid;
    /**
     * Amount is a String, so no numeric parsing or range check happens here; any text is stored as
     * given.
     */
    private String amount;

    /**
     * The constructor assigns amountid even though that field is declared below it. Java allows
     * this because declaration order does not restrict assignments inside a constructor.
     */
    public StoreAddToTableModel(String userid, String merchantid, String manualid, String amount, String amountid) {
        this.userid = userid;
        this.merchantid = merchantid;
        this.manualid = manualid;
        this.amount = amount;
        this.amountid = amountid;
    }

    private String amountid;

    public String getAmountid() {
        return amountid;
    }

    public void setAmountid(String amountid) {
        this.amountid = amountid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getManualid() {
        return manualid;
    }

    public void setManualid(String manualid) {
        this.manualid = manualid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
