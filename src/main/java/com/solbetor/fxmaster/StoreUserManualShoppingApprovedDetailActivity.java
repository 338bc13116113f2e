/*
 * Shows a store's manual shopping entries that the server returns for ispaid "1", optionally
 * narrowed to a user id typed into a text field. onCreate sets up the toolbar, the Retrofit
 * service and a vertical RecyclerView, then calls LoadDetail once at start and again on each
 * Submit tap. LoadDetail posts userid, storeid, type and ispaid while a loading dialog kept in the
 * dialog field is shown. Its callback turns each network row into a numbered
 * UserManualShoppingModel for a UserManualShoppingAdapter in "approved" mode, and both callbacks
 * end by dismissing the dialog.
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

public class StoreUserManualShoppingApprovedDetailActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    /**
     * Read only for getName(), whose value is sent as the storeid of each request.
     */
    private User user;
    private TextInputLayout etUserId;
    private Button btnSubmit;
    private RetrofitInterface api;
    /**
     * Shared by LoadDetail and its callbacks: each load stores the dialog it shows here, and the
     * callbacks dismiss whatever this field holds when they run.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_user_manual_shopping_approved_detail);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping Approved Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(this);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId=findViewById(R.id.etUserId);
        btnSubmit=findViewById(R.id.btnSubmit);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This first load runs before the user can type, so it sends whatever text the user id
        // field holds at that moment.
        LoadDetail();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDetail();
            }
        });

    }

    private void LoadDetail() {
        Map<String,String> data=new HashMap<>();
        // trim() drops surrounding spaces, so " 42 " and "42" send the same userid.
        data.put("userid",etUserId.getEditText().getText().toString().trim());
        data.put("storeid",user.getName());
        data.put("type","Manual");
        // This ispaid value and the adapter's "approved" mode below are all that set this screen
        // apart from the pending ("0") and rejected ("2") screens, which run the same code.
        data.put("ispaid","1");

        Call<List<UserManualShoppingNetworkModel>> call=api.GetManualShopping(data);
        // The previous dialog is passed in and the returned one replaces it, so the field tracks
        // the latest dialog shown.
        dialog=LoadingDialog.ShowDialog(StoreUserManualShoppingApprovedDetailActivity.this,false,dialog);
        // Retrofit runs the call off the main thread and delivers these callbacks on Android's
        // main thread, which lets them touch views and show Toasts directly.
        call.enqueue(new Callback<List<UserManualShoppingNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserManualShoppingNetworkModel>> call, Response<List<UserManualShoppingNetworkModel>> response) {
                // isSuccessful() is true only for HTTP status 200-299; any other status skips the
                // body and shows the generic error toast.
                if(response.isSuccessful()){
                    // An empty list clears the rows of an earlier search beside the "Data Not
                    // Found" toast.
                    if(response.body().size()>0){
                        List<UserManualShoppingModel> list=new ArrayList<>();
                        // Row numbers start at 1 and follow server order: three entries are
                        // labelled "1", "2", "3".
                        int count=1;
                        for(UserManualShoppingNetworkModel n : response.body()){
                            list.add(new UserManualShoppingModel(String.valueOf(count),n.getPK_AmountId(),n.getUserId(),n.getDeliveryAddress(),n.getMobileNo(),n.getTotalAmount()));

                            count++;
                        }


                        // A new adapter replaces the old one on each non-empty result, so rows of
                        // an earlier search are not kept.
                        UserManualShoppingAdapter adapter=new UserManualShoppingAdapter(list,"approved");
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreUserManualShoppingApprovedDetailActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(StoreUserManualShoppingApprovedDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserManualShoppingNetworkModel>> call, Throwable t) {
                // Requests that got no usable response, such as network errors, land here and show
                // the throwable's own message.
                Toast.makeText(StoreUserManualShoppingApprovedDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to the screen
        // that started this one, and returning true marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
