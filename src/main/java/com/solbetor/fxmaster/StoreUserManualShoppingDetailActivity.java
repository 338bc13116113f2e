/*
 * Lists a store's manual shopping entries that the server returns for ispaid "0", filtered by a
 * user id typed into the search field. onCreate sets up the toolbar, the Retrofit service and a
 * vertical RecyclerView, then runs LoadDetail once and wires Submit to run it again. LoadDetail
 * builds a form of userid, storeid, type and ispaid, shows a loading dialog stored in the dialog
 * field, and enqueues GetManualShopping. The reply becomes numbered UserManualShoppingModel rows
 * shown through a UserManualShoppingAdapter in "pending" mode, and both callbacks close the
 * dialog.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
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

public class StoreUserManualShoppingDetailActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    /**
     * Only its getName() value is used, sent as storeid.
     */
    private User user;
    private TextInputLayout etUserId;
    private Button btnSubmit;
    private RetrofitInterface api;
    /**
     * Written by each LoadDetail call and read by the callbacks when they run, so they close the
     * most recently shown dialog.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_user_manual_shopping_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(this);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId=findViewById(R.id.etUserId);
        btnSubmit=findViewById(R.id.btnSubmit);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Runs before any input, so the first request carries whatever the user id field holds
        // when the screen opens.
        LoadDetail();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDetail();
            }
        });

    }

    /**
     * Rebuilds the request from the current field text on every call, so repeated searches need no
     * state reset.
     */
    private void LoadDetail() {
        Map<String,String> data=new HashMap<>();
        // Surrounding spaces are trimmed, so " 7" and "7" send the same userid.
        data.put("userid",etUserId.getEditText().getText().toString().trim());
        data.put("storeid",user.getName());
        data.put("type","Manual");
        // ispaid "0" pairs with the "pending" adapter mode below; the approved and rejected
        // screens send "1" and "2" with their own modes.
        data.put("ispaid","0");

        Call<List<UserManualShoppingNetworkModel>> call=api.GetManualShopping(data);
        // The old dialog goes in and the returned one replaces it in the field.
        dialog=LoadingDialog.ShowDialog(StoreUserManualShoppingDetailActivity.this,false,dialog);
        // Retrofit delivers these callbacks on Android's main thread, so views and Toasts can be
        // updated directly.
        call.enqueue(new Callback<List<UserManualShoppingNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserManualShoppingNetworkModel>> call, Response<List<UserManualShoppingNetworkModel>> response) {
                // Only HTTP status 200-299 counts as successful; other statuses show the generic
                // error toast without reading the body.
                if(response.isSuccessful()){
                    // An empty result clears the rows of an earlier search under the toast.
                    if(response.body().size()>0){
                        List<UserManualShoppingModel> list=new ArrayList<>();
                        // Numbering starts at 1 in server order, so the fourth entry is labelled
                        // "4".
                        int count=1;
                        for(UserManualShoppingNetworkModel n : response.body()){
                            list.add(new UserManualShoppingModel(String.valueOf(count),n.getPK_AmountId(),n.getUserId(),n.getDeliveryAddress(),n.getMobileNo(),n.getTotalAmount()));

                            count++;
                        }


                        // A fresh adapter replaces any earlier one, so rows from a previous search
                        // are dropped.
                        UserManualShoppingAdapter adapter=new UserManualShoppingAdapter(list,"pending");
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreUserManualShoppingDetailActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(StoreUserManualShoppingDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserManualShoppingNetworkModel>> call, Throwable t) {
                // Network or conversion failures show the throwable's message here.
                Toast.makeText(StoreUserManualShoppingDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen; returning true consumes the tap.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
