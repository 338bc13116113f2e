/*
 * Holds one cart row for display, four Strings stored as given.
 */
package com.solbetor.fxmaster.Model;

/**
 * One row of the user's manual-shopping cart; id is the cart row's id.
 */
public class UserAddToTableModel {
    private String sno;
    private String productname;
    /**
     * The quantity is text. ManualShoppingCardNetworkModel supplies it as Quantity, and any count
     * arithmetic needs parsing.
     */
    private String qty;
    private String id;

    /**
     * Order is sno, productname, qty, id, which differs from the network model's order of id,
     * ProductName, Quantity.
     */
    public UserAddToTableModel(String sno, String productname, String qty, String id) {
        this.sno = sno;
        this.productname = productname;
        this.qty = qty;
        this.id = id;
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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
