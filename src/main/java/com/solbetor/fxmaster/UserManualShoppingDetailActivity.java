/*
 * Shows the manual shopping orders of the signed-in user and store that share one payment state,
 * taken from the "ispaid" extra of the launching intent. onCreate reads that state, sets the
 * toolbar title from it, prepares the list, then calls LoadDetail. LoadDetail posts the state with
 * the type "Manual" to GetManualShopping and fills the list with numbered rows. The ispaid field
 * must be set before LoadDetail runs, because it is sent as a request parameter.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.Adapter.UserManualShoppingAdapter;
import com.solbetor.fxmaster.Model.UserManualShoppingModel;
import com.solbetor.fxmaster.NetworkModel.UserManualShoppingNetworkModel;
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

public class UserManualShoppingDetailActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;

    private RecyclerView recyclerView;
    private Dialog dialog;
    private RetrofitInterface api;

    /**
     * Starts as an empty string and is replaced in onCreate by the intent extra before any request
     * uses it.
     */
    private String ispaid = "";

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual_shopping_detail);

        // set toolbar on top of activity
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // The intent must carry an "ispaid" string. "0" gives the pending title, "1" the approved
        // title, and any other value, such as "2", the reject title. A missing extra yields null,
        // and the equals call below then throws.
        ispaid = getIntent().getStringExtra("ispaid");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        if (ispaid.equals("0"))
            getSupportActionBar().setTitle("Manual Shopping Pending Detail");
        else if (ispaid.equals("1"))
            getSupportActionBar().setTitle("Manual Shopping Approved Detail");
        else
            getSupportActionBar().setTitle("Manual Shopping Reject Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        // create retrofit
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // Find By Id All View Here
        recyclerView = findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Called last because it reads user, api and recyclerView, which are all assigned above.
        LoadDetail();
    }

    private void LoadDetail() {
        // request parameters
        Map<String, String> map = new HashMap<>();
        map.put("userid", user.getName());
        map.put("storeid", user.getStoreid());
        // The type is fixed to "Manual"; only the payment state varies between launches.
        map.put("type", "Manual");
        map.put("ispaid", ispaid);
        Call<List<UserManualShoppingNetworkModel>> getManualShopping = api.GetManualShopping(map);
        // Stored in the field so both callbacks can dismiss the same dialog.
        dialog = LoadingDialog.ShowDialog(UserManualShoppingDetailActivity.this, false, dialog);
        getManualShopping.enqueue(new Callback<List<UserManualShoppingNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserManualShoppingNetworkModel>> call, Response<List<UserManualShoppingNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // An empty result shows "Data Not Found" and sets no adapter, so the list
                    // stays blank.
                    if (response.body().size() > 0) {
                        List<UserManualShoppingModel> modelList = new ArrayList<>();
                        // Rows are numbered from 1 as text in response order. Each row carries the
                        // amount id, user id, delivery address, mobile number and total amount.
                        int i = 1;
                        for (UserManualShoppingNetworkModel model : response.body()) {
                            modelList.add(
                                    new UserManualShoppingModel(
                                            String.valueOf(i++),
                                            model.getPK_AmountId(),
                                            model.getUserId(),
                                            model.getDeliveryAddress(),
                                            model.getMobileNo(),
                                            model.getTotalAmount())
                            );
                        }
                        UserManualShoppingAdapter userManualShoppingAdapter = new UserManualShoppingAdapter(modelList, "approved");
                        recyclerView.setAdapter(userManualShoppingAdapter);
                        userManualShoppingAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(UserManualShoppingDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserManualShoppingDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch above, so the loading dialog closes even when a toast
                // reports an error.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserManualShoppingNetworkModel>> call, Throwable t) {
                Toast.makeText(UserManualShoppingDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate by closing this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
