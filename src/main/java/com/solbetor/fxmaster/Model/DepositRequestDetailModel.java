/*
 * Carries one deposit request together with the details of the store bank account or UPI entry it
 * was paid to, using nineteen String fields. The constructor stores every value unchanged, and
 * each getter and setter passes a single field through without checks. Empty or null values
 * therefore reach the screen or the caller as they are. No field is parsed, so amounts and dates
 * stay in whatever text form the source gave them.
 */
package com.solbetor.fxmaster.Model;

/**
 * One deposit request row with the store bank or UPI details it was paid to.
 */
public class DepositRequestDetailModel {
    /**
     * A serial number for the row. It is separate from id, bankdepositid and upiid, and this class
     * never relates it to them.
     */
    private String sno;
    private String userid;
    private String merchantid;
    /**
     * The amount is kept as text, so a caller that sums or compares amounts must parse it and
     * handle text that is not a number.
     */
    private String amount;
    private String transactionno;
    /**
     * Status is raw text. The class enforces no set of allowed values, so any comparison is left
     * to the caller.
     */
    private String status;
    private String approvedate;
    private String narration;
    private String depositdate;
    /**
     * A third identifier alongside bankdepositid and upiid. The class only stores it and does not
     * tie it to either of them.
     */
    private String id;
    /**
     * The bank fields, bankname through ifsccode, sit side by side with the UPI fields upitype and
     * upi. Nothing here requires one group or the other to be filled, so a row may carry either,
     * both or neither.
     */
    private String bankname;
    private String branchname;
    private String accountholdername;
    /**
     * The account number is held as a String, which keeps any leading zeros that a numeric type
     * would drop.
     */
    private String accountno;
    private String ifsccode;
    private String upitype;
    private String upi;
    /**
     * Spelled bankdepositid here, while InsertDepositRequestModel spells the matching field
     * depositbankid. Use each name as it stands when copying values between the two classes.
     */
    private String bankdepositid;
    private String upiid;

    /**
     * Takes nineteen Strings in a fixed positional order: the deposit fields first, then id, the
     * bank fields and the UPI fields, and bankdepositid and upiid last. A swapped pair still
     * compiles, so callers must follow this order exactly.
     */
    public DepositRequestDetailModel(String sno, String userid, String merchantid, String amount, String transactionno, String status, String approvedate, String narration, String depositdate, String id, String bankname, String branchname, String accountholdername, String accountno, String ifsccode, String upitype, String upi, String bankdepositid, String upiid) {
        this.sno = sno;
        this.userid = userid;
        this.merchantid = merchantid;
        this.amount = amount;
        this.transactionno = transactionno;
        this.status = status;
        this.approvedate = approvedate;
        this.narration = narration;
        this.depositdate = depositdate;
        this.id = id;
        this.bankname = bankname;
        this.branchname = branchname;
        this.accountholdername = accountholdername;
        this.accountno = accountno;
        this.ifsccode = ifsccode;
        this.upitype = upitype;
        this.upi = upi;
        this.bankdepositid = bankdepositid;
        this.upiid = upiid;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionno() {
        return transactionno;
    }

    public void setTransactionno(String transactionno) {
        this.transactionno = transactionno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovedate() {
        return approvedate;
    }

    public void setApprovedate(String approvedate) {
        this.approvedate = approvedate;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getDepositdate() {
        return depositdate;
    }

    public void setDepositdate(String depositdate) {
        this.depositdate = depositdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getAccountholdername() {
        return accountholdername;
    }

    public void setAccountholdername(String accountholdername) {
        this.accountholdername = accountholdername;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public String getUpitype() {
        return upitype;
    }

    public void setUpitype(String upitype) {
        this.upitype = upitype;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getBankdepositid() {
        return bankdepositid;
    }

    public void setBankdepositid(String bankdepositid) {
        this.bankdepositid = bankdepositid;
    }

    public String getUpiid() {
        return upiid;
    }

    public void setUpiid(String upiid) {
        this.upiid = upiid;
    }
}
