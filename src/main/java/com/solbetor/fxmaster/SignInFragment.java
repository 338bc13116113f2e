/*
 * Shows the sign-in form that logs either a user or a store into the app, using one of two
 * Retrofit login calls. onCreateView binds the views and builds the API client, and onViewCreated
 * then clears WebView cookies and the cache, preselects the user radio button and wires the click
 * handlers, so every listener relies on fields set in the earlier callback. On login, both fields
 * must be non-empty and the network reachable, and the checked radio button picks the endpoint. A
 * loading dialog covers the request, and a reply whose first row reports "1" is written into User
 * before the matching main activity replaces this one. setFragment swaps sibling fragments into
 * the host activity's container.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.NetworkModel.StoreLoginNetworkModel;
import com.solbetor.fxmaster.NetworkModel.UserLoginNetwrokModel;
import com.solbetor.fxmaster.Utils.CheckInternetConnection;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;
import com.solbetor.fxmaster.Utils.cleatCache;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment {
    private TextView tvNewRegistration, tvDontHaveAnAccount;
    private FrameLayout parentFrameLayout;
    private Button btnLogin, btnSingUp;
    private TextInputLayout etLoginId, etPassword;
    private RadioButton rbUser, rbStore;
    private RetrofitInterface api;
    /**
     * dialog2 covers the store login request and dialog3 the user login request; each is handed to
     * LoadingDialog.ShowDialog and the returned dialog is stored, so the callbacks dismiss the one
     * that was shown.
     */
    private Dialog dialog1, dialog2, dialog3;
    private LinearLayout llForgotPassword;
    private Spinner storeSpinner;
    private static Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        tvNewRegistration = view.findViewById(R.id.tvNewRegistration);
        tvDontHaveAnAccount = view.findViewById(R.id.tvDontHaveAnAccount);
        btnLogin = view.findViewById(R.id.btnLogin);
        btnSingUp = view.findViewById(R.id.btnSingUp);
        etLoginId = view.findViewById(R.id.etUserId);
        etPassword = view.findViewById(R.id.etPassword);
        rbUser = view.findViewById(R.id.rbUser);
        rbStore = view.findViewById(R.id.rbStore);
        storeSpinner = view.findViewById(R.id.ddStore);
        llForgotPassword = view.findViewById(R.id.llForgotPassword);
        // The container is looked up in the host activity, not in this fragment's layout; if the
        // host lacks registert_frameLayout the field is null and setFragment throws a
        // NullPointerException on getId.
        parentFrameLayout = getActivity().findViewById(R.id.registert_frameLayout);
        // A fresh API proxy is built from the shared retrofit instance each time the view is
        // created; the login handlers below use it.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    /**
     * Replaces whatever sits in the host container with the given fragment, sliding it in from the
     * right, and passes it the type string under the key "type" in a new Bundle. The fragment is
     * new and not yet added, so setting its arguments here is allowed.
     */
    private void setFragment(Fragment fragment, String type) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slideout_from_left);
        Bundle mBundle = new Bundle();
        mBundle.putString("type", type);
        fragment.setArguments(mBundle);
        fragmentTransaction.replace(parentFrameLayout.getId(), fragment);
        // commit is asynchronous, so the swap happens on a later pass of the main thread rather
        // than before this method returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs every time the view is created, so cookies and cached files from an earlier session
        // are gone before a new login is attempted.
        clearCookies(getContext());
        cleatCache.deleteCache(getContext());

        btnSingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserRegistrationActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // The check is set before the listener below is attached, so this initial state fires no
        // listener and the spinner keeps the visibility it has in the layout.
        rbUser.setChecked(true);
        // The spinner is shown while user is selected and hidden while store is; the two listeners
        // always agree, so the order in which the checked and unchecked buttons report doesn't
        // matter.
        rbUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    storeSpinner.setVisibility(View.VISIBLE);
                } else
                    storeSpinner.setVisibility(View.GONE);
            }
        });

        rbStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    storeSpinner.setVisibility(View.GONE);
                } else storeSpinner.setVisibility(View.VISIBLE);
            }
        });

        llForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new ForgotPasswordFragment(), "user");
            }
        });

        // Opens SignUpFragment in the host container, tagged with type "user".
        tvNewRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new SignUpFragment(), "user");
            }
        });


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && short-circuits, so when the login id is empty the password field isn't
                // checked and keeps whatever error it showed before.
                if (CheckLoginId() && CheckPassword()) {

                    if (CheckInternetConnection.isNetworkAvailable(getActivity().getApplication())) {
                        // The fields are sent untrimmed even though validation trims them; for
                        // example, " abc " passes the check and is sent with its spaces.
                        String loginid = etLoginId.getEditText().getText().toString();
                        String password = etPassword.getEditText().getText().toString();
                        // Store is tested first, so it wins if both buttons somehow report
                        // checked; the final else shows a prompt when neither is checked.
                        if (rbStore.isChecked()) {
                            Call<List<StoreLoginNetworkModel>> call = api.StoreLogin(loginid, password);
                            // The dialog is shown before enqueue, so it is already up when either
                            // callback dismisses it.
                            dialog2 = LoadingDialog.ShowDialog(getContext(), false, dialog2);
                            call.enqueue(new Callback<List<StoreLoginNetworkModel>>() {
                                @Override
                                public void onResponse(@NonNull Call<List<StoreLoginNetworkModel>> call, @NonNull Response<List<StoreLoginNetworkModel>> response) {
                                    // A reply that comes after the fragment left its screen, as on
                                    // a rotation, has no context to work in and is dropped.
                                    if (!isAdded()) return;
                                    // Decision order: a non-2xx status gives "Unknown Error!", an
                                    // empty list gives the invalid-credential message, and
                                    // otherwise only element 0 is examined, with getMsg equal to
                                    // "1" meaning success.
                                    if (response.isSuccessful()) {
                                        if (response.body().size() > 0) {
                                            if (response.body().get(0).getMsg().equals("1")) {
                                                // For a store the login id is saved as name, the
                                                // store name as username and the logo as profile
                                                // image; SplashActivity later routes on this name
                                                // and the "store" type.
                                                User user = new User(getContext());
                                                user.setType("store");
                                                user.setName(response.body().get(0).getLoginId());
                                                user.setUsername(response.body().get(0).getStoreName());
                                                user.setProfileImage(response.body().get(0).getLogo());
                                                Intent intent = new Intent(getContext(), StoreMainActivity.class);
                                                // finish after startActivity removes the sign-in
                                                // screen from the back stack, so Back from the main
                                                // screen doesn't return here.
                                                getActivity().startActivity(intent);
                                                getActivity().finish();

                                            } else
                                                Toast.makeText(getContext(), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(getContext(), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show();
                                    } else
                                        Toast.makeText(getContext(), "Unknown Error!", Toast.LENGTH_SHORT).show();
                                    // Reached on every branch of onResponse, so the dialog closes
                                    // whether the login succeeded, was rejected or returned an
                                    // error status.
                                    dialog2.dismiss();
                                }

                                @Override
                                public void onFailure(@NonNull Call<List<StoreLoginNetworkModel>> call, @NonNull Throwable t) {
                                    if (!isAdded()) return;
                                    // onFailure covers requests that produced no HTTP response at
                                    // all, and it shows the throwable's own message.
                                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog2.dismiss();
                                }
                            });
                        } else if (rbUser.isChecked()) {
                            Call<List<UserLoginNetwrokModel>> call = api.UserLogin("0",loginid, password);

                            dialog3 = LoadingDialog.ShowDialog(getContext(), false, dialog3);
                            call.enqueue(new Callback<List<UserLoginNetwrokModel>>() {
                                @Override
                                public void onResponse(@NonNull Call<List<UserLoginNetwrokModel>> call, @NonNull Response<List<UserLoginNetwrokModel>> response) {
                                    if (!isAdded()) return;
                                    if (response.isSuccessful()) {
                                        if (response.body().size() > 0) {
                                            // The user endpoint signals success through getStatus
                                            // rather than the getMsg field that the store endpoint
                                            // uses.
                                            if (response.body().get(0).getStatus().equals("1")) {
                                                User user = new User(getContext());
                                                user.setType("user");
                                                // Of the login paths shown, only this one saves a
                                                // store id: the member's store.
                                                user.setStoreid(response.body().get(0).getMerchantId());
                                                user.setStorename(response.body().get(0).getStoreName());
                                                user.setName(response.body().get(0).getUsername());
                                                user.setUsername(response.body().get(0).getUsername2());
                                                user.setProfileImage(response.body().get(0).getUserImage());
                                                user.setStoreImage(response.body().get(0).getStorePhoto());
                                                // Same ordering as the store branch: the session is
                                                // saved before the main activity starts, and this
                                                // activity finishes.
                                                Intent intent = new Intent(getContext(), UserMainActivity.class);
                                                getActivity().startActivity(intent);
                                                getActivity().finish();
                                            } else
                                                Toast.makeText(getContext(), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(getContext(), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show();
                                    } else
                                        Toast.makeText(getContext(), "Unknown Error!", Toast.LENGTH_SHORT).show();
                                    // Always runs after the response branches, mirroring the store
                                    // path.
                                    dialog3.dismiss();
                                }

                                @Override
                                public void onFailure(@NonNull Call<List<UserLoginNetwrokModel>> call, @NonNull Throwable t) {
                                    if (!isAdded()) return;
                                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog3.dismiss();
                                }
                            });
                        } else
                            Toast.makeText(getContext(), "Please select user or store!", Toast.LENGTH_SHORT).show();

                    } else
                        Toast.makeText(getContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Trims before testing, so a whitespace-only id fails. A passing check clears the field's
     * error so an earlier message doesn't linger.
     */
    private boolean CheckLoginId() {
        String str = etLoginId.getEditText().getText().toString().trim();
        if (str.isEmpty()) {
            etLoginId.setError("Login Id is required. Can`t be empty");
            return false;
        } else {
            etLoginId.setError(null);
            return true;
        }
    }

    /**
     * Same rule for the password: "   " is rejected, but any password with other characters is
     * sent with its spaces intact.
     */
    private boolean CheckPassword() {
        String str = etPassword.getEditText().getText().toString().trim();
        if (str.isEmpty()) {
            etPassword.setError("Password is required. Can`t be empty");
            return false;
        } else {
            etPassword.setError(null);
            return true;
        }
    }

    /**
     * From API 22 removeAllCookies runs asynchronously with no callback, and flush writes the
     * cleared store to disk. Older devices go through CookieSyncManager, which is the only branch
     * that uses the context argument.
     */
    public void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

}
