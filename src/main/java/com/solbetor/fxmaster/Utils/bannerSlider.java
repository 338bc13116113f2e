/*
 * Holds a ViewPager and a banner list. The constructor only stores both and sets no adapter.
 * setBannerSliderViewPager replaces the list and attaches a new BannerAdapter built from it.
 */
package com.solbetor.fxmaster.Utils;

import androidx.viewpager.widget.ViewPager;

import com.solbetor.fxmaster.Adapter.BannerAdapter;
import com.solbetor.fxmaster.Model.BannerModel;

import java.util.List;

/**
 * Shows a list of banners in the home screen's ViewPager through a BannerAdapter.
 */
public class bannerSlider {
    private ViewPager bannerSliderViewPager;
    private List<BannerModel> bannerModelList;

    public bannerSlider(ViewPager bannerSliderViewPager, List<BannerModel> bannerModelList) {
        this.bannerSliderViewPager = bannerSliderViewPager;
        this.bannerModelList = bannerModelList;
    }

    /**
     * Each call builds a new adapter rather than updating the existing one.
     */
    public void setBannerSliderViewPager(List<BannerModel> bannerModelList) {
        this.bannerModelList = bannerModelList;
        BannerAdapter bannerAdapter = new BannerAdapter(bannerModelList);
        bannerSliderViewPager.setAdapter(bannerAdapter);
    }
}
