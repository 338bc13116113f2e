/*
 * Carries one user's profile, bank, nominee and payment details as plain strings. They are set
 * together in one constructor call and can then be read or replaced one field at a time.
 * RetrofitInterface.UpdateUser sends this object as the @Body of a POST to UpdateUser, and the
 * Gson converter turns each field into a JSON key spelled exactly like the field. Nothing here
 * checks or converts a value, so dates, ids, flags and numbers go out as whatever text the caller
 * supplied.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class UpdateUserModel {

    /**
     * The field names are the wire format. Gson reads field names, not getter names, so renaming
     * IsBankEditable to isBankEditable would change the JSON key the server receives, even though
     * getIsBankEditable keeps its name. The mixed capitalization, such as UserName beside
     * accountholdername, is therefore part of the contract. A field left null is left out of the
     * JSON entirely, because the plain Gson from GsonConverterFactory.create() does not write
     * nulls.
     */
    private String IsBankEditable,UserName,Email,DateOfBirthnew,Gender,Mobile,Address,CityId,AreaName,Pincode,accountholdername,accountno,ifsccode,bankname,
                   branchname,panno,nomineename,nomineerelation,userid,storeid,phonepe,gpay,paytm;

    /**
     * Takes all twenty-three values by position, in the same order as the field list. Every
     * parameter is a String, so swapping two arguments, say email and mobile, still compiles and
     * sends each value under the other's key.
     */
    public UpdateUserModel(String isBankEditable, String userName, String email, String dateOfBirthnew, String gender, String mobile, String address,
                           String cityId, String areaName, String pincode, String accountholdername, String accountno, String ifsccode, String bankname,
                            String branchname, String panno, String nomineename, String nomineerelation, String userid, String storeid, String phonepe, String gpay, String paytm) {
        // The first ten assignments need no this. because those fields start with a capital letter
        // and differ from the lowercase parameters. The rest share the parameter's name and must
        // use this.; without it they would assign the parameter to itself and leave the field
        // null.
        IsBankEditable = isBankEditable;
        UserName = userName;
        Email = email;
        DateOfBirthnew = dateOfBirthnew;
        Gender = gender;
        Mobile = mobile;
        Address = address;
        CityId = cityId;
        AreaName = areaName;
        Pincode = pincode;
        this.accountholdername = accountholdername;
        this.accountno = accountno;
        this.ifsccode = ifsccode;
        this.bankname = bankname;
        this.branchname = branchname;
        this.panno = panno;
        this.nomineename = nomineename;
        this.nomineerelation = nomineerelation;
        this.userid = userid;
        this.storeid = storeid;
        this.phonepe=phonepe;
        this.gpay=gpay;
        this.paytm=paytm;
    }

    /**
     * The getters and setters hold no logic. A setter called after construction changes what
     * UpdateUser sends, as long as it runs before that request is made.
     */
    public String getIsBankEditable() {
        return IsBankEditable;
    }

    public void setIsBankEditable(String isBankEditable) {
        IsBankEditable = isBankEditable;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDateOfBirthnew() {
        return DateOfBirthnew;
    }

    public void setDateOfBirthnew(String dateOfBirthnew) {
        DateOfBirthnew = dateOfBirthnew;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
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

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    public String getNomineename() {
        return nomineename;
    }

    public void setNomineename(String nomineename) {
        this.nomineename = nomineename;
    }

    public String getNomineerelation() {
        return nomineerelation;
    }

    public void setNomineerelation(String nomineerelation) {
        this.nomineerelation = nomineerelation;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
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
}
