package com.solbetor.fxmaster.Model;

/**
 * One banner page of the home slider: the image URL and a colour string such as "#FFFFFF".
 */
public class BannerModel {
    private String banner;
    private String backgroundColor;

    public BannerModel(String banner, String backgroundColor) {
        this.banner = banner;
        this.backgroundColor = backgroundColor;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
