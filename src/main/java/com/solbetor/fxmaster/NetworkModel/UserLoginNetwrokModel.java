/*
 * Groups sixteen string values of a user login record: three separate status values, an OTP,
 * username and password, role, audit fields, an ID and a merchant id, a second username, user and
 * store images, a mobile number and a store name. The single constructor sets every field. The
 * getters and setters afterwards read or replace one field each, with no conversion or checks.
 */
package com.solbetor.fxmaster.NetworkModel;

public class UserLoginNetwrokModel {

    /**
     * There are sixteen String parameters in a fixed order, so the compiler cannot detect swapped
     * arguments. Because username and username2, and status, status1 and status123, have separate
     * slots, a mix-up silently puts a value in the wrong field. No no-argument constructor is
     * declared.
     */
    public UserLoginNetwrokModel(String status123, String otp, String username, String password, String role, String status, String mentionBy, String mentionDate, String ID, String merchantId, String username2, String userImage, String storePhoto, String status1, String mobile,String storename) {
        this.status123 = status123;
        this.otp = otp;
        Username = username;
        Password = password;
        Role = role;
        Status = status;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        this.ID = ID;
        MerchantId = merchantId;
        this.username2 = username2;
        UserImage = userImage;
        StorePhoto = storePhoto;
        this.status1 = status1;
        Mobile = mobile;
        StoreName=storename;
    }

    /**
     * The fields are declared after the constructor. Java allows this, and the constructor's
     * assignments still reach them.
     */
    private String status123;
    private String otp;
    /**
     * Username and username2 are independent fields with separate accessors; setting one never
     * changes the other.
     */
    private String Username;
    private String Password;
    private String Role;
    /**
     * Status, status1 and status123 are three distinct values, so code that reads one must not
     * assume the others match.
     */
    private String Status;
    private String MentionBy;
    private String MentionDate;
    private String ID;
    private String MerchantId;
    private String username2;
    private String UserImage;
    private String StorePhoto;
    private String status1;
    private String Mobile;
    private String StoreName;

    public String getStatus123() {
        return status123;
    }

    public void setStatus123(String status123) {
        this.status123 = status123;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        // The field is capitalised and the parameter is not, so this bare assignment writes the
        // field. Renaming the parameter to Username would turn it into a self-assignment.
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getUsername2() {
        return username2;
    }

    public void setUsername2(String username2) {
        this.username2 = username2;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getStorePhoto() {
        return StorePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        StorePhoto = storePhoto;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
