/*
 * Holds the four string values of one request to add a product to the user's manual-shopping cart:
 * the user id, the store id, the product name and the quantity. The constructor sets all four, and
 * each getter and setter reads or replaces one with no checks.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body for adding a row to the user's manual-shopping cart.
 */
public class UserAddToTableModel {
    private String userid;
    private String storeid;
    private String productname;
    /**
     * The quantity is kept as text, so any parsing or range check happens outside this class.
     */
    private String qty;

    public UserAddToTableModel(String userid, String storeid, String productname, String qty) {
        this.userid = userid;
        this.storeid = storeid;
        this.productname = productname;
        this.qty = qty;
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

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
