/*
 * Builds the user dashboard: onCreateView binds the views and fills the header from the stored
 * User, then onViewCreated starts two Retrofit calls, one for banner images and one (LoadData) for
 * the dashboard figures. Both calls share the dialog field, and each result handler dismisses a
 * dialog when its reply or failure arrives. LoadData also runs on pull-to-refresh, and its
 * callbacks turn the refresh spinner off. The views and api must be set in onCreateView before
 * onViewCreated runs, because the callbacks write into the views and both requests go through api.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.solbetor.fxmaster.Model.BannerModel;
import com.solbetor.fxmaster.NetworkModel.BannerDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DashboardNetworkModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;
import com.solbetor.fxmaster.Utils.bannerSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserHomeFragment extends Fragment {

    /**
     * The refresh layout of this instance's view; the refresh listener and the LoadData callbacks
     * reach it only through this field.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewPager bannerSliderViewPager;
    private TextView tvTotalInvestment, tvInvestmentIncome, tvDailyIncome, tvTotalIncome, tvTotalWithdrawl,
            tvCurrentBalance, tvTotalTeam, tvTotalDirect, tvUserName, tvUserId;
    private MaterialCardView cdTotalInvestment, cdInvestmentIncome, cdDailyIncome, cdTotalIncome, cdTotalWithdrawl,
            cdCurrentBalance, cdTotalTeam, cdTotalDirect;

    private ImageView profile_image;
    private User user;
    private RetrofitInterface api;
    /**
     * Passed to LoadingDialog.ShowDialog and replaced by what it returns; the banner call and
     * LoadData both write it, so it holds whichever dialog was shown last.
     */
    private Dialog dialog;

    public UserHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home, container, false);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        bannerSliderViewPager = view.findViewById(R.id.banner_slider_viewpager);
        profile_image = view.findViewById(R.id.profile_image);
        cdTotalInvestment = view.findViewById(R.id.cdTotalInvestment);
        cdInvestmentIncome = view.findViewById(R.id.cdInvestmentIncome);
        cdDailyIncome = view.findViewById(R.id.cdDailyIncome);
        cdTotalIncome = view.findViewById(R.id.cdTotalIncome);
        cdTotalWithdrawl = view.findViewById(R.id.cdTotalWithdrawl);
        cdCurrentBalance = view.findViewById(R.id.cdCurrentBalance);
        cdTotalTeam = view.findViewById(R.id.cdTotalTeam);
        cdTotalDirect = view.findViewById(R.id.cdTotalDirect);

        tvTotalInvestment = view.findViewById(R.id.tvTotalInvestment);
        tvInvestmentIncome = view.findViewById(R.id.tvInvestmentIncome);
        tvDailyIncome = view.findViewById(R.id.tvDailyIncome);
        tvTotalIncome = view.findViewById(R.id.tvTotalIncome);
        tvTotalWithdrawl = view.findViewById(R.id.tvTotalWithdrawl);
        tvCurrentBalance = view.findViewById(R.id.tvCurrentBalance);
        tvTotalTeam = view.findViewById(R.id.tvTotalTeam);
        tvTotalDirect = view.findViewById(R.id.tvTotalDirect);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvUserId = view.findViewById(R.id.tvUserId);

        // User is built from the context and supplies the storeid, name and image values that are
        // sent to the server and shown in the header; api is created once per view and serves both
        // calls below.
        user = new User(getContext());
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        tvUserName.setText(user.getStorename());
        tvUserId.setText(user.getStoreid());

        // The stored image name is appended to the fixed ProductImage base path, and the profile
        // drawable shows while the image loads.
        Glide.with(getContext())
                .load("https://portal.example/ProductImage/" + user.getStoreImage())
                .apply(new RequestOptions().placeholder(R.drawable.profile))
                .into(profile_image);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner request carries only the storeid key.
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("storeid", user.getStoreid());

        Call<List<BannerDetailNetworkModel>> call = api.GetBanner(mapData);
        // The returned dialog is copied into a final local so the anonymous callback dismisses
        // exactly this one, even though LoadData, started just below, replaces the dialog field
        // before this reply comes.
        final Dialog finalDialog = dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);

        call.enqueue(new Callback<List<BannerDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<BannerDetailNetworkModel>> call, Response<List<BannerDetailNetworkModel>> response) {
                // A reply that comes after the fragment left its screen, as on a rotation,
                // has no context to work in and is dropped.
                if (!isAdded()) return;
                // On success each item's banner name becomes a full image path on the same base as
                // the profile image, paired with a white colour string; for example, a banner
                // value a.jpg becomes the ProductImage base followed by a.jpg. The list then goes
                // to bannerSlider for the ViewPager.
                if (response.isSuccessful()) {
                    List<BannerModel> listBanner = new ArrayList<>();
                    for (BannerDetailNetworkModel model : response.body()) {
                        listBanner.add(new BannerModel("https://portal.example/ProductImage/" + model.getBanner(), "#FFFFFF"));
                    }
                    new bannerSlider(bannerSliderViewPager, listBanner).setBannerSliderViewPager(listBanner);
                } else {
                    Toast.makeText(getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, so this dialog is closed whether or not the reply was
                // successful.
                finalDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<BannerDetailNetworkModel>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                finalDialog.dismiss();
            }
        });

        // Each pull shows the spinner and reruns only LoadData, so banners are fetched once per
        // view creation.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                LoadData();
            }
        });
        // First dashboard load; it starts right after the banner call without waiting for that
        // call's reply.
        LoadData();
    }

    /**
     * Fetches the dashboard figures for this store and user and writes them into the eight text
     * views. Both callbacks turn the refresh spinner off, so a pull-to-refresh ends on a reply and
     * on a failure alike.
     */
    private void LoadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("storeid", user.getStoreid());
        // The userid key takes the value of User.getName, not the store id.
        map.put("userid", user.getName());
        Call<List<DashboardNetworkModel>> call = api.GetDashboardDetail(map);
        // The dialog is stored in the field, and the callbacks read the field when the reply
        // comes, so they dismiss whatever dialog the field holds at that moment.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<DashboardNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DashboardNetworkModel>> call, Response<List<DashboardNetworkModel>> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Only the first list element is read. An empty list shows a Data Not Found
                    // toast and leaves the figures from the previous load on screen.
                    if (response.body().size() > 0) {
                        tvTotalInvestment.setText(response.body().get(0).getTotalInvestment());
                        // The investment income view is filled with the DirectIncome value.
                        tvInvestmentIncome.setText(response.body().get(0).getDirectIncome());
                        tvDailyIncome.setText(response.body().get(0).getDailyIncome());
                        tvTotalIncome.setText(response.body().get(0).getTotalIncome());
                        tvTotalWithdrawl.setText(response.body().get(0).getTotalWithdrawl());
                        tvCurrentBalance.setText(response.body().get(0).getCurrentBalance());
                        tvTotalTeam.setText(response.body().get(0).getTotalTeam());
                        tvTotalDirect.setText(response.body().get(0).getTotalDirect());
                    } else {
                        Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<DashboardNetworkModel>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
