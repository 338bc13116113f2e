/*
 * Holds twenty-four strings describing one withdrawl request: who asked and for how much, its
 * approval and transaction details, and the bank and payment handles tied to it. The constructor
 * fills every field by position, and each getter and setter pair reads or replaces one field.
 * Nothing is parsed, so amounts and dates stay as text, and nulls are stored as given.
 */
package com.solbetor.fxmaster.NetworkModel;

public class WithdrawlRequestNetworkModel {
    private String id;
    private String UserId;
    private String UserName;
    /**
     * Amount is text; nothing here parses or range-checks it, so any string the caller passes is
     * stored unchanged.
     */
    private String Amount;
    private String Status;
    private String ApproveBy;
    /**
     * ApproveDate and MentionDate are Strings, so whoever builds the object sets their format, and
     * nothing here compares or orders them.
     */
    private String ApproveDate;
    private String TransactionId;
    private String MentionBy;
    private String MentionDate;
    /**
     * PaymentMode is free text and is not checked against the bank or handle fields below, so
     * those fields may be filled whatever mode is set.
     */
    private String PaymentMode;
    private String OnlineTransactionId;
    private String img;
    private String MerchantId;
    /**
     * The bank fields and the four handle fields after them are independent: the constructor
     * stores all of them, and setting one never clears another.
     */
    private String BankName;
    private String AccountNo;
    private String IFSCCode;
    private String AccountHolderName;
    private String BranchName;
    private String PanNumber;
    /**
     * Filled from the constructor parameter named upi, while its getter and setter use the name
     * upino.
     */
    private String upino;
    private String phonepay;
    private String gpayno;
    private String paytmno;

    /**
     * Twenty-four String parameters in a fixed order. Because all share one type, swapping
     * neighbours such as accountNo and IFSCCode, or two of the handle values, compiles and stores
     * each value in the wrong field, so callers must match this order exactly.
     */
    public WithdrawlRequestNetworkModel(String id, String userId, String userName, String amount, String status, String approveBy, String approveDate, String transactionId, String mentionBy, String mentionDate, String paymentMode, String onlineTransactionId, String img, String merchantId, String bankName, String accountNo, String IFSCCode, String accountHolderName, String branchName, String panNumber, String upi, String phonepay, String gpayno, String paytmno) {
        this.id = id;
        UserId = userId;
        UserName = userName;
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
        MerchantId = merchantId;
        BankName = bankName;
        AccountNo = accountNo;
        this.IFSCCode = IFSCCode;
        AccountHolderName = accountHolderName;
        BranchName = branchName;
        PanNumber = panNumber;
        // This is the only parameter whose name differs from its field by more than letter case:
        // upi is stored into upino.
        this.upino = upi;
        this.phonepay = phonepay;
        this.gpayno = gpayno;
        this.paytmno = paytmno;
    }

    /**
     * The accessors do not follow field order; getUserName comes before getId, so find an accessor
     * by its name rather than by its position.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public void setPanNumber(String panNumber) {
        PanNumber = panNumber;
    }

    public String getUpino() {
        return upino;
    }

    public void setUpino(String upino) {
        this.upino = upino;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public void setPhonepay(String phonepay) {
        this.phonepay = phonepay;
    }

    public String getGpayno() {
        return gpayno;
    }

    public void setGpayno(String gpayno) {
        this.gpayno = gpayno;
    }

    public String getPaytmno() {
        return paytmno;
    }

    /**
     * As with every setter here, the new value replaces the old one without any check, so passing
     * null leaves the field null.
     */
    public void setPaytmno(String paytmno) {
        this.paytmno = paytmno;
    }
}
