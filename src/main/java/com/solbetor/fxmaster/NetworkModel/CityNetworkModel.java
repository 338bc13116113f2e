/*
 * Holds one city as five strings, CityId, a StateId, CityName, MentionBy and MentionDate, with a
 * getter and setter for each.
 */
package com.solbetor.fxmaster.NetworkModel;

public class CityNetworkModel {
    private String CityId;
    /**
     * StateId is kept as plain text; this class holds no state object and does not check the
     * value.
     */
    private String StateId;
    private String CityName;
    private String MentionBy;
    private String MentionDate;

    /**
     * Assigns city id, state id, name, mentionBy and mentionDate in that order, and keeps null as
     * null.
     */
    public CityNetworkModel(String cityId, String stateId, String cityName, String mentionBy, String mentionDate) {
        CityId = cityId;
        StateId = stateId;
        CityName = cityName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }
}
