/*
 * Lists a store's Physical manual shopping totals, optionally filtered by a user id. onCreate
 * binds the toolbar, user, api and views and then runs LoadDetail. Each press of the search button
 * runs LoadDetail again with the field's current text. LoadDetail builds the query map, shows the
 * loading dialog and queues GetTotalAmountDetail. The reply either replaces the list's adapter,
 * clears it on an empty result, or shows a message.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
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
import com.solbetor.fxmaster.Adapter.ManualShoppingTotalAmountAdapter;
import com.solbetor.fxmaster.Model.ManualShoppingTotalAmountDetailModel;
import com.solbetor.fxmaster.NetworkModel.ManualShoppingTotalAmountNetworkModel;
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

public class StoreManualShoppingDetailActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private TextInputLayout etUserId;
    private Button btnSearch;
    private User user;
    private Dialog dialog;
    /**
     * Unlike the manual shopping screen, this is an instance field, assigned once in each
     * onCreate.
     */
    private RetrofitInterface api;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manual_shopping_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // user and api must be set before LoadDetail below, which reads both.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId = findViewById(R.id.etUserId);
        btnSearch = findViewById(R.id.btnSubmit);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The id field is read here, so whatever it holds at this point decides whether the first
        // load is filtered.
        LoadDetail();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press sends a new request built from the field's current text, so clearing
                // the field and pressing again lists every total.
                LoadDetail();
            }
        });

    }

    private void LoadDetail(){
        // userid is added only when the field is non-empty; storeid and the fixed type are always
        // sent.
        Map<String, String> map = new HashMap<>();
        if(!etUserId.getEditText().getText().toString().equals("")) {
            map.put("userid", etUserId.getEditText().getText().toString().trim());
        }
        map.put("storeid", user.getName());
        map.put("type", "Physical");
        Call<List<ManualShoppingTotalAmountNetworkModel>> call = api.GetTotalAmountDetail(map);
        // Shown before the call is queued and dismissed in every callback path.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        call.enqueue(new Callback<List<ManualShoppingTotalAmountNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ManualShoppingTotalAmountNetworkModel>> call, Response<List<ManualShoppingTotalAmountNetworkModel>> response) {
                if(response.isSuccessful()){
                    if(response.body().size() > 0){
                        List<ManualShoppingTotalAmountDetailModel> manualShoppingTotalAmountDetailModels = new ArrayList<>();
                        // Row numbers start at 1 in the server's order; a reply of two items shows
                        // rows "1" and "2".
                        int sno = 1;
                        for (ManualShoppingTotalAmountNetworkModel manualShoppingTotalAmountNetworkModel: response.body()
                        ) {
                            // Copies the user id, name, total amount, creation time and amount id,
                            // with the row number in front as text.
                            manualShoppingTotalAmountDetailModels.add(new ManualShoppingTotalAmountDetailModel(String.valueOf(sno), manualShoppingTotalAmountNetworkModel.getUserId(),
                                    manualShoppingTotalAmountNetworkModel.getUserName(),
                                    manualShoppingTotalAmountNetworkModel.getTotalAmount(),
                                    manualShoppingTotalAmountNetworkModel.getCreatedOn(),
                                    manualShoppingTotalAmountNetworkModel.getPK_AmountId()
                            ));
                            sno++;
                        }
                        // Replacing the adapter discards earlier rows; an empty response clears
                        // them, and on a failed one the previous rows stay visible.
                        ManualShoppingTotalAmountAdapter manualShoppingTotalAmountAdapter = new ManualShoppingTotalAmountAdapter(manualShoppingTotalAmountDetailModels);
                        recyclerView.setAdapter(manualShoppingTotalAmountAdapter);
                        manualShoppingTotalAmountAdapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreManualShoppingDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An error status shows a message and leaves the current adapter, and its
                    // rows, in place.
                    Toast.makeText(StoreManualShoppingDetailActivity.this, "Uknown error occurred!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ManualShoppingTotalAmountNetworkModel>> call, Throwable t) {
                Toast.makeText(StoreManualShoppingDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes the screen; other items go to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
