/*
 * Password recovery screen: the user enters an id, and for "user" accounts also picks an
 * institute, then asks the server to send the password to the registered mobile number. The "type"
 * argument, copied into a static field, decides whether the institute spinner shows, where Back
 * goes and which values SendPassword gets. onViewCreated loads the institute list into the spinner
 * when a network is available, with a "Select Institute" row with id "0" first, and wires both
 * buttons. Both send paths reuse dialog1 and handle the reply the same way, where a first message
 * of "1" means the password was sent. setFragment swaps screens inside the activity's frame.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.SpinnerAdapter;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.StoreNetworkModel;
import com.solbetor.fxmaster.Utils.CheckInternetConnection;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordFragment extends Fragment {

    private Button btnSend, btnBack;
    private TextInputLayout etUserId;
    private FrameLayout parentFrameLayout;
    private RetrofitInterface api;
    private Spinner storeSpinner;
    private Dialog dialog1;
    /**
     * Public and static, so it is shared by all instances and readable from other classes; each
     * onCreateView overwrites it from its own arguments.
     */
    public static String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        // The creator must supply arguments with a "type" key; "user" is the only value the code
        // tests for, and every other value takes the non-user paths.
        type = getArguments().getString("type");
        etUserId = v.findViewById(R.id.etUserId);
        btnSend = v.findViewById(R.id.btnSend);
        btnBack = v.findViewById(R.id.btnBack);
        storeSpinner = v.findViewById(R.id.ddStore);
        // Looked up on the host activity rather than in this fragment's view, because replacement
        // fragments go into the activity's frame.
        parentFrameLayout = getActivity().findViewById(R.id.registert_frameLayout);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the "user" type shows the institute choice; for other types the spinner is hidden,
        // although the list below is still fetched.
        if (type.equals("user")) {
            storeSpinner.setVisibility(View.VISIBLE);
        } else {
            storeSpinner.setVisibility(View.GONE);
        }
        // The list is fetched for every type. Without a network only a toast appears and the
        // spinner stays empty, so a "user" send is stopped by the institute check.
        if (CheckInternetConnection.isNetworkAvailable(getActivity().getApplication())) {
            Call<List<StoreNetworkModel>> call = api.GetStoreDetailForLogin();
            dialog1 = LoadingDialog.ShowDialog(getContext(), false, dialog1);
            call.enqueue(new Callback<List<StoreNetworkModel>>() {
                @Override
                public void onResponse(Call<List<StoreNetworkModel>> call, Response<List<StoreNetworkModel>> response) {
                    // A reply that comes after the fragment left its screen, as on a rotation,
                    // has no context to work in and is dropped.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        ArrayList<SpinnerModel> storeList = new ArrayList<>();
                        // The placeholder sits at position 0 with id "0", so the spinner's default
                        // selection reads as no institute chosen, which the send handler tests
                        // for.
                        storeList.add(new SpinnerModel("0", "Select Institute"));
                        for (StoreNetworkModel store : response.body()) {
                            // Each row keeps the store's login id as its id and the store name as
                            // its label; the id shown in the row's tv_id view is what the send
                            // handler passes as the second SendPassword value.
                            storeList.add(new SpinnerModel(store.getLoginId(), store.getStoreName()));
                        }
                        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), storeList);
                        storeSpinner.setAdapter(adapter);
                        // The adapter is created with its list already filled.
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), "Unknown error occurred!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both the success and the error branch.
                    dialog1.dismiss();
                }

                @Override
                public void onFailure(Call<List<StoreNetworkModel>> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog1.dismiss();
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "Internet slow!", Toast.LENGTH_SHORT).show();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "user" goes back to SignInFragment and any other type to SignUpFragment.
                if (type.equals("user")) {
                    setFragment(new SignInFragment());
                } else {
                    setFragment(new SignUpFragment());
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("user")) {
                    // The id is read from the tv_id view of the row the spinner is currently
                    // showing, not from the adapter's data. Until the list has come the spinner
                    // shows no row, which counts as no institute chosen.
                    String storeId = storeSpinner.getSelectedView() == null ? "0"
                            : ((TextView) storeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString();
                    // A result of "0", from the placeholder row or from no row at all, stops the
                    // request with the "Select Institute" toast.
                    if (!storeId.equals("0")) {
                        // Only a completely empty field is rejected; the text is not trimmed, so
                        // spaces alone pass and are sent as the id.
                        if (!etUserId.getEditText().getText().toString().equals("")) {
                            // Sends the entered id, the chosen institute's login id and the type.
                            // The institute id is read again from the selected row, which gives
                            // the same value as storeId here.
                            Call<List<InsertResponseModel>> call = api.SendPassword(etUserId.getEditText().getText().toString(),
                                    ((TextView) storeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString(), type);
                            // The same dialog1 field is used by the list load and both send paths,
                            // and the previous instance is passed to ShowDialog.
                            dialog1 = LoadingDialog.ShowDialog(getContext(), false, dialog1);
                            call.enqueue(new Callback<List<InsertResponseModel>>() {
                                @Override
                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                    if (!isAdded()) return;
                                    if (response.isSuccessful()) {
                                        // Only the first element of the reply is read; "1" means
                                        // the password was sent, and any other message shows
                                        // "Invalid Detail".
                                        if (response.body().get(0).getMsg().equals("1")) {
                                            Toast.makeText(getContext(), "Password has been sent on registered mobile no", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), "Invalid Detail", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        try {
                                            // For a non-2xx status the raw error body is shown as
                                            // the toast text. Reading it can throw IOException, in
                                            // which case only the stack trace is printed and the
                                            // dialog is still dismissed below.
                                            Toast.makeText(getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    dialog1.dismiss();
                                }

                                @Override
                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                    if (!isAdded()) return;
                                    dialog1.dismiss();
                                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "Enter user id", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Select Institute", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!etUserId.getEditText().getText().toString().equals("")) {
                        // With no institute involved, the entered id is passed as both the first
                        // and the second value, followed by the type.
                        Call<List<InsertResponseModel>> call = api.SendPassword(etUserId.getEditText().getText().toString(),
                                etUserId.getEditText().getText().toString(), type);
                        dialog1 = LoadingDialog.ShowDialog(getContext(), false, dialog1);
                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                if (!isAdded()) return;
                                if (response.isSuccessful()) {
                                    // Same reading of the reply as in the user path: "1" in the
                                    // first element means sent.
                                    if (response.body().get(0).getMsg().equals("1")) {
                                        Toast.makeText(getContext(), "Password has been sent on registered mobile no", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), "Invalid Detail", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        Toast.makeText(getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                dialog1.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                if (!isAdded()) return;
                                dialog1.dismiss();
                                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(getContext(), "Enter user id", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Slides the new fragment in from the left while this one slides out to the right. replace
     * removes this fragment from the container, and commit schedules the change rather than
     * running it at once.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_left, R.anim.slideout_from_right);
        fragmentTransaction.replace(parentFrameLayout.getId(), fragment);
        fragmentTransaction.commit();
    }
}
