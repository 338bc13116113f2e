/*
 * Holds one cart row as three Strings: a lower-case id and the capitalised ProductName and
 * Quantity.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One cart row as GetAllProductTable returns it.
 */
public class ManualShoppingCardNetworkModel {
    private String id;
    private String ProductName;
    private String Quantity;

    /**
     * Order is id, productName, quantity. The id field needs "this." because its parameter has the
     * same name.
     */
    public ManualShoppingCardNetworkModel(String id, String productName, String quantity) {
        this.id = id;
        ProductName = productName;
        Quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }
}
