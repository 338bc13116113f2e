/*
 * Two cards in a menu fragment: one starts UserDepositRequestActivity, the other
 * UserDepositRequestDetailActivity. onCreateView inflates the layout and finds both cards.
 * onViewCreated runs after it and attaches the click listeners, so the card fields are always set
 * before they are used.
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

public class UserDepositFragment extends Fragment {

    /**
     * Both are assigned in onCreateView and read in onViewCreated.
     */
    private MaterialCardView cdDepositRequest,cdDepositRequestDetail;
    public UserDepositFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_deposit, container, false);
        cdDepositRequest = view.findViewById(R.id.cdDepositRequest);
        cdDepositRequestDetail = view.findViewById(R.id.cdDepositRequestDetail);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cdDepositRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserDepositRequestActivity.class);
                // Started through the host activity, so the fragment must still be attached when
                // the card is tapped.
                getActivity().startActivity(intent);
            }
        });

        cdDepositRequestDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen listing the user's earlier deposit requests, from the same
                // context as the other card.
                Intent intent = new Intent(getContext(), UserDepositRequestDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }
}
