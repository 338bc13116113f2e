/*
 * Groups a payment to the store into a body of five Strings, stored unchanged and without checks.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body of PayToStore; type is "W" or "R".
 */
public class PayToStoreModel {
    private String amount;
    private String userid;
    private String storeid;
    /**
     * The code only stores this value. A value other than "W" or "R" is not rejected here.
     */
    private String type;
    private String remark;

    /**
     * Order is amount, userid, storeid, type, remark. All parameters are Strings, so a misordered
     * call compiles.
     */
    public PayToStoreModel(String amount, String userid, String storeid, String type, String remark) {
        this.amount = amount;
        this.userid = userid;
        this.storeid = storeid;
        this.type = type;
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
