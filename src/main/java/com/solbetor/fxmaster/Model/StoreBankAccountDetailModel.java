/*
 * Holds one store bank account as seven Strings, each set once by the constructor and exposed
 * through a getter and setter. There is no validation, so empty account numbers or codes pass
 * through as they are.
 */
package com.solbetor.fxmaster.Model;

/**
 * One bank account of the store.
 */
public class StoreBankAccountDetailModel {
    /**
     * A serial number for listing. The account's identifier is the separate id field stored last.
     */
    private String sno;
    private String bankname;
    private String branchname;
    private String accountholdername;
    /**
     * Kept as a String, so leading zeros survive, and an account number too long for an int or
     * long is still held intact.
     */
    private String accountno;
    /**
     * The IFSC code is stored as given. Its format and case are not checked.
     */
    private String ifsccode;
    private String id;

    /**
     * Parameter order is sno, the five bank fields, then id. Callers building a row must match
     * this order because all the types are the same.
     */
    public StoreBankAccountDetailModel(String sno, String bankname, String branchname, String accountholdername, String accountno, String ifsccode, String id) {
        this.sno = sno;
        this.bankname = bankname;
        this.branchname = branchname;
        this.accountholdername = accountholdername;
        this.accountno = accountno;
        this.ifsccode = ifsccode;
        this.id = id;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
