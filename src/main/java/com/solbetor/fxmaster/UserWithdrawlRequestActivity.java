/*
 * Lets the signed-in user submit a withdrawal request and see their existing requests on one
 * screen. onCreate wires the views and fills the user fields from User. It then starts two
 * independent network loads: LoadDetail fills the request list and LoadBalance fills the
 * available-balance field. A text watcher recomputes the charge fields as the amount is typed. The
 * submit button checks the amount against the loaded balance, posts the request, and on success
 * clears the amount and reruns both loads, so the list and balance reflect the new request.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.WithdrawlRequestDetailAdapter;
import com.solbetor.fxmaster.Model.WithdrawlRequestDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertWithdrawlRequestModel;
import com.solbetor.fxmaster.NetworkModel.WithdrawlBalanceNetworkModel;
import com.solbetor.fxmaster.NetworkModel.WithdrawlRequestNetworkModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWithdrawlRequestActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * The balance, admin-charge and TDS fields are filled only by code in this class; the submit
     * check reads the balance field back as a number, so it depends on LoadBalance having written
     * it.
     */
    private TextInputLayout etUserName,etUserId,etWithdrawlBalance,etAdminCharge,etTDSCharge,etWithdrawlAmount;
    private Button btnSubmit;
    private User user;
    private RetrofitInterface api;
    private MaterialToolbar topAppBar;
    /**
     * Each network call has its own dialog field: dialog for the balance load, dialog1 for the
     * detail load and dialog2 for submit. Because LoadDetail and LoadBalance both run from
     * onCreate, each callback dismisses only the dialog its own call opened.
     */
    private Dialog dialog,dialog1,dialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_withdrawl_request);

        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Withdrawl Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        // api is created once here and shared by LoadDetail, LoadBalance and the submit handler,
        // all of which run after this line.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        etUserId = findViewById(R.id.etUserId);
        etUserName = findViewById(R.id.etUserName);
        etWithdrawlBalance = findViewById(R.id.etWithdrawlBalance);
        etWithdrawlAmount = findViewById(R.id.etWithdrawlAmount);
        btnSubmit=findViewById(R.id.btnSubmit);
        etAdminCharge = findViewById(R.id.etAdminCharge);
        etTDSCharge = findViewById(R.id.etTDSCharge);

        // The field named etUserId is filled from user.getName(), the same value later sent as the
        // user id in every request map and in the submit body.
        etUserId.getEditText().setText(user.getName());
        etUserName.getEditText().setText(user.getUsername());
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserWithdrawlRequestActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list load starts before the watcher and the submit listener are attached; its result
        // arrives asynchronously through the callback.
        LoadDetail();
        etWithdrawlAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes both charges on every edit. For example, typing 1000 gives 1000 ×
                // 0.05 = 50.0, so both fields show "50.0". Clearing the field resets both to "0",
                // which also happens after a successful submit empties the amount. Text that is no
                // number yet, such as ".", has no charges.
                if(!editable.toString().equals("") && editable != null) {
                    // admin and TDS charges are each 5% of the entered amount
                    double charge;
                    try {
                        charge = Double.valueOf(editable.toString()) * (0.05);
                    } catch (NumberFormatException e) {
                        charge = 0;
                    }
                    etAdminCharge.getEditText().setText(String.valueOf(charge));
                    etTDSCharge.getEditText().setText(String.valueOf(charge));
                } else {
                    etAdminCharge.getEditText().setText("0");
                    etTDSCharge.getEditText().setText("0");
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or blank amount stops here with a prompt, so no request is built.
                if(!etWithdrawlAmount.getEditText().getText().toString().trim().equals("")) {

                    float amount;
                    try {
                        amount = Float.valueOf(etWithdrawlAmount.getEditText().getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(UserWithdrawlRequestActivity.this,"Enter withdrawl amount",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The balance is parsed from the field that LoadBalance wrote, so the
                    // comparison uses whatever balance the server last returned; before one has
                    // come there is none to withdraw from.
                    float balance;
                    try {
                        balance = Float.valueOf(etWithdrawlBalance.getEditText().getText().toString().trim());
                    } catch (NumberFormatException e) {
                        balance = 0;
                    }

                    // The client only checks amount ≤ balance; for example, 600 against a balance
                    // of 800 passes. Other limits, such as the minimum amount or the allowed day,
                    // come back from the server as codes handled below.
                    if (amount <= balance) {
                        // The request body carries the trimmed amount text plus the user name and
                        // store id from User; the charges shown on screen are not sent.
                        InsertWithdrawlRequestModel insertWithdrawlRequestModel = new InsertWithdrawlRequestModel
                                (etWithdrawlAmount.getEditText().getText().toString().trim(),
                                        user.getName(),
                                        user.getStoreid());
                        Call<List<InsertResponseModel>> call = api.InsertWithdrawlRequest(insertWithdrawlRequestModel);
                        // The loading dialog opens just before the call is queued; both onResponse
                        // and onFailure dismiss it.
                        dialog2 = LoadingDialog.ShowDialog(UserWithdrawlRequestActivity.this,false,dialog2);
                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().size() > 0) {
                                        // Only the first row's Column1 is read. "t" means success;
                                        // "f", "b", "sun" and "one" map to the specific rejection
                                        // messages below, and any other value shows a generic
                                        // error.
                                        if (response.body().get(0).getColumn1().equals("t")) {
                                            etWithdrawlAmount.getEditText().setText("");
                                            // Reloads both the request list and the balance after
                                            // success, so the new request appears and the balance
                                            // field changes before the next submit check.
                                            LoadDetail();
                                            LoadBalance();
                                            Toast.makeText(UserWithdrawlRequestActivity.this,
                                                    "Withdrawl request submited successfull..!",Toast.LENGTH_SHORT).show();
                                        } else if(response.body().get(0).getColumn1().equals("f")) {
                                            Toast.makeText(UserWithdrawlRequestActivity.this,"Minimum withdrawl amount 500 ",Toast.LENGTH_SHORT).show();
                                        } else if(response.body().get(0).getColumn1().equals("b")) {
                                            Toast.makeText(UserWithdrawlRequestActivity.this,"Balance Insufficient..! ",Toast.LENGTH_SHORT).show();
                                        } else if(response.body().get(0).getColumn1().equals("sun")) {
                                            Toast.makeText(UserWithdrawlRequestActivity.this,"Withdrawal Only Sunday..! ",Toast.LENGTH_SHORT).show();
                                        } else if(response.body().get(0).getColumn1().equals("one")) {
                                            Toast.makeText(UserWithdrawlRequestActivity.this,"Withdrawal Only One Time Of Sunday..! ",Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(UserWithdrawlRequestActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(UserWithdrawlRequestActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(UserWithdrawlRequestActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                                }
                                dialog2.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                Toast.makeText(UserWithdrawlRequestActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog2.dismiss();
                            }
                        });
                    } else {
                        // Shown when the entered amount exceeds the loaded balance; no network
                        // call is made.
                        Toast.makeText(UserWithdrawlRequestActivity.this,"Withdrawl amount less or equal, withdrawl balance",Toast.LENGTH_SHORT).show();
                    }
                }  else {
                    Toast.makeText(UserWithdrawlRequestActivity.this,"Enter withdrawl amount",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The balance load runs last in onCreate, in parallel with the detail load started
        // earlier, each under its own dialog.
        LoadBalance();
    }


    /**
     * Posts the store id and user id to GetWithdrawlBalance and writes the first returned row's
     * balance into the balance field. An empty list leaves the field unchanged and shows "Data Not
     * Found". Called from onCreate and after each successful submit.
     */
    private void LoadBalance() {
        Map<String,String> map = new HashMap<>();
        map.put("storeid",user.getStoreid());
        map.put("userid",user.getName());
        Call<List<WithdrawlBalanceNetworkModel>> call = api.GetWithdrawlBalance(map);
        dialog = LoadingDialog.ShowDialog(UserWithdrawlRequestActivity.this,false,dialog);
        call.enqueue(new Callback<List<WithdrawlBalanceNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlBalanceNetworkModel>> call, Response<List<WithdrawlBalanceNetworkModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        // Only the first row is used, even if more rows are returned.
                        etWithdrawlBalance.getEditText().setText(response.body().get(0).getBalance());
                    } else {
                        Toast.makeText(UserWithdrawlRequestActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserWithdrawlRequestActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlBalanceNetworkModel>> call, Throwable t) {
                Toast.makeText(UserWithdrawlRequestActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the user's withdrawal requests and replaces the RecyclerView adapter with a new one
     * built from the response. An empty list or an error shows a toast and leaves any existing
     * adapter in place. Called from onCreate and after each successful submit.
     */
    private void LoadDetail() {
        Map<String,String> map = new HashMap<>();
        map.put("userid",user.getName());
        map.put("storeid",user.getStoreid());
        Call<List<WithdrawlRequestNetworkModel>> call = api.GetWithdrawlRequestDetail(map);
        dialog1 = LoadingDialog.ShowDialog(UserWithdrawlRequestActivity.this,false,dialog1);
        call.enqueue(new Callback<List<WithdrawlRequestNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestNetworkModel>> call, Response<List<WithdrawlRequestNetworkModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        List<WithdrawlRequestDetailModel> list = new ArrayList<>();
                        // cnt becomes each row's serial number, starting at 1 in response order:
                        // the first request is shown as "1", the second as "2", and so on.
                        int cnt = 1;
                        for (WithdrawlRequestNetworkModel networkModel : response.body()) {
                            // Copies each network row into a display model, with the serial number
                            // as the first argument and the remaining fields in the order the
                            // model's constructor expects.
                            WithdrawlRequestDetailModel model = new WithdrawlRequestDetailModel(String.valueOf(cnt),
                                    networkModel.getAmount(), networkModel.getMentionDate(),
                                    networkModel.getOnlineTransactionId(),networkModel.getStatus(),networkModel.getApproveDate(),
                                    networkModel.getUserId(),networkModel.getId(),networkModel.getBankName(),networkModel.getBranchName(),
                                    networkModel.getAccountHolderName(),networkModel.getAccountNo(),networkModel.getIFSCCode(),
                                    networkModel.getUpino(),networkModel.getPhonepay(),networkModel.getGpayno(),networkModel.getPaytmno(),
                                    networkModel.getPaymentMode(),networkModel.getUserName());
                            list.add(model);
                            cnt++;
                        }
                        // A fresh adapter is created on every load instead of updating the old
                        // one, so a reload after submit fully replaces the list.
                        WithdrawlRequestDetailAdapter withdrawlRequestDetailAdapter = new WithdrawlRequestDetailAdapter(list);
                        recyclerView.setAdapter(withdrawlRequestDetailAdapter);
                        withdrawlRequestDetailAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(UserWithdrawlRequestActivity.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(UserWithdrawlRequestActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                dialog1.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestNetworkModel>> call, Throwable t) {
                Toast.makeText(UserWithdrawlRequestActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the
        // previous one.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
