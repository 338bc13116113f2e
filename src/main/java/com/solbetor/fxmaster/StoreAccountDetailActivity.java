/*
 * Lists the bank accounts of the store whose id is saved in User. onCreate sets up the toolbar
 * with an up arrow and a vertical RecyclerView, then posts that storeid to GetStoreAccountDetail
 * behind a loading dialog. On a successful, non-empty reply each row becomes a
 * StoreBankAccountDetailModel numbered from 1, and the list is shown through a new adapter. The up
 * arrow finishes the activity.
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
import com.solbetor.fxmaster.Adapter.StoreBankAccountDetailAdalter;
import com.solbetor.fxmaster.Model.StoreBankAccountDetailModel;
import com.solbetor.fxmaster.NetworkModel.StoreAccountDetailNetworkModel;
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

public class StoreAccountDetailActivity extends AppCompatActivity {
    private RetrofitInterface api;
    private RecyclerView recyclerView;
    private Dialog dialog;
    private MaterialToolbar topAppBar;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_account_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Bank Account Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = new User(StoreAccountDetailActivity.this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The only request parameter is storeid: the store's login id, saved as name by a store's
        // sign-in.
        Map<String, String> map = new HashMap<>();
        map.put("storeid", user.getName());
        Call<List<StoreAccountDetailNetworkModel>> call = api.GetStoreAccountDetail(map);
        dialog = LoadingDialog.ShowDialog(StoreAccountDetailActivity.this, false, dialog);
        call.enqueue(new Callback<List<StoreAccountDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<StoreAccountDetailNetworkModel>> call, Response<List<StoreAccountDetailNetworkModel>> response) {
                // A non-2xx status shows a toast, while a successful but empty list leaves the
                // RecyclerView without an adapter and shows no message.
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        // The counter gives each row a display serial independent of the server id
                        // passed last; for example, three returned accounts are labelled "1", "2"
                        // and "3".
                        int counter = 1;
                        List<StoreBankAccountDetailModel> storeBankAccountDetailModelList =new ArrayList<>();
                        for (StoreAccountDetailNetworkModel storeAccountDetailNetworkModel : response.body( )) {
                            storeBankAccountDetailModelList.add(new StoreBankAccountDetailModel (String.valueOf (counter), storeAccountDetailNetworkModel.getBankName( ), storeAccountDetailNetworkModel.getBranchName( ), storeAccountDetailNetworkModel.getAccountHolderName( ), storeAccountDetailNetworkModel.getAccountNo( ), storeAccountDetailNetworkModel.getIFSCCode( ), storeAccountDetailNetworkModel.getId()));
                            counter++;
                        }
                        StoreBankAccountDetailAdalter storeBankAccountDetailAdalter=new StoreBankAccountDetailAdalter(storeBankAccountDetailModelList);
                        // A new adapter is built for every reply rather than an existing list
                        // being updated.
                        recyclerView.setAdapter(storeBankAccountDetailAdalter);
                        storeBankAccountDetailAdalter.notifyDataSetChanged();

                    }
                } else
                    Toast.makeText(StoreAccountDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                // Reached on every response path, so the dialog closes even when nothing is
                // listed.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<StoreAccountDetailNetworkModel>> call, Throwable t) {
                // A request that got no HTTP response shows the exception message and closes the
                // dialog.
                Toast.makeText(StoreAccountDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to the previous
        // screen, and other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
