/*
 * Shows the store's profile menu as seven cards, each opening its own activity. onCreateView
 * inflates the layout and binds every card. onViewCreated then attaches a listener to each card
 * that starts its activity with an empty Intent. The cards are bound before the listeners are set
 * because onViewCreated runs after onCreateView has returned the view.
 */
package com.solbetor.fxmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

public class StoreProfileFragment extends Fragment {

    /**
     * All seven cards are bound in onCreateView and are given a listener in onViewCreated.
     */
    MaterialCardView cdViewProfile, cdChangePassword, cdAddAcountDetail, cdBankDetail, cdAddNewUPI, cdUploadBanner, cdAboutUs;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public StoreProfileFragment() {}

    /**
     * Overrides Fragment.onCreateView even without the annotation, since the signature matches.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot is false); the fragment manager adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_store_profile, container, false);

        cdViewProfile = view.findViewById(R.id.cdViewProfile);
        cdChangePassword = view.findViewById(R.id.cdChangePassword);
        cdAddAcountDetail = view.findViewById(R.id.cdAddAcountDetail);
        cdBankDetail = view.findViewById(R.id.cdBankDetail);
        cdAddNewUPI = view.findViewById(R.id.cdAddNewUPI);
        cdUploadBanner = view.findViewById(R.id.cdUploadBanner);
        cdAboutUs = view.findViewById(R.id.cdAboutUs);

        return  view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each card maps to one activity with no extras. Note that cdAddAcountDetail opens
        // StoreAddAccountDetailActivity and cdBankDetail opens StoreAccountDetailActivity.
        cdAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreViewAboutUsActivity.class);
                startActivity(intent);
            }
        });
        cdViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreViewProfileActivity.class);
                startActivity(intent);
            }
        });

        cdChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        cdAddAcountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreAddAccountDetailActivity.class);
                startActivity(intent);
            }
        });

        cdBankDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreAccountDetailActivity.class);
                startActivity(intent);
            }
        });

        cdAddNewUPI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreAddUPIActivity.class);
                startActivity(intent);
            }
        });

        // This is the last listener; after it, every bound card responds to taps.
        cdUploadBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreUploadBannerActivity.class);
                startActivity(intent);
            }
        });
    }
}
