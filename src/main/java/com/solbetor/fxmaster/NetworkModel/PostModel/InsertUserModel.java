/*
 * Collects the seventeen string fields describing one user into a single mutable object. The
 * constructor takes every value by position, and each getter and setter pair reads or replaces one
 * field. No value is parsed or checked, so a date of birth, pin code, mobile number or city id
 * stays exactly as the caller's text, and nulls are stored as given.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class InsertUserModel {
    private String  SponserId;
    private String  UserName;
    /**
     * Held as a String, not a date type, so its format is whatever the caller supplies; nothing
     * here parses or compares it.
     */
    private String    DateOfBirthnew;
    private String Gender;
    private String Email;
    private String Mobile;
    private String Address;
    /**
     * CityId and OtherCity are separate fields, and the constructor stores both every time; this
     * class does not choose between them.
     */
    private String CityId;
    private String AreaName;
    private String Pincode;
    /**
     * The value is kept and returned as the same String the caller passed in, with no
     * transformation.
     */
    private String password;
    private String MentionBy;
    private String EpinNo;
    private String StandingPosition;
    private String RegType;
    private String OtherCity;
    private String storeid;

    /**
     * Seventeen String parameters in a fixed order. Because they share one type, swapping two such
     * as email and mobile compiles and silently puts each value in the wrong field, so callers
     * must follow this order exactly.
     */
    public InsertUserModel(String sponserId, String userName, String dateOfBirthnew, String gender, String email, String mobile, String address, String cityId, String areaName, String pincode, String password, String mentionBy, String epinNo, String standingPosition, String regType, String otherCity, String storeid) {
        SponserId = sponserId;
        UserName = userName;
        DateOfBirthnew = dateOfBirthnew;
        Gender = gender;
        Email = email;
        Mobile = mobile;
        Address = address;
        CityId = cityId;
        AreaName = areaName;
        Pincode = pincode;
        this.password = password;
        MentionBy = mentionBy;
        EpinNo = epinNo;
        StandingPosition = standingPosition;
        RegType = regType;
        OtherCity = otherCity;
        // password and storeid are the only fields written through this. here, because theirs are
        // the only parameter names that exactly match a field name.
        this.storeid = storeid;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getEpinNo() {
        return EpinNo;
    }

    public void setEpinNo(String epinNo) {
        EpinNo = epinNo;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }

    public void setStandingPosition(String standingPosition) {
        StandingPosition = standingPosition;
    }

    public String getRegType() {
        return RegType;
    }

    public void setRegType(String regType) {
        RegType = regType;
    }

    public String getOtherCity() {
        return OtherCity;
    }

    public void setOtherCity(String otherCity) {
        OtherCity = otherCity;
    }

    public String getStoreid() {
        return storeid;
    }

    /**
     * Like every setter in this class, this overwrites the value without checks, so a later call
     * replaces whatever the constructor stored.
     */
    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }
}
