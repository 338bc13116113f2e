/*
 * Holds one team member row as ten Strings, serving the direct, downline and level-wise lists.
 * DirectTeamNetworkModel has no level, and DownlineNetworkModel has neither level nor a total team
 * count. Rows built from those replies therefore have no source for these fields in the reply
 * itself. Every value is stored unchanged and without checks.
 */
package com.solbetor.fxmaster.Model;

/**
 * One row of a team list (direct, downline or level-wise).
 */
public class TeamModel {
    private String sno;
    private String userid;
    private String username;
    /**
     * Spelled sponsorid here but SponserId in the network models. Keep each spelling as it stands
     * when copying between them.
     */
    private String sponsorid;
    private String regdate;
    private String mobile;
    private String address;
    /**
     * The level is text, so a caller that sorts or compares levels numerically must parse it
     * first.
     */
    private String level;
    /**
     * A count held as text. An empty or null value means nothing was supplied, not zero.
     */
    private String totalTeam;
    private String status;

    /**
     * Takes ten Strings in the order sno, userid, username, sponsorid, regdate, mobile, address,
     * level, totalTeam, status. With identical types, a misplaced argument compiles and only shows
     * up as a value in the wrong column.
     */
    public TeamModel(String sno, String userid, String username, String sponsorid, String regdate, String mobile, String address, String level, String totalTeam, String status) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.sponsorid = sponsorid;
        this.regdate = regdate;
        this.mobile = mobile;
        this.address = address;
        this.level = level;
        this.totalTeam = totalTeam;
        this.status = status;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSponsorid() {
        return sponsorid;
    }

    public void setSponsorid(String sponsorid) {
        this.sponsorid = sponsorid;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotalTeam() {
        return totalTeam;
    }

    public void setTotalTeam(String totalTeam) {
        this.totalTeam = totalTeam;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
