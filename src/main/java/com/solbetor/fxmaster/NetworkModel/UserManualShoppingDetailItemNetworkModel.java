/*
 * Holds one line of a user's manually recorded purchase: a record id, the user, the product name,
 * the quantity, the total amount, the creation time, a ManualAmountId reference and a merchant id.
 * All eight values are strings set together by the constructor. Plain getters and setters then
 * expose them with no parsing or checks.
 */
package com.solbetor.fxmaster.NetworkModel;

public class UserManualShoppingDetailItemNetworkModel {
    private String PK_ManualId;
    private String UserId;
    private String ProductName;
    private String Qty;
    private String TotalAmount;
    private String CreatedOn;
    private String ManualAmountId;
    private String MerchantId;

    /**
     * All parameters are Strings taken by position, so swapping qty and totalAmount would compile
     * silently. Both values stay text and must be parsed by the caller before any arithmetic.
     */
    public UserManualShoppingDetailItemNetworkModel(String PK_ManualId, String userId, String productName, String qty, String totalAmount, String createdOn, String manualAmountId, String merchantId) {
        this.PK_ManualId = PK_ManualId;
        UserId = userId;
        ProductName = productName;
        Qty = qty;
        TotalAmount = totalAmount;
        CreatedOn = createdOn;
        ManualAmountId = manualAmountId;
        MerchantId = merchantId;
    }

    public String getPK_ManualId() {
        return PK_ManualId;
    }

    public void setPK_ManualId(String PK_ManualId) {
        this.PK_ManualId = PK_ManualId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getManualAmountId() {
        return ManualAmountId;
    }

    public void setManualAmountId(String manualAmountId) {
        ManualAmountId = manualAmountId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }
}
