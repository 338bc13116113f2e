/*
 * Holds the ten string fields of one record in a mutable object that the constructor fills in
 * full. Its getters and setters read or replace one field at a time, and amounts, dates and flags
 * all stay as text.
 */
package com.solbetor.fxmaster.NetworkModel;

public class UserManualShoppingNetworkModel
{
    private String PK_AmountId;

    private String UserId;

    /**
     * TotalAmount is text, so any sum or comparison needs the caller to parse it first.
     */
    private String TotalAmount;

    /**
     * CreatedOn is stored unparsed, so its format is whatever the caller supplied.
     */
    private String CreatedOn;

    private String DeliveryAddress;

    private String MobileNo;

    private String MerchantId;

    /**
     * IsPaid is a String rather than a boolean, so callers must compare its text; a null is kept
     * if given.
     */
    private String IsPaid;

    private String Status;

    private String Type;

    /**
     * PK_AmountId has the same name as its parameter, so it needs this. The other fields start
     * with a capital and differ from their lower-case parameters, so they are assigned directly.
     * All ten arguments are Strings, so their order is not checked by the compiler.
     */
    public UserManualShoppingNetworkModel(String PK_AmountId, String userId, String totalAmount, String createdOn, String deliveryAddress, String mobileNo, String merchantId, String isPaid, String status, String type) {
        this.PK_AmountId = PK_AmountId;
        UserId = userId;
        TotalAmount = totalAmount;
        CreatedOn = createdOn;
        DeliveryAddress = deliveryAddress;
        MobileNo = mobileNo;
        MerchantId = merchantId;
        IsPaid = isPaid;
        Status = status;
        Type = type;
    }

    public String getPK_AmountId() {
        return PK_AmountId;
    }

    public void setPK_AmountId(String PK_AmountId) {
        this.PK_AmountId = PK_AmountId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getIsPaid() {
        return IsPaid;
    }

    public void setIsPaid(String isPaid) {
        IsPaid = isPaid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
