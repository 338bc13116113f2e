/*
 * Carries one cashback transaction as seven strings: TransactionId, CrAmount, UserID,
 * TransactionType, Remark, MentionBy and MentionDate. All are assigned straight from the
 * constructor and exposed through getters and setters. The credit amount stays text, so any sum or
 * comparison needs parsing, and an unparsable or null value passes through unchanged.
 */
package com.solbetor.fxmaster.NetworkModel;

public class CashbackNetworkModel {
    private String TransactionId;
    private String CrAmount;
    private String UserID;
    private String TransactionType;
    private String Remark;
    private String MentionBy;
    private String MentionDate;

    /**
     * Seven same-typed parameters come in declaration order, transactionId first and mentionDate
     * last, so a swapped pair such as mentionBy and mentionDate is not caught.
     */
    public CashbackNetworkModel(String transactionId, String crAmount, String userID, String transactionType, String remark, String mentionBy, String mentionDate) {
        TransactionId = transactionId;
        CrAmount = crAmount;
        UserID = userID;
        TransactionType = transactionType;
        Remark = remark;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getCrAmount() {
        return CrAmount;
    }

    public void setCrAmount(String crAmount) {
        CrAmount = crAmount;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }
}
