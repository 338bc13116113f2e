/*
 * Shows the items of one manual shopping order and, for non-"user" accounts viewing a pending
 * order, lets the total amount be submitted. onCreate reads the order id, owner id and status from
 * the intent, then fetches the items with the order id sent as "manualid". Each returned row
 * becomes a numbered model, and the list is handed to an adapter along with the total-amount
 * TextView. Submitting posts that TextView's current text, then opens
 * StoreUserManualShoppingDetailActivity and finishes this screen.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.UserManualShoppingItemAdapter;
import com.solbetor.fxmaster.Model.UserManualShoppingItemModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertManualShoppingAmountModel;
import com.solbetor.fxmaster.NetworkModel.UserManualShoppingDetailItemNetworkModel;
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

public class UserManualShoppingDetailItemViewActivity extends AppCompatActivity {

    /**
     * onCreate overwrites these empty defaults with intent extras. id goes into every item model
     * and the submit request, userid is only used by submit, and type is compared with "pending".
     */
    private String id="",userid="",type="";
    private RetrofitInterface api;
    /**
     * Both requests share this one loading dialog. Each ShowDialog result replaces it, and each
     * callback dismisses whatever the field holds at that moment.
     */
    private Dialog dialog;
    private TextInputLayout etUserId;
    private TextView tvTotalAmount;
    private Button btnSubmit;
    private RecyclerView recyclerView;
    private MaterialToolbar topAppBar;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual_shopping_detail_item_view);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping Items");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = new User(UserManualShoppingDetailItemViewActivity.this);
        // The same Retrofit service instance serves both the item fetch and the amount submit.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId=findViewById(R.id.etUserId);
        btnSubmit=findViewById(R.id.btnSubmit);
        recyclerView=findViewById(R.id.recyclerview);
        tvTotalAmount=findViewById(R.id.tvTotalAmount);

        LinearLayoutManager llmanager = new LinearLayoutManager(this);
        llmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llmanager);
        id=getIntent().getStringExtra("id");
        userid=getIntent().getStringExtra("userid");
        type=getIntent().getStringExtra("type");
        Map<String,String> map = new HashMap<>();
        map.put("manualid",id);
        // The only query parameter is the order id under the key "manualid".
        Call<List<UserManualShoppingDetailItemNetworkModel>> call = api.GetManualShoppingItem(map);
        dialog = LoadingDialog.ShowDialog(UserManualShoppingDetailItemViewActivity.this,false,dialog);
        call.enqueue(new Callback<List<UserManualShoppingDetailItemNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserManualShoppingDetailItemNetworkModel>> call, Response<List<UserManualShoppingDetailItemNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // An empty list shows a toast and leaves the RecyclerView with no adapter.
                    if (response.body().size() > 0) {
                        List<UserManualShoppingItemModel> modelList = new ArrayList<>();
                        // Serial numbers start at 1, so three rows are labelled "1", "2" and "3"
                        // in response order.
                        int i=1;
                        UserManualShoppingItemAdapter adapter;
                        for (UserManualShoppingDetailItemNetworkModel item : response.body()) {
                            // Model arguments in order: serial, product name, this order id,
                            // quantity, row total, the row's PK_ManualId, the row's user id.
                            modelList.add(new UserManualShoppingItemModel(String.valueOf(i),item.getProductName(),id,item.getQty(),item.getTotalAmount(),item.getPK_ManualId(), item.getUserId()));
                            i++;
                        }
                        // Items are editable only for a non-user viewing a pending order
                        if(user.getType().equals("user")){
                            adapter = new UserManualShoppingItemAdapter(modelList, tvTotalAmount,true);
                        }else{
                            if(type.equals("pending")){
                                adapter = new UserManualShoppingItemAdapter(modelList, tvTotalAmount,false);
                            }else{
                                adapter = new UserManualShoppingItemAdapter(modelList, tvTotalAmount,true);
                            }
                        }
                        // tvTotalAmount is the same view the submit handler later reads.
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(UserManualShoppingDetailItemViewActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserManualShoppingDetailItemViewActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every response branch: success, empty list or HTTP
                // error.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserManualShoppingDetailItemNetworkModel>> call, Throwable t) {
                Toast.makeText(UserManualShoppingDetailItemViewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Same rule as the adapter choice: the button shows only when the account type is not
        // "user" and the order type is "pending".
        if(user.getType().equals("user")){
            btnSubmit.setVisibility(View.GONE);
        }else{
            if(type.equals("pending")){
                btnSubmit.setVisibility(View.VISIBLE);
            }else{
                btnSubmit.setVisibility(View.GONE);
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact texts "0" and "" block submission, and a blocked click gives no
                // feedback.
                if(!tvTotalAmount.getText().toString().equals("0")&&!tvTotalAmount.getText().toString().equals("")){

                    // The request carries the order owner's id, the logged-in user's name, the
                    // displayed total text and the order id.
                    InsertManualShoppingAmountModel insertModel = new InsertManualShoppingAmountModel(userid,user.getName(),tvTotalAmount.getText().toString(),id);
                    Call<List<InsertResponseModel>> call = api.InsertManualShoppingAmountOfUserOrder(insertModel);
                    dialog = LoadingDialog.ShowDialog(UserManualShoppingDetailItemViewActivity.this,false,dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            // The response body is ignored. Finishing after the launch means Back
                            // will not return to this order.
                            if(response.isSuccessful()){
                                Intent i=new Intent(UserManualShoppingDetailItemViewActivity.this,StoreUserManualShoppingDetailActivity.class);
                                startActivity(i);
                                finish();
                            }else{
                                Toast.makeText(UserManualShoppingDetailItemViewActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                            // This still runs after finish(), so the dialog is closed in both the
                            // success and error paths.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(UserManualShoppingDetailItemViewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // This handles the up arrow that onCreate enabled on the toolbar.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
