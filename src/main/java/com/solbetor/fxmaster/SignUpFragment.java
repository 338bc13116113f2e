/*
 * A second sign-in screen that, whatever its layout name, only ever logs in a store: it validates
 * both fields, checks connectivity, calls the store login endpoint and, when the first returned
 * row reports "1", saves the store into User and opens StoreMainActivity. onCreateView binds the
 * views and API client, and onViewCreated clears cookies and cache, preselects the store radio
 * button and wires the handlers. The two links use setFragment to swap ForgotPasswordFragment or
 * SignInFragment into the host activity's container, both tagged "store".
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.NetworkModel.StoreLoginNetworkModel;
import com.solbetor.fxmaster.Utils.CheckInternetConnection;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;
import com.solbetor.fxmaster.Utils.cleatCache;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {
    private TextInputLayout etUsername, etPassword;
    private Button btnLogin;
    private RadioButton rbUser,rbStore;
    private FrameLayout parentFrameLayout;
    private TextView tvNewRegistration;
    private LinearLayout llForgotPassword;
    private Dialog dialog1, dialog2, dialog3;
    private RetrofitInterface api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_sign_up, container, false);
        etUsername = view.findViewById(R.id.etUsername);
        etPassword = view.findViewById(R.id.etPassword);
        btnLogin = view.findViewById(R.id.btnLogin);
        rbUser=view.findViewById (R.id.rbUser);
        rbStore=view.findViewById (R.id.rbStore);
        // As in SignInFragment, the container comes from the host activity, and setFragment
        // depends on it being non-null.
        parentFrameLayout=getActivity ().findViewById (R.id.registert_frameLayout);
        tvNewRegistration=view.findViewById (R.id.tvNewRegistration);
        llForgotPassword=view.findViewById (R.id.llForgotPassword);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }
    public void clearCookies(Context context)
    {
        // LOLLIPOP_MR1 is API 22, the same threshold as in SignInFragment.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared on each view creation, so switching between these sign-in fragments wipes
        // cookies and cache every time.
        clearCookies(getContext());
        cleatCache.deleteCache(getContext());

        // Set before any listener exists on the buttons, so the preselection triggers nothing.
        rbStore.setChecked(true);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short-circuit evaluation leaves the password unvalidated while the login id is
                // empty.
                if (CheckLoginId() && CheckPassword()) {

                    if (CheckInternetConnection.isNetworkAvailable(getActivity().getApplication())) {
                        // Read untrimmed, so surrounding spaces that passed validation are sent to
                        // the server.
                        String  loginid=etUsername.getEditText().getText ().toString();
                        String password=etPassword.getEditText ().getText ().toString ();
                        if(rbStore.isChecked ()) {
                            Call <List <StoreLoginNetworkModel>> call = api.StoreLogin (loginid, password);
                            // The dialog goes up before enqueue, so it exists by the time either
                            // callback dismisses it.
                            dialog2 = LoadingDialog.ShowDialog (getContext (), false, dialog2);
                            call.enqueue (new Callback <List <StoreLoginNetworkModel>> () {
                                @Override
                                public void onResponse(Call <List <StoreLoginNetworkModel>> call, Response <List <StoreLoginNetworkModel>> response) {
                                    // A reply that comes after the fragment left its screen, as on
                                    // a rotation, has no context to work in and is dropped.
                                    if (!isAdded ()) return;
                                    // Same three-way outcome as SignInFragment: a non-2xx status
                                    // gives "Unknown Error!", an empty list or a first row without
                                    // "1" gives the invalid-credential message, and only row 0 is
                                    // read.
                                    if (response.isSuccessful ()) {
                                        if (response.body ().size () > 0) {
                                            if (response.body ().get (0).getMsg ().equals ("1")) {
                                                User user = new User (getContext ());
                                                user.setType ("store");
                                                // Store sessions store the login id as name and the
                                                // store name as username, matching what
                                                // SignInFragment saves.
                                                user.setName (response.body ().get (0).getLoginId ());
                                                user.setUsername (response.body ().get (0).getStoreName ());
                                                user.setProfileImage (response.body ().get (0).getLogo ());

                                                Intent intent = new Intent (getContext (), StoreMainActivity.class);
                                                getActivity ().startActivity (intent);
                                                // The host activity finishes after the new one
                                                // starts, so Back can't return to this form.
                                                getActivity ().finish();

                                            } else
                                                Toast.makeText (getContext (), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show ();


                                        } else
                                            Toast.makeText (getContext (), "Invalid Login Credential..!", Toast.LENGTH_SHORT).show ();


                                    } else
                                        Toast.makeText (getContext (), "Unknown Error!", Toast.LENGTH_SHORT).show ();
                                    // Runs after every response branch.
                                    dialog2.dismiss ();


                                }

                                @Override
                                public void onFailure(Call <List <StoreLoginNetworkModel>> call, @NonNull Throwable t) {
                                    if (!isAdded ()) return;
                                    // Transport failures show the exception message and still
                                    // close the dialog.
                                    Toast.makeText (getContext (), t.getMessage (), Toast.LENGTH_SHORT).show ();
                                    dialog2.dismiss ();


                                }
                            } );
                        }

                    }else
                        Toast.makeText(getContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens ForgotPasswordFragment, tagged "store".
        llForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new ForgotPasswordFragment(), "store");
            }
        });


        // Here this link leads back to SignInFragment rather than to a registration screen.
        tvNewRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new SignInFragment(), "store");
            }
        });
    }
    /**
     * Rejects an id that is empty after trimming and clears the error once it passes.
     */
    private boolean CheckLoginId() {
        String str = etUsername.getEditText().getText().toString().trim();
        if (str.isEmpty()) {
            etUsername.setError("Login Id is required. Can`t be empty");
            return false;
        }
        else {
            etUsername.setError(null);
            return true;
        }
    }
    /**
     * Same transaction as in SignInFragment: a slide-in animation, the type passed under "type",
     * replacing the host container's content.
     */
    private void setFragment(Fragment fragment , String type) {
        FragmentTransaction fragmentTransaction = getActivity ().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations (R.anim.slide_from_right , R.anim.slideout_from_left);
        Bundle mBundle = new Bundle();
        mBundle.putString("type",type);
        fragment.setArguments(mBundle);
        fragmentTransaction.replace(parentFrameLayout.getId(), fragment);
        fragmentTransaction.commit();
    }
    /**
     * A whitespace-only password fails, and a valid one clears the field's error.
     */
    private boolean CheckPassword() {
        String str = etPassword.getEditText().getText().toString().trim();
        if (str.isEmpty()) {
            etPassword.setError("Password is required. Can`t be empty");
            return false;
        }
        else {
            etPassword.setError(null);
            return true;
        }
    }
}
