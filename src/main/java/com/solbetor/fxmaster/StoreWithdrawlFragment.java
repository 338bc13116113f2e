/*
 * Offers two cards that open withdrawal-request screens: one opens
 * ApprovedPendingRejectButtonActivity with a "type" extra of "WR", the other opens
 * StoreWithdrawlRequestApprovedDetailActivity directly. onCreateView inflates the layout and keeps
 * both cards in fields. onViewCreated, which runs after onCreateView has returned the view,
 * attaches the click listeners, so the fields are already set by then.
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

public class StoreWithdrawlFragment extends Fragment {
    private MaterialCardView cdWithdrawlRequestPendingDetail, cdWithdrawlRequestApprovedDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_store_withdrawl, container, false);

        cdWithdrawlRequestPendingDetail=rootView.findViewById(R.id.cdWithdrawlRequestPendingDetail);
        cdWithdrawlRequestApprovedDetail=rootView.findViewById(R.id.cdWithdrawlRequestApprovedDetail);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cdWithdrawlRequestPendingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ApprovedPendingRejectButtonActivity.class);
                // This "type" value is the only data passed on; the approved card sends no extras.
                intent.putExtra("type","WR");
                // getActivity() is used here, so the fragment must still be attached to its
                // activity when the card is tapped.
                getActivity().startActivity(intent);

            }
        });

        cdWithdrawlRequestApprovedDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), StoreWithdrawlRequestApprovedDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }
}
