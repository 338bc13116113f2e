/*
 * Holds an about-us entry as four strings, Id, AboutUs text, StoreId and CreatedOn, each with a
 * plain getter and setter.
 */
package com.solbetor.fxmaster.NetworkModel;

public class AboutUsNetworkModel {

    private String Id ;
    private String AboutUs;
    private String StoreId;
    private String CreatedOn;

    /**
     * Assigns arguments by position without checks; CreatedOn stays in whatever text form it
     * arrives in, and null values are kept.
     */
    public AboutUsNetworkModel(String id, String aboutUs, String storeId, String createdOn) {
        Id = id;
        AboutUs = aboutUs;
        StoreId = storeId;
        CreatedOn = createdOn;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAboutUs() {
        return AboutUs;
    }

    public void setAboutUs(String aboutUs) {
        AboutUs = aboutUs;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}
