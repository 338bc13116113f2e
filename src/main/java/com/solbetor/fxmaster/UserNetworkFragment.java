/*
 * A fragment inflates the network layout and keeps two cards found in onCreateView, which the
 * Fragment lifecycle calls before onViewCreated. onViewCreated then wires each card to open either
 * the direct team screen or the downline team screen.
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

public class UserNetworkFragment extends Fragment {

    /**
     * These are assigned in onCreateView and used in onViewCreated, so they hold views of the
     * current layout only.
     */
    MaterialCardView cdDirectTeam,cdDownlineTeam;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_network, container, false);
        cdDirectTeam = view.findViewById(R.id.cdDirectTeam);
        cdDownlineTeam = view.findViewById(R.id.cdDownlineTeam);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cdDirectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent is built from getContext(), the fragment's host context at click
                // time.
                Intent intent = new Intent(getContext(), UserDirectTeamActivity.class);
                startActivity(intent);
            }
        });
        cdDownlineTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the direct team card, but it opens the downline team activity.
                Intent intent = new Intent(getContext(), UserDownlineTeamActivity.class);
                startActivity(intent);
            }
        });


    }
}
