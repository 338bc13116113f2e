/*
 * Shows a read-only list of cashback entries for the current store. onCreate sets up the toolbar
 * and a vertical RecyclerView. It then sends one GetRepurchaseCashbackDetail request keyed by
 * storeid, taken from user.getName(), while a loading dialog is shown. The callback turns each
 * returned CashbackNetworkModel into a CashbackModel with a one-based serial number and hands the
 * list to a new CashbackAdapter; an empty result, an error response or a failure each ends in a
 * toast instead. Every callback path dismisses the dialog, and the toolbar's up arrow finishes the
 * activity.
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

public class StoreRepurchaseCashbackReportActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RetrofitInterface api;
    private User user;
    /**
     * Loading dialog returned by LoadingDialog.ShowDialog; both callback paths dismiss it once the
     * request ends.
     */
    private Dialog dialog;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_repurchase_cashback_report);

        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);

        // setSupportActionBar has to run first, otherwise getSupportActionBar has no toolbar to
        // configure.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Recieved Rejoining Amount");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(StoreRepurchaseCashbackReportActivity.this);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(StoreRepurchaseCashbackReportActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The request is sent only once, at creation; this screen has no retry or refresh.
        Map<String,String> map=new HashMap<>();
        map.put("storeid",user.getName());
        Call<List<CashbackNetworkModel>> call=api.GetRepurchaseCashbackDetail(map);
        // The dialog goes up after the call is built but before enqueue, so it is visible for the
        // whole network round trip.
        dialog=LoadingDialog.ShowDialog(StoreRepurchaseCashbackReportActivity.this,false,dialog);
        call.enqueue(new Callback<List<CashbackNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CashbackNetworkModel>> call, Response<List<CashbackNetworkModel>> response) {
                if (response.isSuccessful())
                {
                    List<CashbackNetworkModel> cnm=response.body();
                    // With no rows only a toast appears and the RecyclerView never gets an
                    // adapter, so the list stays blank.
                    if (cnm.size()>0)
                    {
                        List<CashbackModel> cashbackModels=new ArrayList<>();
                        // Serial numbers start at 1 and follow response order, so three rows
                        // become "1", "2" and "3".
                        int si=1;
                        for (CashbackNetworkModel c:cnm
                             ) {
                            cashbackModels.add(new CashbackModel(String.valueOf(si),c.getCrAmount(),c.getMentionBy(),c.getMentionDate(),c.getRemark()));
                            ++si;
                        }
                        CashbackAdapter cashbackAdapter=new CashbackAdapter(cashbackModels);
                        recyclerView.setAdapter(cashbackAdapter);
                        cashbackAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(StoreRepurchaseCashbackReportActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(StoreRepurchaseCashbackReportActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();

                }
                // Runs after every HTTP response, successful or not, so the dialog closes whether
                // rows were shown or a toast was raised.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CashbackNetworkModel>> call, Throwable t) {
                Toast.makeText(StoreRepurchaseCashbackReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        // Home is the up arrow turned on in onCreate; pressing it closes this screen, and other
        // items get the default handling.
        if (id== android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
