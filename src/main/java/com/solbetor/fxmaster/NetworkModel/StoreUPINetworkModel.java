/*
 * Holds one UPI entry of a store: its record id, the UPI type and the UPI value, all strings. The
 * constructor sets them, and the accessors read or replace them. Both UPI fields are assigned
 * through "this." because the parameters share their names.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One store UPI entry as GetStoreUPIDetail returns it.
 */
public class StoreUPINetworkModel {
    private String id;
    private String UPIType;
    private String UPI;

    public StoreUPINetworkModel(String id, String UPIType, String UPI) {
        this.id = id;
        this.UPIType = UPIType;
        this.UPI = UPI;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUPIType() {
        return UPIType;
    }

    public void setUPIType(String UPIType) {
        this.UPIType = UPIType;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }
}
