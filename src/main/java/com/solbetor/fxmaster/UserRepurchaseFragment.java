/*
 * Inflates a three-card menu and sends each card tap to its own activity through an explicit
 * Intent. Only the pay-to-store card adds an extra: a "type" string that PayToStoreActivity
 * receives. The card fields are filled in onCreateView and given listeners in onViewCreated, which
 * runs after it.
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

/**
 * Menu of the user's repurchase screens: manual shopping, paying the store from the wallet and
 * the withdrawal cashback report.
 */
public class UserRepurchaseFragment extends Fragment {

    /**
     * All three are set in onCreateView, so touching them before the view is inflated would throw
     * a NullPointerException.
     */
    MaterialCardView cdManualShopping,cdPayToStore,cdWithdrawlCashbackReport;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_repurchase, container, false);
        cdManualShopping = view.findViewById(R.id.cdManualShopping);
        cdPayToStore = view.findViewById(R.id.cdPayToStore);
        cdWithdrawlCashbackReport = view.findViewById(R.id.cdWithdrawlCashbackReport);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cdManualShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is the host activity here, since clicks only arrive while this
                // Fragment's view is shown.
                Intent intent = new Intent(getContext(), UserManualShoppingActivity.class);
                startActivity(intent);
            }
        });
        cdPayToStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "W" pays from the withdrawal wallet.
                Intent intent = new Intent(getContext(), PayToStoreActivity.class);
                intent.putExtra("type", "W");
                startActivity(intent);
            }
        });
        cdWithdrawlCashbackReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, so the report has to load what it shows on its own.
                Intent intent = new Intent(getContext(), UserWithdrawlCashbackReportActivity.class);
                startActivity(intent);
            }
        });
    }
}
