/*
 * Shows a read-only list of the signed-in user's withdrawal requests. onCreate sets up the toolbar
 * and the vertical RecyclerView. It then sends the user name and store id to
 * GetWithdrawlRequestDetail once. The callback turns each returned row into a numbered display
 * model and installs a new adapter. Nothing reloads the list after that, so it reflects the data
 * at the moment the screen opened.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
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

public class UserWithdrawlRequestDetailActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    private User user;
    /**
     * Holds the loading dialog for the single request made in onCreate; both callbacks dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_withdrawl_request_detail);

        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Withdrawl Request Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = new User(UserWithdrawlRequestDetailActivity.this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserWithdrawlRequestDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The request map uses the same keys and User values as the detail load on the request
        // screen, so both screens list the same requests.
        Map<String,String> map = new HashMap<>();
        map.put("userid",user.getName());
        map.put("storeid",user.getStoreid());
        Call<List<WithdrawlRequestNetworkModel>> call = api.GetWithdrawlRequestDetail(map);
        // The dialog is shown after the call is built and before it is queued, so it stays up
        // until a callback runs.
        dialog = LoadingDialog.ShowDialog(UserWithdrawlRequestDetailActivity.this,false,dialog);
        call.enqueue(new Callback<List<WithdrawlRequestNetworkModel>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestNetworkModel>> call, Response<List<WithdrawlRequestNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // An empty list shows "Data Not Found!" and no adapter is set, leaving the
                    // list blank.
                    if (response.body().size() > 0) {
                        List<WithdrawlRequestDetailModel> list = new ArrayList<>();
                        // Serial numbers start at 1 and follow the response order; for example,
                        // three rows are shown as "1", "2" and "3".
                        int cnt = 1;
                        for (WithdrawlRequestNetworkModel networkModel : response.body()) {
                            // Each display model takes the serial number first, then the network
                            // row's fields in the order the constructor expects.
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
                        WithdrawlRequestDetailAdapter withdrawlRequestDetailAdapter = new WithdrawlRequestDetailAdapter(list);
                        recyclerView.setAdapter(withdrawlRequestDetailAdapter);
                        withdrawlRequestDetailAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(UserWithdrawlRequestDetailActivity.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(UserWithdrawlRequestDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // Reached on both the success and the error-status path, so the dialog closes
                // whatever the server returned.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestNetworkModel>> call, Throwable t) {
                Toast.makeText(UserWithdrawlRequestDetailActivity.this,t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The up arrow enabled in onCreate finishes this activity, returning to the screen that
        // launched it.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
