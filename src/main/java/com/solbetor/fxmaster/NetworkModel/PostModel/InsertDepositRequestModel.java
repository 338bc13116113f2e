/*
 * Groups the eight values of a new deposit request as unvalidated Strings, each stored unchanged
 * with its own getter and setter. The class does not require exactly one of depositbankid and
 * upiid to be set.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for a deposit request; depositbankid or upiid names the store account paid to,
 * img the uploaded receipt's file name.
 */
public class InsertDepositRequestModel {
    /**
     * The amount is text. Nothing here checks that it is numeric or positive.
     */
    private String amount;
    /**
     * Named transactionid here, while DepositRequestDetailModel uses transactionno. Keep both
     * names as they stand.
     */
    private String transactionid;
    private String narration;
    /**
     * Spelled depositbankid, the reverse of bankdepositid in DepositRequestDetailModel.
     */
    private String depositbankid;
    private String upiid;
    private String userid;
    private String storeid;
    private String img;

    /**
     * Order is amount, transactionid, narration, depositbankid, upiid, userid, storeid, img. With
     * eight Strings, swapping the bank and UPI ids, or the user and store ids, compiles silently.
     */
    public InsertDepositRequestModel(String amount, String transactionid, String narration, String depositbankid, String upiid, String userid, String storeid, String img) {
        this.amount = amount;
        this.transactionid = transactionid;
        this.narration = narration;
        this.depositbankid = depositbankid;
        this.upiid = upiid;
        this.userid = userid;
        this.storeid = storeid;
        this.img = img;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getDepositbankid() {
        return depositbankid;
    }

    public void setDepositbankid(String depositbankid) {
        this.depositbankid = depositbankid;
    }

    public String getUpiid() {
        return upiid;
    }

    public void setUpiid(String upiid) {
        this.upiid = upiid;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
