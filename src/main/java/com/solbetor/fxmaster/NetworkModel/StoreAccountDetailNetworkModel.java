/*
 * Holds one bank account of a store from the account detail reply. It keeps a record id plus the
 * bank name, branch name, holder name, account number and IFSC code, all as strings. The
 * constructor sets all six, and each accessor reads or replaces one.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One store bank account as GetStoreAccountDetail returns it.
 */
public class StoreAccountDetailNetworkModel {
    private String id;
    private String BankName;
    private String BranchName;
    private String AccountHolderName;
    /**
     * Stored as a string, so an account number with leading zeros keeps them.
     */
    private String AccountNo;
    /**
     * This field is assigned through "this." because the constructor parameter has the same name.
     * The other capitalised fields differ from their lower-case parameters, so they need no
     * qualifier.
     */
    private String IFSCCode;

    public StoreAccountDetailNetworkModel(String id, String bankName, String branchName, String accountHolderName, String accountNo, String IFSCCode) {
        this.id = id;
        BankName = bankName;
        BranchName = branchName;
        AccountHolderName = accountHolderName;
        AccountNo = accountNo;
        this.IFSCCode = IFSCCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
