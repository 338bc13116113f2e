/*
 * Builds a toolbar and a vertical list, then makes one asynchronous Retrofit call with the saved
 * User's store id and user id. A loading dialog stays up until the call answers. The reply's rows
 * are numbered and mapped to CashbackModel items for a CashbackAdapter. An empty reply or an HTTP
 * error only shows a toast, and a network failure shows the exception's message. onCreate and both
 * callbacks share the dialog field, and each callback dismisses it.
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
import com.solbetor.fxmaster.Adapter.CashbackAdapter;
import com.solbetor.fxmaster.Model.CashbackModel;
import com.solbetor.fxmaster.NetworkModel.CashbackNetworkModel;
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

/**
 * Lists the logged-in member's payments to their store (withdrawal cashback rows), titled
 * "Paid To Store".
 */
public class UserWithdrawlCashbackReportActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    private Dialog dialog;
    private RetrofitInterface api;
    /**
     * Created in onCreate with this activity's context; it reads the values saved at sign-in.
     */
    private User user;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_withdrawl_cashback_report);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran on
        // the line before.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Paid To Store");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(this);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Without a LayoutManager the RecyclerView lays out no rows, even once an adapter is set.
        recyclerView.setLayoutManager(linearLayoutManager);

        Map<String,String> data = new HashMap<>();
        // The member's own payments to their store.
        data.put("storeid",user.getStoreid());
        // The userid value is getName(), which the member sign-in fills with the login id, such as
        // U1001.
        data.put("userid",user.getName());
        Call<List<CashbackNetworkModel>> call=api.GetWithdrawlCashbackDetail(data);
        // The dialog is shown before enqueue so it is already up whichever callback arrives first.
        dialog=LoadingDialog.ShowDialog(this,false,dialog);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch the views and the dialog directly.
        call.enqueue(new Callback<List<CashbackNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CashbackNetworkModel>> call, Response<List<CashbackNetworkModel>> response) {
                if (response.isSuccessful()){
                    // An empty list only shows a toast; since this loads once, the list simply
                    // stays empty.
                    if(response.body().size()>0){
                        List<CashbackModel> list=new ArrayList<>();
                        // Row numbers are 1-based in server order, e.g. three records show 1, 2,
                        // 3.
                        int count=1;
                        for(CashbackNetworkModel n: response.body()){
                            // Each network row keeps only its amount, mention by, mention date and
                            // remark, and the running count fills the first field.
                            list.add(new CashbackModel(String.valueOf(count),n.getCrAmount(),n.getMentionBy(),n.getMentionDate(),n.getRemark()));
                            count++;

                        }
                        // The list is complete before the adapter is created, so the adapter never
                        // sees a partial list.
                        CashbackAdapter adapter = new CashbackAdapter(list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(UserWithdrawlCashbackReportActivity.this,"Data not found",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Any non-2xx status lands here and gets the same fixed message.
                    Toast.makeText(UserWithdrawlCashbackReportActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // Dismissed on success, empty and error responses alike, and in onFailure too.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CashbackNetworkModel>> call, Throwable t) {
                // This covers network errors and replies that fail to parse into the list; the
                // toast shows the Throwable's own message.
                Toast.makeText(UserWithdrawlCashbackReportActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
