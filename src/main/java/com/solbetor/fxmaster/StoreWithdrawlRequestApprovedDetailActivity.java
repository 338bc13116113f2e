/*
 * Shows a store's approved withdrawal requests as a numbered vertical list. onCreate sets up the
 * toolbar and stores the API client in a static field, then calls the static LoadData, which
 * reads that field and the list of the screen that it is handed, so they must be set up first. LoadData sends the store id
 * with the status "Approved" and shows a loading dialog while the request runs. Each returned
 * record becomes a display model, and the list goes to a WithdrawlRequestDetailAdapter built with
 * false. Every outcome ends by closing the dialog: a filled list, an empty-data toast, an HTTP
 * error toast or the failure message.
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

public class StoreWithdrawlRequestApprovedDetailActivity extends AppCompatActivity {

    /**
     * Never assigned in this class, so LoadData gets whatever it holds at onCreate; the dialog
     * later dismissed is the one LoadingDialog.ShowDialog returns.
     */
    private Dialog dialog;
    private User user;
    /**
     * Static so the static LoadData can reach it; every onCreate replaces it with a new client
     * from the shared RetrofitInterface.retrofit.
     */
    private static RetrofitInterface api;
    /** LoadData finds this list again in the screen that it is handed. */
    private RecyclerView recyclerView;
    MaterialToolbar topAppBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_withdrawl_request_approved_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Approved Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LoadData later reads this user's name and sends it as the store id.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Must come after api and recyclerView are set above; the list stays empty until the
        // asynchronous reply arrives.
        LoadData(user,dialog,StoreWithdrawlRequestApprovedDetailActivity.this);
    }

    /**
     * Public and static, but it still depends on onCreate having set the static api and the
     * list's layout manager, or the calls on them fail.
     */
    public static void LoadData(User user, Dialog dialog, Context context)
    {
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.recyclerview);
        Map<String,String> map = new HashMap<>();
        // The request key is "storeid" while the value is taken from user.getName().
        map.put("storeid",user.getName());
        // This status string alone selects approved records; the pending and rejected screens send
        // "Pending" and "Reject" to the same endpoint.
        map.put("status","Approved");
        Call<List<WithdrawlRequestNetworkModel>> call = api.GetWithdrawlRequestDetail(map);
        // Shown before enqueue so the dialog exists when either callback dismisses it.
        Dialog mainDialog = LoadingDialog.ShowDialog(context,false, dialog);
        // Retrofit runs the request in the background and, on Android, calls back on the main
        // thread, so the view and toast calls below are allowed.
        call.enqueue(new Callback<List<WithdrawlRequestNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestNetworkModel>> call, Response<List<WithdrawlRequestNetworkModel>> response) {
                // isSuccessful is true only for HTTP codes 200 to 299; any other code gives the
                // generic error toast.
                if(response.isSuccessful())
                {
                    // An empty list only shows a toast and leaves any adapter already on the view
                    // in place.
                    if(response.body().size()>0)
                    {
                        List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels =  new ArrayList<>();
                        // Gives each row a 1-based number in server order; three records become
                        // "1", "2" and "3".
                        int count = 1;
                        for(WithdrawlRequestNetworkModel withdrawlRequestModel : response.body())
                        {
                            // Arguments must follow WithdrawlRequestDetailModel's constructor
                            // order; everything except the row number is passed straight from the
                            // network record.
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

                        // False here is the one difference from the pending and rejected screens,
                        // whose adapters get true.
                        WithdrawlRequestDetailAdapter adapter =  new WithdrawlRequestDetailAdapter(withdrawlRequestDetailModels,false);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else
                        Toast.makeText(context,"Data Not Found!",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(context,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                // Runs after both the success and error branches, so the dialog is closed for
                // every HTTP reply.
                mainDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestNetworkModel>> call, Throwable t) {
                // Network errors such as a timeout show the throwable's own message.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
                mainDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate just finishes this activity and returns to whatever
        // screen is below it.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
