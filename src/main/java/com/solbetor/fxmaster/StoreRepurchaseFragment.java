/*
 * Menu screen of four cards, each opening a different store shopping screen. onCreateView inflates
 * the layout and stores the cards in fields. onViewCreated, which the framework calls after
 * onCreateView returns, attaches the click listeners, so the fields are already set by then. The
 * third card opens ApprovedPendingRejectButtonActivity with a string "type" extra; the other cards
 * start their target activity with no extras.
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

public class StoreRepurchaseFragment extends Fragment {

    /**
     * Looked up in onCreateView and used in onViewCreated; the ids come from the
     * fragment_store_repurchase layout.
     */
    private MaterialCardView cdManualShopping,cdManualShoppingDetail,cdUserManualShoppingDetail,cdUserManualShoppingApprovedDetail;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public StoreRepurchaseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_store_repurchase, container, false);

        cdManualShopping=view.findViewById(R.id.cdManualShopping);
        cdManualShoppingDetail=view.findViewById(R.id.cdManualShoppingDetail);
        cdUserManualShoppingDetail=view.findViewById(R.id.cdUserManualShoppingDetail);
        cdUserManualShoppingApprovedDetail=view.findViewById(R.id.cdUserManualShoppingApprovedDetail);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getContext() is the host activity while the fragment is attached, which it is whenever
        // its views can be clicked.
        cdManualShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(),StoreManualShoppingActivity.class));
            }
        });
        cdManualShoppingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),StoreManualShoppingDetailActivity.class));
            }
        });
        cdUserManualShoppingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),ApprovedPendingRejectButtonActivity.class);
                // The only card that passes data to its target, the fixed value "MS" under the key
                // "type".
                intent.putExtra("type","MS");
                startActivity(intent);
            }
        });
        cdUserManualShoppingApprovedDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),StoreUserManualShoppingApprovedDetailActivity.class));
            }
        });
    }
}
