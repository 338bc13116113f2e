/*
 * Supplies one slide page per BannerModel to a ViewPager. Each page's container is tinted with the
 * model's background color string, and its banner image is loaded with Glide, with a placeholder
 * shown until the load finishes. The page View itself is the key object returned by
 * instantiateItem, so isViewFromObject and destroyItem work on the same View that was added.
 */
package com.solbetor.fxmaster.Adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.fxmaster.Model.BannerModel;
import com.solbetor.fxmaster.R;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<BannerModel> sliderModelList;

    public BannerAdapter(List<BannerModel> sliderModelList) {
        this.sliderModelList = sliderModelList;
    }

    @Override
    public int getCount() {
        return sliderModelList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.slider_layout, container, false);
        ConstraintLayout bannerContainer = view.findViewById(R.id.banner_container);
        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException and the page is not created.
        bannerContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sliderModelList.get(position).getBackgroundColor())));
        ImageView slideImage = view.findViewById(R.id.banner_slide);
        Glide.with(container.getContext()).load(sliderModelList.get(position).getBanner()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(slideImage);
        // PagerAdapter expects instantiateItem to attach the page itself; destroyItem later
        // removes this same View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
