/*
 * Shows two cards that each open a withdrawal screen: one for submitting a request and one for
 * listing past requests. onCreateView inflates the layout and stores both cards in fields. The
 * framework then calls onViewCreated, which attaches the click listeners, so by that point the
 * fields are set. Each click starts its target activity through the hosting activity.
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

public class UserWithdrawlFragment extends Fragment {


    /**
     * Both cards are assigned in onCreateView and only read later in onViewCreated; they must be
     * found before any listener is attached.
     */
    private MaterialCardView cdWithdrawlRequest,cdWithdrawlRequestDetail;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_user_withdrawl,container,false);
        cdWithdrawlRequest = view.findViewById(R.id.cdWithdrawlRequest);
        cdWithdrawlRequestDetail = view.findViewById(R.id.cdWithdrawlRequestDetail);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener builds an explicit intent from the fragment's context and launches it
        // through the hosting activity, so the new screen stacks above that activity.
        cdWithdrawlRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),UserWithdrawlRequestActivity.class);
                getActivity().startActivity(intent);
            }
        });

        cdWithdrawlRequestDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),UserWithdrawlRequestDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }
}
