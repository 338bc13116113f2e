/*
 * Holds one withdrawal request as nineteen strings: sno, the five tv-prefixed request values
 * (amount, deposit date, transaction number, status, approve date), userid, id, the bank fields,
 * the upi, phonepe, gpay and paytm entries, paymentpode and username. The constructor takes all
 * nineteen in one call, and each field has a getter and setter that store and return the value
 * unchanged. Nothing is parsed, trimmed or cross-checked, so one request may hold both bank and
 * UPI details, or neither.
 */
package com.solbetor.fxmaster.Model;

public class WithdrawlRequestDetailModel {
    /**
     * sno and the five tv-prefixed fields come first in the constructor, and their getters and
     * setters carry the same prefix.
     */
    private String sno;
    private String tvWithdrawlAmount;
    private String tvDepositDate;
    private String tvTransactionNo;
    private String tvStatus;
    private String tvApproveDate;

    /**
     * userid is the seventh constructor argument, while username is declared and passed last,
     * after paymentpode.
     */
    private String userid;

    /**
     * id is passed eighth, right after userid; both are plain strings, so swapping them goes
     * unnoticed by the compiler.
     */
    private String id;
    /**
     * Bank fields bankname, branchname, accountholdername, accountno and ifsccode are passed ninth
     * to thirteenth, in this order.
     */
    private String bankname;
    private String branchname;
    private String accountholdername;
    private String accountno;
    private String ifsccode;
    /**
     * upi, phonepe, gpay and paytm are passed fourteenth to seventeenth; each is stored on its own
     * and may be null or empty regardless of the others.
     */
    private String upi;
    private String phonepe;
    private String gpay;

    private String paytm;

    /**
     * paymentpode is stored as given and is not compared against which payout fields are filled.
     */
    private String paymentpode;
    private String username;

    /**
     * Takes nineteen strings in declaration order and assigns each directly, so null and empty
     * values are kept as they are.
     */
    public WithdrawlRequestDetailModel(
            String sno,String tvWithdrawlAmount, String tvDepositDate, String tvTransactionNo, String tvStatus, String tvApproveDate,
            String userid, String id, String bankname, String branchname, String accountholdername, String accountno,
            String ifsccode, String upi, String phonepe, String gpay, String paytm, String paymentpode,String username) {

        this.sno = sno;
        this.tvWithdrawlAmount = tvWithdrawlAmount;
        this.tvDepositDate = tvDepositDate;
        this.tvTransactionNo = tvTransactionNo;
        this.tvStatus = tvStatus;
        this.tvApproveDate = tvApproveDate;
        this.userid = userid;
        this.id = id;
        this.bankname = bankname;
        this.branchname = branchname;
        this.accountholdername = accountholdername;
        this.accountno = accountno;
        this.ifsccode = ifsccode;
        this.upi = upi;
        this.phonepe = phonepe;
        this.gpay = gpay;
        this.paytm = paytm;
        this.paymentpode = paymentpode;
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getTvWithdrawlAmount() {
        return tvWithdrawlAmount;
    }

    public void setTvWithdrawlAmount(String tvWithdrawlAmount) {
        this.tvWithdrawlAmount = tvWithdrawlAmount;
    }

    public String getTvDepositDate() {
        return tvDepositDate;
    }

    public void setTvDepositDate(String tvDepositDate) {
        this.tvDepositDate = tvDepositDate;
    }

    public String getTvTransactionNo() {
        return tvTransactionNo;
    }

    public void setTvTransactionNo(String tvTransactionNo) {
        this.tvTransactionNo = tvTransactionNo;
    }

    public String getTvStatus() {
        return tvStatus;
    }

    public void setTvStatus(String tvStatus) {
        this.tvStatus = tvStatus;
    }

    public String getTvApproveDate() {
        return tvApproveDate;
    }

    public void setTvApproveDate(String tvApproveDate) {
        this.tvApproveDate = tvApproveDate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getPhonepe() {
        return phonepe;
    }

    public void setPhonepe(String phonepe) {
        this.phonepe = phonepe;
    }

    public String getGpay() {
        return gpay;
    }

    public void setGpay(String gpay) {
        this.gpay = gpay;
    }

    public String getPaytm() {
        return paytm;
    }

    public void setPaytm(String paytm) {
        this.paytm = paytm;
    }

    public String getPaymentpode() {
        return paymentpode;
    }

    public void setPaymentpode(String paymentpode) {
        this.paymentpode = paymentpode;
    }
}
