/*
 * Holds one cashback income record as fifteen string fields: the user who earns it, the user it
 * came from, the direct income, admin and TDS percentages with their charges, the payable amount,
 * an entry date, an income type, a level and a store id. The constructor fills every field at
 * once. Each field can then be read or replaced through its own getter and setter. Nothing is
 * parsed, computed or validated, so a null or malformed value reaches whoever reads it unchanged.
 */
package com.solbetor.fxmaster.NetworkModel;

public class TotalCashbackIncome {
    private String  id;
    private String  userid;
    private String  UserName;
    private String  fromuserid;
    private String  FromUserName;
    /**
     * Amounts and percentages are kept as text, so callers must parse them before doing
     * arithmetic. The class never checks that adminper, admincharge, tdsper, tdscharge and
     * paybleamount agree with directincome or with each other.
     */
    private String  directincome;
    private String  adminper;
    private String  admincharge;
    private String  tdsper;
    private String  tdscharge;
    private String  paybleamount;
    private String  entrydate;
    private String  incometype;
    private String  lvl;
    private String  storeid;

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch two arguments passed in the
     * wrong order; callers must follow this exact sequence. No no-argument constructor is
     * declared, so code creating an instance has to supply every value here.
     */
    public TotalCashbackIncome(String id, String userid, String userName, String fromuserid, String fromUserName, String directincome, String adminper, String admincharge, String tdsper, String tdscharge, String paybleamount, String entrydate, String incometype, String lvl, String storeid) {
        this.id = id;
        this.userid = userid;
        // The field starts with a capital letter and the parameter does not, so this bare
        // assignment writes the field. Giving both the same spelling would turn it into a
        // self-assignment and leave the field null.
        UserName = userName;
        this.fromuserid = fromuserid;
        FromUserName = fromUserName;
        this.directincome = directincome;
        this.adminper = adminper;
        this.admincharge = admincharge;
        this.tdsper = tdsper;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.entrydate = entrydate;
        this.incometype = incometype;
        this.lvl = lvl;
        this.storeid = storeid;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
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

    public String getIncometype() {
        return incometype;
    }

    public void setIncometype(String incometype) {
        this.incometype = incometype;
    }

    public String getLvl() {
        return lvl;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }
}
