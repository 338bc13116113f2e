/*
 * Holds one store's full profile as the store detail reply delivers it. This covers identity
 * (login id, name, address, category), the registration and GSTIN numbers, and the manager's name
 * and address. It also holds the contact number, email, Aadhar and PAN numbers and one photo.
 * Every value is a string, set all at once by the thirteen-argument constructor. The getters and
 * setters read or replace the values one at a time, with no validation or formatting.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One store as getstoredetail returns it.
 */
public class StoreNetworkModel {
    private String LoginId;
    private String StoreName;
    private String StoreAddress;
    private String CategoryOfStore;
    private String RegistrationNo;
    /**
     * The constructor assigns this through "this." because its parameter has exactly the same
     * name. The other fields start with a capital letter, so they differ from their parameters.
     */
    private String GSTIN;
    private String ManagerName;
    private String ManagerAddress;
    /**
     * Kept as text, so a leading zero or plus sign in the number survives unchanged.
     */
    private String MobileNo;
    private String Email;
    private String AadharNo;
    private String PanNo;
    /**
     * This is the only photo field in the class; there is no second numbered photo.
     */
    private String StorePhoto1;

    /**
     * The arguments follow the field order above. Every parameter is a String, so swapping two
     * arguments still compiles but stores the values under the wrong fields.
     */
    public StoreNetworkModel(String loginId, String storeName, String storeAddress, String categoryOfStore, String registrationNo, String GSTIN, String managerName, String managerAddress, String mobileNo, String email, String aadharNo, String panNo, String storePhoto1) {
        LoginId = loginId;
        StoreName = storeName;
        StoreAddress = storeAddress;
        CategoryOfStore = categoryOfStore;
        RegistrationNo = registrationNo;
        this.GSTIN = GSTIN;
        ManagerName = managerName;
        ManagerAddress = managerAddress;
        MobileNo = mobileNo;
        Email = email;
        AadharNo = aadharNo;
        PanNo = panNo;
        StorePhoto1 = storePhoto1;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getCategoryOfStore() {
        return CategoryOfStore;
    }

    public void setCategoryOfStore(String categoryOfStore) {
        CategoryOfStore = categoryOfStore;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getGSTIN() {
        return GSTIN;
    }

    public void setGSTIN(String GSTIN) {
        this.GSTIN = GSTIN;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }

    public String getManagerAddress() {
        return ManagerAddress;
    }

    public void setManagerAddress(String managerAddress) {
        ManagerAddress = managerAddress;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getPanNo() {
        return PanNo;
    }

    public void setPanNo(String panNo) {
        PanNo = panNo;
    }

    public String getStorePhoto1() {
        return StorePhoto1;
    }

    public void setStorePhoto1(String storePhoto1) {
        StorePhoto1 = storePhoto1;
    }
}
