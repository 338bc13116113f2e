/*
 * Gathers sixteen text fields describing a store and its manager into one mutable object. The
 * constructor takes every value by position, and each getter and setter pair reads or replaces one
 * field. Nothing is parsed or checked, so values such as gstin, aadharno, panno and mobileno stay
 * as the caller's strings, and nulls pass through.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class StoreModel {
   private String storename;
   private String storeaddress;
   private String categoryofstore;
   private String registrationno;
   private String gstin;
   private String managername;
   private String manageraddress;
   private String mobileno;
   private String email;
   private String aadharno;
   private String panno;
   /**
    * The three photo fields are plain Strings; this class holds whatever text the caller gives for
    * them and does not load, encode or inspect any image.
    */
   private String storephoto;
   private String managerphoto;
   private String agreementphoto;
   /**
    * updatedby and loginid are set only from the caller's arguments; nothing here fills them
    * automatically.
    */
   private String updatedby;
   private String loginid;

    /**
     * Sixteen String parameters in a fixed order. Since all share one type, swapping neighbours
     * such as managername and manageraddress, or two of the photo values, compiles and stores each
     * value in the wrong field.
     */
    public StoreModel(String storename, String storeaddress, String categoryofstore, String registrationno, String gstin, String managername, String manageraddress, String mobileno, String email, String aadharno, String panno, String storephoto, String managerphoto, String agreementphoto, String updatedby, String loginid) {
        // Every field has the same name as its parameter, so each assignment needs this. to reach
        // the field rather than reassign the parameter.
        this.storename = storename;
        this.storeaddress = storeaddress;
        this.categoryofstore = categoryofstore;
        this.registrationno = registrationno;
        this.gstin = gstin;
        this.managername = managername;
        this.manageraddress = manageraddress;
        this.mobileno = mobileno;
        this.email = email;
        this.aadharno = aadharno;
        this.panno = panno;
        this.storephoto = storephoto;
        this.managerphoto = managerphoto;
        this.agreementphoto = agreementphoto;
        this.updatedby = updatedby;
        this.loginid = loginid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getStoreaddress() {
        return storeaddress;
    }

    public void setStoreaddress(String storeaddress) {
        this.storeaddress = storeaddress;
    }

    public String getCategoryofstore() {
        return categoryofstore;
    }

    public void setCategoryofstore(String categoryofstore) {
        this.categoryofstore = categoryofstore;
    }

    public String getRegistrationno() {
        return registrationno;
    }

    public void setRegistrationno(String registrationno) {
        this.registrationno = registrationno;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    public String getManageraddress() {
        return manageraddress;
    }

    public void setManageraddress(String manageraddress) {
        this.manageraddress = manageraddress;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    public String getStorephoto() {
        return storephoto;
    }

    public void setStorephoto(String storephoto) {
        this.storephoto = storephoto;
    }

    public String getManagerphoto() {
        return managerphoto;
    }

    public void setManagerphoto(String managerphoto) {
        this.managerphoto = managerphoto;
    }

    public String getAgreementphoto() {
        return agreementphoto;
    }

    public void setAgreementphoto(String agreementphoto) {
        this.agreementphoto = agreementphoto;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public String getLoginid() {
        return loginid;
    }

    /**
     * As with each setter here, the new value replaces the old one without any check, so passing
     * null leaves the field null.
     */
    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
