/*
 * Shows two cards on the store's network screen and opens a team report activity when one is
 * tapped, the direct team card or the downline card. onCreateView inflates the layout and binds
 * both cards. onViewCreated, which runs after onCreateView returns the view, attaches their click
 * listeners.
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

public class StoreNetworkFragment extends Fragment {

    MaterialCardView cdDirectTeam, cdDownlineTeam;
    public StoreNetworkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_store_network, container, false);

        cdDirectTeam = view.findViewById(R.id.cdDirectTeam);
        cdDownlineTeam = view.findViewById(R.id.cdDownlineTeam);

        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cdDirectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new activity from the fragment's context and passes no extras.
                Intent intent = new Intent(getContext(), StoreDirectTeamReportActivity.class);
                startActivity(intent);
            }
        });

        cdDownlineTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StoreDownlineTeamReportActivity.class);
                startActivity(intent);
            }
        });
    }
}
