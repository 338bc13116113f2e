/*
 * Lists the signed-in user's daily income entries. onCreate configures the toolbar and a vertical
 * RecyclerView, then calls LoadDetail, which posts only the user id to GetDailyIncome. The reply
 * is turned into DirectIncomeModel rows numbered from 1 and shown through DirectIncomeAdapter, the
 * same row type and adapter the sponsor-income screen uses. A loading dialog covers the request
 * and is dismissed by whichever callback runs. Empty, unsuccessful and failed replies only show a
 * toast.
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
import com.solbetor.fxmaster.Adapter.DirectIncomeAdapter;
import com.solbetor.fxmaster.Model.DirectIncomeModel;
import com.solbetor.fxmaster.NetworkModel.DirectIncomeNetworkModel;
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

public class UserDialyIncomeReportActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * Held as a field so the asynchronous callbacks started in LoadDetail can dismiss it later.
     */
    private Dialog dialog;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dialy_income_report);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Daily Income");
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be in place before LoadDetail can attach an adapter.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Called last because LoadDetail reads user, api and recyclerView, which are all assigned
        // above.
        LoadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Finishing the activity is the whole response to the up arrow; true stops further menu
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Issues one asynchronous request and renders its result; nothing is returned and no retry
     * happens.
     */
    private void LoadDetail()
    {
        Map<String,String> map=new HashMap<>();
        // Only "userid" is sent here, whereas the deposit and team screens also send "storeid".
        map.put("userid",user.getName());
        Call<List<DirectIncomeNetworkModel>> call=api. GetDailyIncome(map);
        // The returned dialog replaces the field value so the matching instance is dismissed in
        // the callbacks.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<DirectIncomeNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DirectIncomeNetworkModel>> call, Response<List<DirectIncomeNetworkModel>> response) {
                // Non-2xx responses skip the list entirely and fall to the generic error toast.
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        List<DirectIncomeModel> list=new ArrayList<>();
                        // Rows are numbered from 1 in reply order, so the fourth entry shows
                        // serial "4".
                        int i=1;
                        for (DirectIncomeNetworkModel model:response.body())
                        {
                            // The serial plus four server fields fill the model; getDirectincome
                            // supplies the income value for this daily report as well.
                            DirectIncomeModel directIncomeModel=new DirectIncomeModel
                                    (
                                            String.valueOf(i),
                                            model.getUserid(),
                                            model.getFromuserid(),
                                            model.getDirectincome(),
                                            model.getEntrydate()
                                    );
                            list.add(directIncomeModel);
                            i++;
                        }
                        // Each reply gets a new adapter, so an earlier list is fully replaced
                        // rather than merged.
                        DirectIncomeAdapter directIncomeAdapter=new DirectIncomeAdapter(list);
                        recyclerView.setAdapter(directIncomeAdapter);
                        directIncomeAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(UserDialyIncomeReportActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDialyIncomeReportActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after every onResponse branch, whether rows were shown or a
                // toast was raised.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectIncomeNetworkModel>> call, Throwable t) {
                // Called when no HTTP response was obtained; the exception message is shown as the
                // toast text.
                Toast.makeText(UserDialyIncomeReportActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
