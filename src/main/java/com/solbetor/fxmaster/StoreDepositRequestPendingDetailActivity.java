/*
 * Shows a store's pending deposit requests as a numbered vertical list. onCreate builds the toolbar
 * and the list, then LoadData asks the server for this store's records of the screen's status and
 * shows them through a DepositRequestDetailAdapter, whose rows offer approve and reject only here.
 * The approved and rejected screens are this one with another status.
 */
package com.solbetor.fxmaster;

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
import com.solbetor.fxmaster.Adapter.DepositRequestDetailAdapter;
import com.solbetor.fxmaster.Model.DepositRequestDetailModel;
import com.solbetor.fxmaster.NetworkModel.DepostiRequestDetailNetworkModel;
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

public class StoreDepositRequestPendingDetailActivity extends AppCompatActivity {

    /**
     * This field is never assigned, so onCreate passes null to LoadData. The dialog actually shown
     * is the one ShowDialog returns, which LoadData keeps in mainDialog.
     */
    private Dialog dialog;
    private User user;
    private RetrofitInterface api;
    private RecyclerView recyclerView;
    MaterialToolbar topAppBar;
    /**
     * Fixed for each screen by the constructors. status is sent as the filter, title goes into the
     * toolbar, and actions is handed to the adapter.
     */
    private final String status, title;
    private final boolean actions;

    /**
     * This no-argument constructor is the one Android uses to create the activity. It selects the
     * pending status with the row actions turned on.
     */
    public StoreDepositRequestPendingDetailActivity() {
        this("Pending", "Pending Detail", true);
    }

    /**
     * Protected so the approved and rejected screens can pass their own status, title and actions
     * flag. Because the fields are final, they are set once here, before onCreate runs.
     */
    protected StoreDepositRequestPendingDetailActivity(String status, String title, boolean actions) {
        this.status = status;
        this.title = title;
        this.actions = actions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_deposit_request_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Its name is later sent as the "storeid" value.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        // The vertical layout manager is installed before any data arrives, so the callback only
        // has to attach an adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LoadData(user,dialog,StoreDepositRequestPendingDetailActivity.this);
    }

    /**
     * Takes the user, dialog and context as parameters even though this activity already holds
     * them. The callback uses context for its toasts.
     */
    private void LoadData(User user, Dialog dialog, Context context)
    {
        // The request is a two-entry string map. On the pending screen it holds storeid set to the
        // stored name and status set to "Pending"; on the rejected screen status is "Reject".
        Map<String,String> map = new HashMap<>();
        map.put("storeid",user.getName());
        map.put("status",status);
        Call<List<DepostiRequestDetailNetworkModel>> call = api.GetDepositRequestDetail(map);
        Dialog mainDialog = LoadingDialog.ShowDialog(context,false, dialog);
        call.enqueue(new Callback<List<DepostiRequestDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DepostiRequestDetailNetworkModel>> call, Response<List<DepostiRequestDetailNetworkModel>> response) {
                if(response.isSuccessful())
                {
                    // An empty list shows Data Not Found and leaves the list untouched.
                    if(response.body().size()>0)
                    {
                        List<DepositRequestDetailModel> list = new ArrayList<>();
                        // Row numbers start at 1 and follow the reply order. Three records get
                        // "1", "2" and "3" as their first constructor argument.
                        int count = 1;
                        for(DepostiRequestDetailNetworkModel model : response.body())
                        {
                            // Same argument order as UserDepositRequestDetailActivity.
                            list.add(new DepositRequestDetailModel(
                                    String.valueOf(count),model.getUserId(),
                                    model.getMerchantId(),
                                    model.getAmount(),
                                    model.getOnlineTransactionId(),
                                    model.getStatus(),
                                    model.getApproveDate(),
                                    model.getNarration(),
                                    model.getMentionDate(),
                                    model.getId(),
                                    model.getBankName(),
                                    model.getBranchName(),
                                    model.getAccountHolderName(),
                                    model.getAccountNo(),
                                    model.getIFSCCode(),
                                    model.getUPIType(),
                                    model.getUPI(),
                                    model.getDepositBankID(),
                                    model.getUpidi()
                            ));
                            count = count + 1;
                        }

                        // A new adapter is built on every successful load, passing this screen's
                        // actions flag along with the rows.
                        DepositRequestDetailAdapter adapter =  new DepositRequestDetailAdapter(list,actions);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else
                        Toast.makeText(context,"Data Not Found!",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(context,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                // Runs after every response branch, including the error toasts, so the loading
                // dialog always closes.
                mainDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DepostiRequestDetailNetworkModel>> call, Throwable t) {
                // Transport or conversion failures show the throwable's message.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
                mainDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home)
        {
            // The up arrow finishes this screen and returns to the one that started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
