/*
 * Shows a store's pending withdrawal requests as a numbered vertical list. onCreate builds the
 * toolbar and stores the API client in a static field that the static LoadData reads, so it calls
 * LoadData only after setting it and the list. LoadData asks the server for records with status
 * "Pending" for this store, shows a loading dialog until a reply comes, and maps each record to a
 * WithdrawlRequestDetailModel. The models go to an adapter built with true. Empty data, HTTP
 * errors and network failures each end in a toast and close the dialog.
 */
package com.solbetor.fxmaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.Adapter.WithdrawlRequestDetailAdapter;
import com.solbetor.fxmaster.Model.WithdrawlRequestDetailModel;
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

public class StoreWithdrawlRequestPendingDetailActivity extends AppCompatActivity {

    /**
     * Not assigned anywhere here; its value is only passed through to LoadingDialog.ShowDialog,
     * whose return value is the dialog that gets dismissed.
     */
    private Dialog dialog;
    private User user;
    /**
     * Static so LoadData, which has no instance, can make the call; reset on every onCreate.
     */
    private static RetrofitInterface api;
    /** LoadData finds this list again in the screen that it is handed. */
    private RecyclerView recyclerView;
    MaterialToolbar topAppBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_withdrawl_request_pending_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Pending Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Its name is later sent as the "storeid" value.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Runs last because it reads api and recyclerView; rows appear only when the reply
        // arrives.
        LoadData(user,dialog,StoreWithdrawlRequestPendingDetailActivity.this);
    }

    /**
     * Static, yet it needs onCreate to have set api and the list before the call.
     */
    public static void LoadData(User user, Dialog dialog, Context context)
    {
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.recyclerview);
        Map<String,String> map = new HashMap<>();
        map.put("storeid",user.getName());
        // The only value that selects pending records on the shared endpoint.
        map.put("status","Pending");
        Call<List<WithdrawlRequestNetworkModel>> call = api.GetWithdrawlRequestDetail(map);
        // Created before enqueue so both callbacks have a dialog to dismiss.
        Dialog mainDialog = LoadingDialog.ShowDialog(context,false, dialog);
        // The callbacks run on the Android main thread, which the adapter and toast calls need.
        call.enqueue(new Callback<List<WithdrawlRequestNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestNetworkModel>> call, Response<List<WithdrawlRequestNetworkModel>> response) {
                // Only 2xx codes count as success; any other code shows "Unknown Error Occurred".
                if(response.isSuccessful())
                {
                    // No records means a toast only; the list keeps whatever adapter it had.
                    if(response.body().size()>0)
                    {
                        List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels =  new ArrayList<>();
                        // Row numbers start at 1 and follow server order, e.g. the fourth record
                        // is shown as "4".
                        int count = 1;
                        for(WithdrawlRequestNetworkModel withdrawlRequestModel : response.body())
                        {
                            // Argument order must match the model's constructor; apart from the
                            // row number, values come straight from the network record.
                            withdrawlRequestDetailModels.add(new WithdrawlRequestDetailModel(
                                    String.valueOf(count),withdrawlRequestModel.getAmount(),withdrawlRequestModel.getMentionDate(),
                                    withdrawlRequestModel.getOnlineTransactionId(),withdrawlRequestModel.getStatus(),withdrawlRequestModel.getApproveDate(),
                                    withdrawlRequestModel.getUserId(),withdrawlRequestModel.getId(),withdrawlRequestModel.getBankName(),
                                    withdrawlRequestModel.getBranchName(),withdrawlRequestModel.getAccountHolderName(),withdrawlRequestModel.getAccountNo(),
                                    withdrawlRequestModel.getIFSCCode(),withdrawlRequestModel.getUpino(),withdrawlRequestModel.getPhonepay(),
                                    withdrawlRequestModel.getGpayno(),withdrawlRequestModel.getPaytmno(),withdrawlRequestModel.getPaymentMode(),
                                    withdrawlRequestModel.getUserName()
                            ));
                            count = count + 1;
                        }

                        // Passes true, like the rejected screen; the approved screen passes false.
                        WithdrawlRequestDetailAdapter adapter =  new WithdrawlRequestDetailAdapter(withdrawlRequestDetailModels,true);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else
                        Toast.makeText(context,"Data Not Found!",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(context,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                // Reached on every onResponse path, success or not.
                mainDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestNetworkModel>> call, Throwable t) {
                // Shows the error text from the failed call, such as a connection error.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
                mainDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles the toolbar up arrow enabled in onCreate by closing this activity.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
