/*
 * Runs a sign-up form that looks sponsor ids up on the server, fills the institute and country
 * lists, chains country, state and city choices, and on submit validates the fields, checks the
 * sponsor id again, posts the new user and opens the success screen with the id the server
 * returns. Every server call goes through one Retrofit api and enqueue, so each result arrives
 * later in a callback that updates a view or shows a toast. Each request has its own loading
 * dialog field, shown before the call is queued and dismissed in both its response and failure
 * paths. Each list is built from SpinnerModel entries led by a placeholder whose id is "0". The
 * selection handlers read the chosen id back from the row's tv_id text and skip "0".
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.SpinnerAdapter;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.NetworkModel.CityNetworkModel;
import com.solbetor.fxmaster.NetworkModel.CountryNetworkModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertUserModel;
import com.solbetor.fxmaster.NetworkModel.StateNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreNetworkModel;
import com.solbetor.fxmaster.NetworkModel.UserDetailModel;
import com.solbetor.fxmaster.Utils.CheckInternetConnection;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;
import com.solbetor.fxmaster.Utils.cleatCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegistrationActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    /**
     * Built once in onCreate from the shared Retrofit instance. Every lookup and the insert call
     * in this screen use it.
     */
    private RetrofitInterface api;
    /**
     * Session wrapper built in onCreate. Its type decides whether the sponsor id is filled in
     * automatically on open.
     */
    private User user;

    private Button btnSubmit,btnCheck;
    /**
     * One dialog per request kind: dialog1 for stores, dialog2 for countries, dialog3 for states,
     * dialog4 for cities, dialog5 for the insert and dialog6 for every sponsor lookup. The current
     * value is passed to LoadingDialog.ShowDialog and the returned dialog is stored back, so the
     * matching callback dismisses whatever that call returned.
     */
    private Dialog dialog1,dialog2,dialog3,dialog4,dialog5,dialog6;

    private Spinner storeSpinner,genderSpinner,countrySpinner,stateSpinner,citySpinner;
    private TextInputLayout etSponsorId, etSponsorName,etUserName,etMobile,etEmail,etAddress,etArea,etPinCode,etCreatePassword,etConfirmPassword;

    /**
     * Sent as the mentionby argument of InsertUserModel. onCreate replaces this default with the
     * intent's "mentionby" extra, and getStringExtra yields null when the launching intent has no
     * such extra.
     */
    private String mentionby="Outisde";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The title is set in code, and the up arrow enabled next is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle("New Registration");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Retrofit builds the interface's request methods here, so api must be set before any
        // lookup below is queued.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(this);

        mentionby=getIntent().getStringExtra("mentionby");

        storeSpinner=findViewById(R.id.storeSpinner);
        genderSpinner=findViewById(R.id.genderSpinner);
        countrySpinner=findViewById(R.id.countrySpinner);
        stateSpinner=findViewById(R.id.stateSpinner);
        citySpinner=findViewById(R.id.citySpinner);
        etSponsorId=findViewById(R.id.etSponsorId);
        etSponsorName=findViewById(R.id.etSponsorName);
        etUserName=findViewById(R.id.etUserName);
        etMobile=findViewById(R.id.etMobile);
        etEmail=findViewById(R.id.etEmail);
        etAddress=findViewById(R.id.etAddress);
        etArea=findViewById(R.id.etArea);
        etPinCode=findViewById(R.id.etPinCode);
        etCreatePassword=findViewById(R.id.etCreatePassword);
        etConfirmPassword=findViewById(R.id.etConfirmPassword);
        btnSubmit=findViewById(R.id.btnSubmit);
        btnCheck=findViewById(R.id.btnCheck);



        // The app cache and the WebView cookies are cleared each time the screen is created,
        // before any request is queued.
        cleatCache.deleteCache(this);
        clearCookies(this);

        // A session of type "user" makes the logged-in name the sponsor id and looks it up at
        // once. The sponsor name is then filled without pressing Check. Other session types leave
        // both fields for the user to fill.
        if (user.getType().equals("user"))
        {
            etSponsorId.getEditText().setText(user.getName());
            Map<String,String> check=new HashMap<>();
            // The server reads the sponsor id from the "userid" field, trimmed, so " 123 " is sent
            // as "123".
            check.put("userid",etSponsorId.getEditText().getText().toString().trim());
            Call<List<UserDetailModel>> checkModelCall=api.GetUserDetail(check);
            dialog6=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog6);
            checkModelCall.enqueue(new Callback<List<UserDetailModel>>() {
                @Override
                public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                    if (response.isSuccessful())
                    {
                        // An empty list means the server has no match for the id. Otherwise the
                        // first row's user name fills the sponsor name field, and CheckSponsorName
                        // later requires that field to be non-empty.
                        if(response.body().size()>0)
                        {
                            etSponsorName.getEditText().setText(response.body().get(0).getUserName());
                        }
                        else
                        {
                            Toast.makeText(UserRegistrationActivity.this, "Invalid sponsor id", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(UserRegistrationActivity.this, "Unknown Eror Occurred", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both the success and the error branch, so the dialog closes
                    // whatever the HTTP status is.
                    dialog6.dismiss();
                }

                @Override
                public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                    Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    dialog6.dismiss();
                }
            });
        }

        // Repeats the lookup made on open, using whatever the user has typed now. A match
        // overwrites the sponsor name field. A miss only shows a toast and leaves any earlier name
        // in place.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> check=new HashMap<>();
                check.put("userid",etSponsorId.getEditText().getText().toString().trim());
                Call<List<UserDetailModel>> checkModelCall=api.GetUserDetail(check);
                dialog6=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog6);
                checkModelCall.enqueue(new Callback<List<UserDetailModel>>() {
                    @Override
                    public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                        if (response.isSuccessful())
                        {
                            if(response.body().size()>0)
                            {
                                etSponsorName.getEditText().setText(response.body().get(0).getUserName());
                            }
                            else
                            {
                                Toast.makeText(UserRegistrationActivity.this, "Invalid sponsor id", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(UserRegistrationActivity.this, "Unknown Eror Occurred", Toast.LENGTH_SHORT).show();
                        }
                        dialog6.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                        Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog6.dismiss();
                    }
                });
            }
        });

        //Gender Spinner
        ArrayList<SpinnerModel> genderArray=new ArrayList<SpinnerModel>();
        // Placeholder "0" comes first so a fresh spinner shows "Select Gender". The other two
        // entries use the same text as id and label.
        genderArray.add(new SpinnerModel("0","Select Gender"));
        genderArray.add(new SpinnerModel("Male","Male"));
        genderArray.add(new SpinnerModel("Female","Female"));
        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this,genderArray);
        genderSpinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        //Store Spinner
        if ((CheckInternetConnection.isNetworkAvailable(getApplication())))
        {
            //Store
            Call<List<StoreNetworkModel>> storeNetworkModelCall=api.GetStoreDetailForLogin();
            dialog1=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog1);
            storeNetworkModelCall.enqueue(new Callback<List<StoreNetworkModel>>() {
                @Override
                public void onResponse(Call<List<StoreNetworkModel>> call, Response<List<StoreNetworkModel>> response) {

                    if (response.isSuccessful())
                    {
                        ArrayList<SpinnerModel> storeArray=new ArrayList<SpinnerModel>();
                        // Each store row uses the login id as its id and the store name as its
                        // label. Unlike the country list, an empty response still sets an adapter
                        // holding only the placeholder.
                        storeArray.add(new SpinnerModel("0","Select Institute"));
                        for (StoreNetworkModel model: response.body()) {
                            storeArray.add(new SpinnerModel(model.getLoginId(),model.getStoreName()));
                        }

                        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(UserRegistrationActivity.this,storeArray);
                        storeSpinner.setAdapter(spinnerAdapter);
                        spinnerAdapter.notifyDataSetChanged();

                    }
                    else
                    {
                        Toast.makeText(UserRegistrationActivity.this, "Unknown error occurred!", Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();

                }

                @Override
                public void onFailure(Call<List<StoreNetworkModel>> call, Throwable t) {
                    dialog1.dismiss();
                    Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


            //Country Spinner

            Call<List<CountryNetworkModel>> countryList=api.GetCountry();
            dialog2=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog2);
            countryList.enqueue(new Callback<List<CountryNetworkModel>>() {
                @Override
                public void onResponse(Call<List<CountryNetworkModel>> call, Response<List<CountryNetworkModel>> response) {
                    if (response.isSuccessful())
                    {
                        // An empty country list keeps whatever adapter the spinner had and shows
                        // "Data No Found" instead.
                        if (response.body().size()>0)
                        {
                            ArrayList<SpinnerModel> countryArray=new ArrayList<SpinnerModel>();
                            countryArray.add(new SpinnerModel("0","Select Country"));
                            for(CountryNetworkModel cm:response.body())
                            {
                                countryArray.add(new SpinnerModel(cm.getCountryId(),cm.getCountryName()));
                            }
                            SpinnerAdapter spinnerAdapter=new SpinnerAdapter(UserRegistrationActivity.this,countryArray);
                            countrySpinner.setAdapter(spinnerAdapter);
                        }
                        else
                        {
                            Toast.makeText(UserRegistrationActivity.this, "Data No Found", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                    {
                        Toast.makeText(UserRegistrationActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                    }
                    dialog2.dismiss();
                }

                @Override
                public void onFailure(Call<List<CountryNetworkModel>> call, Throwable t) {
                    Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    dialog2.dismiss();
                }
            });

            // Selecting a country loads that country's states. The placeholder row has id "0", so
            // choosing it queues no request.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    countrySpinner.setSelection(i);
                    // The id comes from the tv_id text view inside the selected row, so this
                    // expects each row view to show its entry's id there.
                    String cId= ((TextView)view.findViewById(R.id.tv_id)).getText().toString();
                    if (!cId.equals("0"))
                    {
                        // LoadState replaces the state adapter when the server returns rows, which
                        // puts the state spinner back on its "0" placeholder until the user picks
                        // a state.
                        LoadState(cId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    stateSpinner.setSelection(i);
                    // Same pattern one level down: a real state id loads its cities through
                    // LoadCity, and "0" is skipped.
                    String stateId=((TextView)view.findViewById(R.id.tv_id)).getText().toString();
                    if (!stateId.equals("0"))
                    {
                        LoadCity(stateId);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        else
            {
                //Slow net
                Toast.makeText(this, "Internet slow!", Toast.LENGTH_SHORT).show();


            }

        // Submitting takes three steps in order: local field checks, a fresh sponsor lookup, then
        // the insert, each step queued only after the previous one succeeds.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The && chain stops at the first failing check, so only that field shows its
                // error. Example: with user name and mobile both empty, only the user name error
                // appears, and the mobile error shows on the next tap once a name is typed.
                if ((CheckSponsorId() && CheckSponsorName() && CheckUserName() && CheckMobile() && CheckEmail() && CheckAddress() && CheckCreatePassword() && CheckConfirmPassword() && CheckMatchConfirmPassword()))
                {
                   // The sponsor id is looked up again even when a name is already filled, so an
                   // id changed after pressing Check cannot be inserted unless the server still
                   // knows it.
                   Map<String,String> check=new HashMap<>();
                    check.put("userid",etSponsorId.getEditText().getText().toString().trim());
                    Call<List<UserDetailModel>> checkModelCall=api.GetUserDetail(check);
                    dialog6=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog6);
                    checkModelCall.enqueue(new Callback<List<UserDetailModel>>() {
                        @Override
                        public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                            if (response.isSuccessful())
                            {
                                if(response.body().size()>0)
                                {

                                    // Arguments are positional in InsertUserModel's constructor
                                    // order. The password is passed untrimmed, matching
                                    // CheckMatchConfirmPassword, which also compares untrimmed
                                    // text, while the other text fields are trimmed. Unset slots
                                    // are fixed as "", null or "0".
                                    InsertUserModel model=new InsertUserModel(etSponsorId.getEditText().getText().toString().trim(),

                                            etUserName.getEditText().getText().toString().trim(),
                                            "",
                                            null,
                                            etEmail.getEditText().getText().toString().trim(),
                                            etMobile.getEditText().getText().toString().trim(),
                                            etAddress.getEditText().getText().toString().trim(),
                                            null,
                                            etArea.getEditText().getText().toString().trim(),
                                            etPinCode.getEditText().getText().toString().trim(),
                                            etCreatePassword.getEditText().getText().toString(),
                                            mentionby,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "0"
                                    );
                                    Call<List<InsertResponseModel>> insertResponseModelCall=api.InsertUser(model);
                                    // dialog5 is shown here, and dialog6 is dismissed just after
                                    // this enqueue returns, at the end of the lookup callback, so
                                    // only the insert dialog stays visible while the insert runs.
                                    dialog5=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog5);
                                    insertResponseModelCall.enqueue(new Callback<List<InsertResponseModel>>() {
                                        @Override
                                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {

                                            if (response.isSuccessful())
                                            {
                                                if (response.body().size()>0)
                                                {
                                                    // The first row's Column1 is read as a code: "m"
                                                    // means the server refused this sponsor id, and any
                                                    // other value is taken as the new user's id. An
                                                    // empty list only dismisses the dialog, with no
                                                    // message.
                                                    if (response.body().get(0).getColumn1().equals("m"))
                                                    {
                                                        Toast.makeText(UserRegistrationActivity.this, "Please enter sponser id another..!", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else
                                                    {
                                                        Intent intent = new Intent(UserRegistrationActivity.this, RegistrationSuccessfullActivity.class);
                                                        // The success screen receives the returned id as
                                                        // "userid" and a fixed "0" as "storeid".
                                                        intent.putExtra("userid",response.body().get(0).getColumn1());
                                                        intent.putExtra("storeid","0");
                                                        startActivity(intent);
                                                        // finish removes the form from the back stack, so
                                                        // pressing back on the success screen does not
                                                        // return to a filled form.
                                                        finish();

                                                    }
                                                }
                                            }
                                            else
                                            {
                                                Toast.makeText(UserRegistrationActivity.this, "Unknow Error Occurred!", Toast.LENGTH_SHORT).show();

                                            }
                                            // Reached for both a successful and a failed HTTP
                                            // status, so dialog5 closes in every response case.
                                            dialog5.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                            Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                            dialog5.dismiss();
                                        }
                                    });

                                }
                                else
                                {
                                    Toast.makeText(UserRegistrationActivity.this, "Invalid sponsor id", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(UserRegistrationActivity.this, "Unknown Eror Occurred", Toast.LENGTH_SHORT).show();
                            }
                            dialog6.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                            Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog6.dismiss();
                        }
                    });
                }
            }
        });

    }

    /**
     * On API 22 (LOLLIPOP_MR1) and later, every cookie is removed with no completion callback and
     * then flushed to storage. Older versions go through CookieSyncManager, removing all cookies
     * and session cookies between startSync and stopSync, then calling sync to write the change.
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

    /**
     * Sends the state id as "stateid" and rebuilds the city list led by a "Select City"
     * placeholder. An empty result shows "Data No Found" and keeps the previous city adapter, so
     * cities from an earlier state can remain visible.
     */
    private void LoadCity(String stateId){
        Map<String,String> mapState=new HashMap<>();
        mapState.put("stateid",stateId);

        Call<List<CityNetworkModel>> cityList=api.GetCity(mapState);
        // Each call reassigns dialog4, so the callback dismisses the dialog from the latest
        // ShowDialog call.
        dialog4=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog4);
        cityList.enqueue(new Callback<List<CityNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CityNetworkModel>> call, Response<List<CityNetworkModel>> response) {
                if (response.isSuccessful())
                {
                    if (response.body().size()>0)
                    {
                        ArrayList<SpinnerModel> cityArray=new ArrayList<SpinnerModel>();
                        cityArray.add(new SpinnerModel("0","Select City"));
                        for(CityNetworkModel cm:response.body())
                        {
                            cityArray.add(new SpinnerModel(cm.getCityId(),cm.getCityName()));
                        }
                        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(UserRegistrationActivity.this,cityArray);
                        citySpinner.setAdapter(spinnerAdapter);
                    }
                    else
                    {
                        Toast.makeText(UserRegistrationActivity.this, "Data No Found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserRegistrationActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                }
                dialog4.dismiss();
            }

            @Override
            public void onFailure(Call<List<CityNetworkModel>> call, Throwable t) {
                Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog4.dismiss();
            }
        });
    }

    /**
     * Sends the country id as "countryid" and rebuilds the state list led by a "Select State"
     * placeholder. An empty result shows "Data No Found" and leaves the previous states in place,
     * in the same way as LoadCity.
     */
    private void LoadState(String countryId){
        Map<String,String> mapcountry=new HashMap<>();
        mapcountry.put("countryid",countryId);

        Call<List<StateNetworkModel>> stateList=api.GetState(mapcountry);
        // Reassigned on every country selection, just as dialog4 is for cities.
        dialog3=LoadingDialog.ShowDialog(UserRegistrationActivity.this,false,dialog3);
        stateList.enqueue(new Callback<List<StateNetworkModel>>() {
            @Override
            public void onResponse(Call<List<StateNetworkModel>> call, Response<List<StateNetworkModel>> response) {
                if (response.isSuccessful())
                {
                    if (response.body().size()>0)
                    {
                        ArrayList<SpinnerModel> stateArray=new ArrayList<SpinnerModel>();
                        stateArray.add(new SpinnerModel("0","Select State"));
                        for(StateNetworkModel sm:response.body())
                        {
                            stateArray.add(new SpinnerModel(sm.getStateId(),sm.getStateName()));
                        }
                        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(UserRegistrationActivity.this,stateArray);
                        stateSpinner.setAdapter(spinnerAdapter);
                    }
                    else
                    {
                        Toast.makeText(UserRegistrationActivity.this, "Data No Found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserRegistrationActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                }
                dialog3.dismiss();
            }

            @Override
            public void onFailure(Call<List<StateNetworkModel>> call, Throwable t) {
                Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog3.dismiss();
            }
        });
    }

    private boolean CheckStoreSpinner() {
        return true;
    }

    private boolean CheckCountrySpinner() {
            return true;
    }

    private boolean CheckStateSpinner() {
        return true;
    }

    private boolean CheckCitySpinner() {
        return true;
    }

    /**
     * No trim here, so a confirm value of only spaces passes this check. CheckMatchConfirmPassword
     * then compares it exactly with the password.
     */
    private boolean CheckConfirmPassword() {
        if (etConfirmPassword.getEditText().getText().toString().equals("")) {
            etConfirmPassword.setError("Enter confirm password");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Trimmed before the empty test, so "   " is rejected here. The value actually sent is the
     * untrimmed text.
     */
    private boolean CheckCreatePassword() {

        if (etCreatePassword.getEditText().getText().toString().trim().equals("")) {
            etCreatePassword.setError("Enter create password");
            return false;
        } else {
            return true;
        }
    }

    private boolean CheckPinCode() {
        if (etPinCode.getEditText().getText().toString().equals("")) {
            etPinCode.setError("Enter pin code");
            return false;
        } else {
            return true;
        }
    }

    private boolean CheckArea() {
        if (etArea.getEditText().getText().toString().equals("")) {
            etArea.setError("Enter area");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks that the field is not empty. Its error text asks for a place.
     */
    private boolean CheckAddress() {

        if (etAddress.getEditText().getText().toString().equals("")) {
            etAddress.setError("Enter Place");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks that the field is not empty, so a value such as "abc" passes. Any format check
     * is left to the server.
     */
    private boolean CheckEmail() {

        if (etEmail.getEditText().getText().toString().equals("")) {
            etEmail.setError("Enter email");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks that the field is not empty. The value is trimmed when it is put into
     * InsertUserModel.
     */
    private boolean CheckMobile() {
        if (etMobile.getEditText().getText().toString().equals("")) {
            etMobile.setError("Enter mobile no");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tested untrimmed, so a name of only spaces passes here and is sent as "" after trimming at
     * submit.
     */
    private boolean CheckUserName() {

        if (etUserName.getEditText().getText().toString().equals("")) {
            etUserName.setError("Enter username");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The sponsor name is filled by a successful lookup, on open or after Check. The error text
     * points the user at the Check button.
     */
    private boolean CheckSponsorName() {

        if (etSponsorName.getEditText().getText().toString().equals("")) {
            etSponsorName.setError("Enter sponsor id and click check button");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tested untrimmed here, while every lookup trims the id before sending it.
     */
    private boolean CheckSponsorId() {
        if (etSponsorId.getEditText().getText().toString().equals("")) {
            etSponsorId.setError("Enter sponsor id");
            return false;
        } else {
            return true;
        }
    }

    private boolean CheckGenderSpinner() {
        View vGender = genderSpinner.getSelectedView();
        if (((TextView) vGender.findViewById(R.id.tv_id)).getText().equals("0")) {
            Toast.makeText(this, "Select gender!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Exact, case-sensitive comparison of the untrimmed texts: "Pass1" against "pass1", or "abc "
     * against "abc", fails and puts the error on the confirm field.
     */
    private boolean CheckMatchConfirmPassword()
    {
        if (!etConfirmPassword.getEditText().getText().toString().equals(etCreatePassword.getEditText().getText().toString()))
        {
            etConfirmPassword.setError("Confirm Password not match");return false;
        }
        else
            {
                return true;
            }
    }

    /**
     * android.R.id.home is the toolbar up arrow enabled in onCreate. Tapping it closes this
     * screen. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
