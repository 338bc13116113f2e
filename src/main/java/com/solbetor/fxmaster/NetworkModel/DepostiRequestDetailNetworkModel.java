/*
 * Holds one deposit request as twenty-three strings: id, UserId, Amount, Status, approval and
 * mention details, PaymentMode, two transaction ids, img, Narration, MerchantId, the bank fields,
 * UPIType, UPI, DepositBankID and upidi. The constructor fills every field in declaration order,
 * and each field has a getter and setter that store and return the value unchanged. No field is
 * parsed or cross-checked, so Status, Amount and the dates keep the source's text form.
 */
package com.solbetor.fxmaster.NetworkModel;

public class DepostiRequestDetailNetworkModel {
    private String id;
    private String UserId;
    private String Amount;
    private String Status;
    /**
     * ApproveBy and ApproveDate are separate strings with no link to Status; nothing here requires
     * them to be filled when Status changes.
     */
    private String ApproveBy;
    private String ApproveDate;
    /**
     * TransactionId and OnlineTransactionId are separate fields with separate accessors; neither
     * is filled from the other.
     */
    private String TransactionId;
    private String MentionBy;
    private String MentionDate;
    private String PaymentMode;
    private String OnlineTransactionId;
    /**
     * img is stored only as a string; nothing here loads or decodes it.
     */
    private String img;

    private String Narration;
    private String MerchantId;
    private String AccountNo;
    private String AccountHolderName;
    private String BankName;
    /**
     * IFSCCode, UPIType and UPI keep upper-case names that the constructor and setter parameters
     * share exactly, so they are assigned through this.
     */
    private String IFSCCode;
    private String BranchName;
    private String UPIType;
    private String UPI;
    private String DepositBankID;

    /**
     * upidi is the last constructor argument and is kept apart from UPI; the two are stored
     * independently.
     */
    private String upidi;

    /**
     * Takes twenty-three strings in declaration order; with one type for all, a misplaced argument
     * such as bankName in accountHolderName's slot compiles and is stored unnoticed, and null is
     * stored as null.
     */
    public DepostiRequestDetailNetworkModel(String id, String userId, String amount, String status, String approveBy, String approveDate, String transactionId, String mentionBy, String mentionDate, String paymentMode, String onlineTransactionId, String img, String narration, String merchantId, String accountNo, String accountHolderName, String bankName, String IFSCCode, String branchName, String UPIType, String UPI, String depositBankID, String upidi) {
        // Fields whose names differ from their parameter only by case, such as UserId, are
        // assigned without this., while id, img, IFSCCode, UPIType, UPI and upidi need this.
        // because the parameter has the same name and would otherwise be assigned to itself.
        this.id = id;
        UserId = userId;
        Amount = amount;
        Status = status;
        ApproveBy = approveBy;
        ApproveDate = approveDate;
        TransactionId = transactionId;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        PaymentMode = paymentMode;
        OnlineTransactionId = onlineTransactionId;
        this.img = img;
        Narration = narration;
        MerchantId = merchantId;
        AccountNo = accountNo;
        AccountHolderName = accountHolderName;
        BankName = bankName;
        this.IFSCCode = IFSCCode;
        BranchName = branchName;
        this.UPIType = UPIType;
        this.UPI = UPI;
        DepositBankID = depositBankID;
        this.upidi = upidi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApproveBy() {
        return ApproveBy;
    }

    public void setApproveBy(String approveBy) {
        ApproveBy = approveBy;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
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

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String onlineTransactionId) {
        OnlineTransactionId = onlineTransactionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the field would stay
     * unchanged.
     */
    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getUPIType() {
        return UPIType;
    }

    public void setUPIType(String UPIType) {
        this.UPIType = UPIType;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public String getDepositBankID() {
        return DepositBankID;
    }

    public void setDepositBankID(String depositBankID) {
        DepositBankID = depositBankID;
    }

    public String getUpidi() {
        return upidi;
    }

    public void setUpidi(String upidi) {
        this.upidi = upidi;
    }
}
