/*
 * Pairs a login id with free about-us text in a mutable object; the constructor sets both, and the
 * accessors read or replace them as given, with no length or null check.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

public class StoreAboutUsModel {
    private String loginid;
    private String aboutus;

    public StoreAboutUsModel(String loginid, String aboutus) {
        this.loginid = loginid;
        this.aboutus = aboutus;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }
}
