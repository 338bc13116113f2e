/*
 * Holds a banner record as four strings, Id, StoreId, Banner and CreatedOn; each getter and setter
 * stores and returns its value unchanged.
 */
package com.solbetor.fxmaster.NetworkModel;

public class BannerDetailNetworkModel {

    private String Id ;
    private String StoreId;
    private String Banner;
    private String CreatedOn;

    /**
     * The order is id, storeId, banner, createdOn; the banner value is kept as given text and is
     * not loaded or checked here.
     */
    public BannerDetailNetworkModel(String id, String storeId, String banner, String createdOn) {
        Id = id;
        StoreId = storeId;
        Banner = banner;
        CreatedOn = createdOn;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}
