/*
 * Shows the contact details of the signed-in user's store and lets the user dial its number.
 * onCreateView binds the views and builds the User and the API service, then onViewCreated starts
 * LoadProfile and wires the call icon. LoadProfile posts the store id and fills address, number
 * and email from the reply. Dialling uses ACTION_CALL, which needs CALL_PHONE: the permission is
 * asked for when the view is created and again on a tap while it is missing, and a grant reported
 * to onRequestPermissionsResult installs a listener that dials.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solbetor.fxmaster.NetworkModel.StoreNetworkModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactWithStoreFragment extends Fragment {

    private TextView tvAddress, tvContactNumber, tvEmailAddress;
    private RetrofitInterface api;
    private User user;
    private Dialog dialog;
    private ImageView imgCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_with_store, container, false);

        // Bound here because onViewCreated, the network callbacks and the permission result all
        // use these fields after onCreateView has returned.
        tvContactNumber = v.findViewById(R.id.tvContactNumber);
        tvEmailAddress = v.findViewById(R.id.tvEmailAddress);
        tvAddress = v.findViewById(R.id.tvAddress);
        imgCall = v.findViewById(R.id.imgCall1);
        user = new User(getContext());
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);


        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadProfile();


        // When the permission is missing at start it is asked for once. Request code 100 routes
        // the answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

        } else {

            try {
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + tvContactNumber.getText().toString()));
                        getContext().startActivity(intent);
                    }
                });

            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Set whatever the permission state is, and replaces any listener set above. The number
        // comes from the text view at tap time, so before the profile loads it is whatever the
        // view holds. Without the permission a tap asks for it instead of dialling.
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on each tap, because the permission can be revoked in system
                // settings between screen creation and the tap.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + tvContactNumber.getText().toString()));
                getContext().startActivity(intent);
            }
        });


    }

    /**
     * A tag chosen by the app and matched in onRequestPermissionsResult; results with any other
     * code are ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // grantResults can be empty when the request is cancelled, so its length is
                // checked first. Only index 0 is read, since each request asks for the single
                // CALL_PHONE permission. The listener set on a grant replaces the checking one and
                // dials directly.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imgCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + tvContactNumber.getText().toString()));
                            getContext().startActivity(intent);
                        }
                    });

                }
            }
        }
    }

    /**
     * Fetches the store by the user's store id and fills the three views from the first list
     * element only; an empty list fills nothing.
     */
    private void LoadProfile() {
        // The server looks the store up by the "storeid" key, which holds the store id kept by
        // User for the signed-in account.
        Map<String, String> store = new HashMap<>();
        store.put("storeid", user.getStoreid());
        Call<List<StoreNetworkModel>> call = api.GetStoreDetail(store);

        // The dialog is shown before the request is queued and dismissed on every path where the
        // fragment is still attached.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<StoreNetworkModel>>() {
            @Override
            public void onResponse(Call<List<StoreNetworkModel>> call, Response<List<StoreNetworkModel>> response) {
                // A reply that comes after the fragment left its screen, as on a rotation,
                // has no context to work in and is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        tvAddress.setText(response.body().get(0).getStoreAddress());
                        tvContactNumber.setText(response.body().get(0).getMobileNo());
                        tvEmailAddress.setText(response.body().get(0).getEmail());
                    } else {
                        Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                }
                // Reached after the success, empty and error branches alike, so the dialog closes
                // whichever toast or text was shown.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreNetworkModel>> call, Throwable t) {
                if (!isAdded()) return;
                // A transport failure, such as no connection, shows the throwable's own message
                // instead of a fixed text.
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }
}
