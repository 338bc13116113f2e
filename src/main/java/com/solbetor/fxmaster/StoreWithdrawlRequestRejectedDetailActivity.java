/*
 * Shows a store's rejected withdrawal requests as a numbered vertical list. onCreate sets up the
 * toolbar and puts the API client into a static field, then calls the static LoadData, which
 * uses it and the list and so must come after. LoadData queries the server with this store's
 * id and the status "Reject", keeps a loading dialog up while waiting, turns each record into a
 * WithdrawlRequestDetailModel and shows them through an adapter built with true. The dialog is
 * closed on every outcome, with a toast when there is no data or an error.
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

public class StoreWithdrawlRequestRejectedDetailActivity extends AppCompatActivity {
    /**
     * Never given a value in this class; it is only handed to LoadingDialog.ShowDialog, and the
     * returned dialog is the one closed later.
     */
    private Dialog dialog;
    private User user;
    /**
     * Static so the static LoadData can use it; each onCreate creates a new one from
     * RetrofitInterface.retrofit.
     */
    private static RetrofitInterface api;
    /** LoadData finds this list again in the screen that it is handed. */
    private RecyclerView recyclerView;
    MaterialToolbar topAppBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_withdrawl_request_rejected_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Withdrawl Request Reject Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LoadData sends this user's name as the store id.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Called after api and recyclerView are set, since LoadData reads both; results arrive
        // later.
        LoadData(user,dialog,StoreWithdrawlRequestRejectedDetailActivity.this);
    }

    /**
     * Static but not standalone: it uses the static api and the list that onCreate sets first.
     */
    public static void LoadData(User user, Dialog dialog, Context context)
    {
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.recyclerview);
        Map<String,String> map = new HashMap<>();
        map.put("storeid",user.getName());
        // The status is spelled "Reject" here, not "Rejected"; this string is what selects these
        // records from the shared endpoint.
        map.put("status","Reject");
        Call<List<WithdrawlRequestNetworkModel>> call = api.GetWithdrawlRequestDetail(map);
        // Shown before the request is queued so each callback can dismiss it.
        Dialog mainDialog = LoadingDialog.ShowDialog(context,false, dialog);
        // Callbacks are delivered on the Android main thread, so setting the adapter and showing
        // toasts there is allowed.
        call.enqueue(new Callback<List<WithdrawlRequestNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestNetworkModel>> call, Response<List<WithdrawlRequestNetworkModel>> response) {
                // Non-2xx replies show the generic error toast instead of parsing data.
                if(response.isSuccessful())
                {
                    // With zero records only a toast appears, and the current adapter stays.
                    if(response.body().size()>0)
                    {
                        List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels =  new ArrayList<>();
                        // 1-based counter shown as each row's number; two records become "1" and
                        // "2".
                        int count = 1;
                        for(WithdrawlRequestNetworkModel withdrawlRequestModel : response.body())
                        {
                            // Field order has to match WithdrawlRequestDetailModel's constructor;
                            // only the row number is not read from the network record.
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

                        // Built with true, the same as the pending screen; the approved screen
                        // uses false.
                        WithdrawlRequestDetailAdapter adapter =  new WithdrawlRequestDetailAdapter(withdrawlRequestDetailModels,true);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else
                        Toast.makeText(context,"Data Not Found!",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(context,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                // Closes the dialog after any HTTP reply, whichever branch ran.
                mainDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestNetworkModel>> call, Throwable t) {
                // For network failures the throwable's message is shown unchanged.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
                mainDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow set up in onCreate closes this screen.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
