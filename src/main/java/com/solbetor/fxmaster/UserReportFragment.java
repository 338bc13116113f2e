/*
 * Inflates a two-card menu and turns each card tap into an explicit Intent that starts a separate
 * report activity. onCreateView looks the cards up, and onViewCreated runs after it to attach the
 * listeners, so both fields are set before they are used.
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
 * A menu of two cards, each opening one income report of the user.
 */
public class UserReportFragment extends Fragment {

    /**
     * Both cards are found in onCreateView and used only in onViewCreated, so they hold nothing
     * until the view has been inflated.
     */
    MaterialCardView cdDirectIncome,cdDailyIncome;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view to its container
        // itself.
        View view = inflater.inflate(R.layout.fragment_user_report, container, false);
        cdDirectIncome = view.findViewById(R.id.cdDirectIncome);
        cdDailyIncome = view.findViewById(R.id.cdDailyIncome);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cdDirectIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserDirectIncomeReportActivity.class);
                startActivity(intent);
            }
        });
        cdDailyIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserDialyIncomeReportActivity.class);
                startActivity(intent);
            }
        });
    }
}
