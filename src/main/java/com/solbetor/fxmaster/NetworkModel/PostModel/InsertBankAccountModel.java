/*
 * Holds seven bank-account strings in one mutable object. The constructor fills all of them, and
 * each getter and setter pair reads or replaces one field, with no format check on the account
 * number or IFSCCode and no guard against null.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class InsertBankAccountModel {
    private String BankName;
    private String BranchName;
    private String AccountHolderName;
    private String AccountNo;
    private String IFSCCode;
    private String id;
    private String loginid;

    /**
     * The capitalized fields are assigned without this. because their lower-case parameter names
     * differ from them. IFSCCode, id and loginid share their parameter names and need this. so the
     * value lands in the field and not back in the parameter. All seven parameters are Strings, so
     * the compiler does not check argument order.
     */
    public InsertBankAccountModel(String bankName, String branchName, String accountHolderName, String accountNo, String IFSCCode, String id, String loginid) {
        BankName = bankName;
        BranchName = branchName;
        AccountHolderName = accountHolderName;
        AccountNo = accountNo;
        this.IFSCCode = IFSCCode;
        this.id = id;
        this.loginid = loginid;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
