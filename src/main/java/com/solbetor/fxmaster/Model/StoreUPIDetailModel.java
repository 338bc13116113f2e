/*
 * Holds one UPI entry as four strings, sno, upitype, upi and id. The constructor sets all four,
 * and each setter replaces its field with no check for null, empty or duplicate values.
 */
package com.solbetor.fxmaster.Model;

public class StoreUPIDetailModel {
    private String sno;
    private String upitype;
    private String upi;
    private String id;

    /**
     * Arguments map to fields by position, sno first and id last; since all are strings, swapping
     * two of them still compiles.
     */
    public StoreUPIDetailModel(String sno, String upitype, String upi, String id) {
        this.sno = sno;
        this.upitype = upitype;
        this.upi = upi;
        this.id = id;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUpitype() {
        return upitype;
    }

    public void setUpitype(String upitype) {
        this.upitype = upitype;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
