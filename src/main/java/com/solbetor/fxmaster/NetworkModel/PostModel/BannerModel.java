/*
 * Shares one body class between two calls, so any instance carries all three fields whichever call
 * it is used for.
 */
package com.solbetor.fxmaster.NetworkModel.PostModel;

/**
 * Request body of InsertBanner (storeid, banner file name) and DeleteBanner (id).
 */
public class BannerModel {
    private String storeid;
    private String banner;
    private String id;

    /**
     * This three-argument constructor is the only one, so every instance is built with a value for
     * each field, even the ones the chosen call does not read.
     */
    public BannerModel(String storeid, String banner, String id) {
        this.storeid = storeid;
        this.banner = banner;
        this.id = id;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
