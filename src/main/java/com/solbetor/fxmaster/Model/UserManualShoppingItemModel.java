/*
 * Holds one item of a manual-shopping order as seven unvalidated Strings, including the owning
 * user and a total amount.
 */
package com.solbetor.fxmaster.Model;

/**
 * One item of a manual-shopping order. manualid holds the order's id (PK_AmountId) and id the
 * item's own id (PK_ManualId), as StoreAddToTableModel receives them.
 */
public class UserManualShoppingItemModel {
    private String sno;
    private String productname;
    /**
     * This field holds the order's id even though its name suggests the item's id. Keep that
     * mapping when reading or setting it.
     */
    private String manualid;
    private String qty;
    /**
     * The amount is text, so summing items requires parsing. Empty or non-numeric values are not
     * rejected here.
     */
    private String totalamount;
    private String id;
    private String userid;

    /**
     * Argument order is sno, productname, manualid, qty, totalamount, id, userid. The two
     * identifiers sit in the third and sixth positions, and swapping them would compile but attach
     * the item to the wrong order.
     */
    public UserManualShoppingItemModel(String sno, String productname, String manualid, String qty, String totalamount, String id, String userid) {
        this.sno = sno;
        this.productname = productname;
        this.manualid = manualid;
        this.qty = qty;
        this.totalamount = totalamount;
        this.id = id;
        this.userid = userid;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getManualid() {
        return manualid;
    }

    public void setManualid(String manualid) {
        this.manualid = manualid;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
