/*
 * Holds one entry of the store's banner list: an identifier, the image value, the owning store and
 * a serial number, all as unvalidated Strings.
 */
package com.solbetor.fxmaster.Model;

/**
 * One uploaded banner in the store's banner list.
 */
public class StoreBannerModel {
    private String id;
    private String image;
    private String storeid;
    private String sno;

    /**
     * Unlike most models here, sno comes last in the argument order (id, image, storeid, sno). An
     * argument list copied from another model would compile and silently misplace values.
     */
    public StoreBannerModel(String id, String image, String storeid, String sno) {
        this.id = id;
        this.image = image;
        this.storeid = storeid;
        this.sno = sno;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }
}
