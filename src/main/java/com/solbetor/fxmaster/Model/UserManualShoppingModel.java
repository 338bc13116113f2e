/*
 * Stores one manual shopping entry as six strings: sno, manualid, userid, delivery address,
 * contact number and total amount. No field is checked or converted, so the total amount stays
 * text and must be parsed before any arithmetic.
 */
package com.solbetor.fxmaster.Model;

public class UserManualShoppingModel {
    private String sno;
    private String manualid;
    private String userid;
    private String deliveryaddress;
    private String contactnumber;
    private String totalamount;

    /**
     * totalamount is the sixth and last argument, after contactnumber; since every parameter is a
     * String, the compiler cannot catch two swapped values.
     */
    public UserManualShoppingModel(String sno, String manualid, String userid, String deliveryaddress, String contactnumber,String totalamount) {
        this.sno = sno;
        this.manualid = manualid;
        this.userid = userid;
        this.deliveryaddress = deliveryaddress;
        this.contactnumber = contactnumber;
        this.totalamount = totalamount;
    }

    /**
     * Returns the stored text unchanged, including null if null was passed in.
     */
    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getManualid() {
        return manualid;
    }

    public void setManualid(String manualid) {
        this.manualid = manualid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public String getContactnumber() {
        return contactnumber;
    }

    public void setContactnumber(String contactnumber) {
        this.contactnumber = contactnumber;
    }
}
