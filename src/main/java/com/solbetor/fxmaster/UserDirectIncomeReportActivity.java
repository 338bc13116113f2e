/*
 * Lists the income the signed-in user earned from directly sponsored users, titled "Sponser
 * Income". onCreate prepares the toolbar and a vertical list, then LoadDetail posts the user id to
 * GetdirectIncome. The response goes through the same DirectIncomeModel and DirectIncomeAdapter
 * mapping as the daily income screen, numbered from 1. A loading dialog stays up until a callback
 * dismisses it. An empty list, a non-2xx status or a transport failure each show a toast instead.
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

public class UserDirectIncomeReportActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * A field rather than a local because onResponse and onFailure run after LoadDetail has
     * returned and must close it.
     */
    private Dialog dialog;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_direct_income_report);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Sponser Income");
        // The home-as-up arrow set here is handled by onOptionsItemSelected, which finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager gives one row per income record, stacked top to bottom.
        recyclerView.setLayoutManager(linearLayoutManager);
        // LoadDetail depends on the user, api and recyclerView assignments above, so it must stay
        // after them.
        LoadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the up arrow is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the request and binds its outcome to the list or a toast, with no return value and no
     * retry.
     */
    private void LoadDetail()
    {
        Map<String,String> map=new HashMap<>();
        // The body carries just the "userid" key, taken from User.getName().
        map.put("userid",user.getName());
        Call<List<DirectIncomeNetworkModel>> call=api. GetdirectIncome(map);
        // Shown before enqueue so the dialog is already visible for the whole life of the request.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<DirectIncomeNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DirectIncomeNetworkModel>> call, Response<List<DirectIncomeNetworkModel>> response) {
                // A response with a non-2xx status is treated as an error, not as an empty list.
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        List<DirectIncomeModel> list=new ArrayList<>();
                        // The serial counter starts at 1 and increments per record, independent of
                        // any server id.
                        int i=1;
                        for (DirectIncomeNetworkModel model:response.body())
                        {
                            // The first argument is the generated serial; the remaining four come
                            // straight from the network model in constructor order.
                            DirectIncomeModel directIncomeModel=new DirectIncomeModel
                                    (
                                            String.valueOf(i) ,
                                            model.getUserid() ,
                                              model.getFromuserid() ,
                                              model.getDirectincome() ,
                                              model.getEntrydate()
                                    );
                            list.add(directIncomeModel);
                            i++;
                        }
                        // Setting a new adapter swaps out anything shown before; no existing list
                        // is updated in place.
                        DirectIncomeAdapter directIncomeAdapter=new DirectIncomeAdapter(list);
                        recyclerView.setAdapter(directIncomeAdapter);
                        directIncomeAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(UserDirectIncomeReportActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDirectIncomeReportActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // This single dismiss serves the success, empty and error branches alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectIncomeNetworkModel>> call, Throwable t) {
                // Transport-level failures reach here with no HTTP response, so only the exception
                // message is available to show.
                Toast.makeText(UserDirectIncomeReportActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
