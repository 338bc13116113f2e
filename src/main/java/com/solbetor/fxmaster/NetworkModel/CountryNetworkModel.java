/*
 * Holds one country as four strings, CountryId, CountryName, MentionBy and MentionDate, each
 * readable and replaceable through its own getter and setter.
 */
package com.solbetor.fxmaster.NetworkModel;

public class CountryNetworkModel {
    private String CountryId;
    private String CountryName;
    private String MentionBy;
    private String MentionDate;

    /**
     * Assigns the four values by position with no checks; MentionDate keeps whatever text form it
     * arrives in, and null or empty values are stored as given.
     */
    public CountryNetworkModel(String countryId, String countryName, String mentionBy, String mentionDate) {
        CountryId = countryId;
        CountryName = countryName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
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
