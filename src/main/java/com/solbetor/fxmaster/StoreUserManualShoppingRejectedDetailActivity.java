/*
 * Lists a store's manual shopping entries that the server returns for ispaid "2", narrowed by a
 * user id typed into the search field. onCreate prepares the toolbar, the Retrofit service and a
 * vertical RecyclerView, loads once through LoadDetail and lets Submit load again. LoadDetail
 * posts userid, storeid, type and ispaid to GetManualShopping while a loading dialog, kept in the
 * dialog field, is shown. The callback numbers each returned row into a UserManualShoppingModel
 * and shows them through a UserManualShoppingAdapter in "rejected" mode; both callbacks close the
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

public class StoreUserManualShoppingRejectedDetailActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    /**
     * Used only for getName(), whose value goes out as storeid.
     */
    private User user;
    private TextInputLayout etUserId;
    private Button btnSubmit;
    private RetrofitInterface api;
    /**
     * Set by each LoadDetail call and read by the callbacks when they run, so they dismiss
     * whichever dialog was shown last.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_user_manual_shopping_rejected_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping Reject Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(this);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId=findViewById(R.id.etUserId);
        btnSubmit=findViewById(R.id.btnSubmit);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This load happens before the user can type, so it sends the field's text as it stands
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
     * Reads the field afresh on each call, so a new search depends on no earlier request.
     */
    private void LoadDetail() {
        Map<String,String> data=new HashMap<>();
        // trim() strips surrounding spaces, so "15 " and "15" send the same userid.
        data.put("userid",etUserId.getEditText().getText().toString().trim());
        data.put("storeid",user.getName());
        data.put("type","Manual");
        // ispaid "2" pairs with the "rejected" adapter mode below; the pending and approved
        // screens send "0" and "1".
        data.put("ispaid","2");

        Call<List<UserManualShoppingNetworkModel>> call=api.GetManualShopping(data);
        // The previous dialog is handed in and the returned dialog takes its place in the field.
        dialog=LoadingDialog.ShowDialog(StoreUserManualShoppingRejectedDetailActivity.this,false,dialog);
        // Retrofit calls back on Android's main thread, which is what allows direct view and Toast
        // updates here.
        call.enqueue(new Callback<List<UserManualShoppingNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserManualShoppingNetworkModel>> call, Response<List<UserManualShoppingNetworkModel>> response) {
                // Statuses outside 200-299 skip the body and show the generic error toast.
                if(response.isSuccessful()){
                    // An empty list clears the rows of an earlier search under "Data Not Found".
                    if(response.body().size()>0){
                        List<UserManualShoppingModel> list=new ArrayList<>();
                        // Rows are numbered from 1 in server order: two entries become "1" and
                        // "2".
                        int count=1;
                        for(UserManualShoppingNetworkModel n : response.body()){
                            list.add(new UserManualShoppingModel(String.valueOf(count),n.getPK_AmountId(),n.getUserId(),n.getDeliveryAddress(),n.getMobileNo(),n.getTotalAmount()));

                            count++;
                        }


                        // Each non-empty result gets a new adapter, replacing rows from the last
                        // search.
                        UserManualShoppingAdapter adapter=new UserManualShoppingAdapter(list,"rejected");
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreUserManualShoppingRejectedDetailActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(StoreUserManualShoppingRejectedDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserManualShoppingNetworkModel>> call, Throwable t) {
                // Failures with no usable response, such as network errors, show the throwable's
                // message.
                Toast.makeText(StoreUserManualShoppingRejectedDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen, and returning true marks the tap
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
