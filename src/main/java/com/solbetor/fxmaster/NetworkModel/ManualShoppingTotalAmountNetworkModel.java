/*
 * Holds one purchase total as five Strings stored unchanged. ManualShoppingTotalAmountDetailModel
 * has the same values under lower-case names, plus a serial number.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One purchase total as GetTotalAmountDetail returns it.
 */
public class ManualShoppingTotalAmountNetworkModel {
    private String PK_AmountId;
    private String UserId;
    private String UserName;
    private String TotalAmount;
    /**
     * The creation time is text. It is not parsed here, so its format is whatever the source sent.
     */
    private String CreatedOn;

    /**
     * The parameter PK_AmountId shares its field's exact name, so the assignment needs "this.".
     * Without it the parameter would be assigned to itself and the field would stay null.
     */
    public ManualShoppingTotalAmountNetworkModel(String PK_AmountId, String userId, String userName, String totalAmount, String createdOn) {
        this.PK_AmountId = PK_AmountId;
        UserId = userId;
        UserName = userName;
        TotalAmount = totalAmount;
        CreatedOn = createdOn;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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
}
