/*
 * A fragment shows two profile cards: one opens the view-profile screen and the other opens the
 * change-password screen. The cards are found in onCreateView, and their click listeners are
 * attached in onViewCreated, which runs afterwards.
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

public class UserProfileFragment extends Fragment {

    /**
     * These fields are filled from the inflated layout in onCreateView, and onViewCreated needs
     * them before attaching listeners.
     */
    MaterialCardView cdViewProfile,cdChangePassword;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        cdViewProfile = view.findViewById(R.id.cdViewProfile);
        cdChangePassword = view.findViewById(R.id.cdChangePassword);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cdViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click launches a fresh activity from the host context. The fragment itself
                // stays in place underneath.
                Intent intent = new Intent(getContext(),UserViewProfileActivity.class);
                startActivity(intent);
            }
        });
        cdChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the view-profile card but targets the change-password activity.
                Intent intent = new Intent(getContext(),UserChangePasswordActivity.class);
                startActivity(intent);
            }
        });
    }
}
