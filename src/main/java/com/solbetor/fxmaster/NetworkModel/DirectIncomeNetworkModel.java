/*
 * Holds one direct income entry as eleven strings: id, userid, fromuserid, the directincome
 * amount, adminper with admincharge, tdsper with tdscharge, paybleamount, entrydate and Remark.
 * The constructor sets all eleven, and each has a getter and setter. No arithmetic happens here:
 * admincharge, tdscharge and paybleamount are stored as received, not derived from directincome
 * and the percentages, so they may disagree.
 */
package com.solbetor.fxmaster.NetworkModel;

public class DirectIncomeNetworkModel {
    private String id;
    private String userid;
    private String fromuserid;
    private String directincome;
    /**
     * adminper and tdsper sit beside their charge fields but are kept as separate text; changing a
     * percentage through its setter does not update the matching charge.
     */
    private String adminper;
    private String admincharge;
    private String tdsper;
    private String tdscharge;

    /**
     * paybleamount is set on its own; changing directincome or a charge later leaves it unchanged.
     */
    private String paybleamount;
    private String entrydate;
    private String Remark;

    /**
     * Eleven string parameters come in declaration order; Remark is the only field assigned
     * without this., because its capitalised name differs from the parameter remark.
     */
    public DirectIncomeNetworkModel(String id, String userid, String fromuserid, String directincome, String adminper, String admincharge, String tdsper, String tdscharge, String paybleamount, String entrydate, String remark) {
        this.id = id;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.adminper = adminper;
        this.admincharge = admincharge;
        this.tdsper = tdsper;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.entrydate = entrydate;
        Remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public void setDirectincome(String directincome) {
        this.directincome = directincome;
    }

    public String getAdminper() {
        return adminper;
    }

    public void setAdminper(String adminper) {
        this.adminper = adminper;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdsper() {
        return tdsper;
    }

    public void setTdsper(String tdsper) {
        this.tdsper = tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
