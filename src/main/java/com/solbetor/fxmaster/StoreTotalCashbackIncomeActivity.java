/*
 * Lists cashback income rows for the current store, querying with the user id typed into etUserId.
 * onCreate wires the toolbar, the field, the button and a vertical RecyclerView, then calls
 * LoadDetail once; each press of btnSubmit calls LoadDetail again. LoadDetail posts storeid and
 * the trimmed user id to GetTotalCashbackIncome behind a loading dialog. Its callback builds a
 * fresh TotalCashbackIncomeAdapter with one-based serial numbers, replacing whatever list was
 * shown. Error responses and failures show a toast and leave the previous list in place.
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
import com.solbetor.fxmaster.Adapter.TotalCashbackIncomeAdapter;
import com.solbetor.fxmaster.Model.TotalCashbackIncomeModel;
import com.solbetor.fxmaster.NetworkModel.TotalCashbackIncome;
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

public class StoreTotalCashbackIncomeActivity extends AppCompatActivity {

    private User user;
    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * Reassigned on every LoadDetail call; the callback of that same call dismisses it.
     */
    private Dialog dialog;

    private Button btnSubmit;
    /**
     * TextInputLayout wrapping the input box; getEditText() gives the text field that LoadDetail
     * reads.
     */
    private TextInputLayout etUserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_total_cashback_income);

        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Total Cashback Income");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(StoreTotalCashbackIncomeActivity.this);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        etUserId=findViewById(R.id.etUserId);

        btnSubmit=findViewById(R.id.btnSubmit);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(StoreTotalCashbackIncomeActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The first load runs before the user can type, so it sends the field's initial text as
        // the user id.
        LoadDetail();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDetail();
            }
        });
    }

    /**
     * Builds the request from the current field value each time, so pressing Submit after editing
     * the id sends a new query rather than repeating the old one.
     */
    private void LoadDetail()
    {
        Map<String,String> map=new HashMap<>();
        map.put("storeid",user.getName());

        // trim() drops surrounding spaces, so " 42 " is sent as "42".
        map.put("userid",etUserId.getEditText().getText().toString().trim());
        Call<List<TotalCashbackIncome>> call=api.GetTotalCashbackIncome(map);

        dialog=LoadingDialog.ShowDialog(StoreTotalCashbackIncomeActivity.this,false,dialog);
        call.enqueue(new Callback<List<TotalCashbackIncome>>() {
            @Override
            public void onResponse(Call<List<TotalCashbackIncome>> call, Response<List<TotalCashbackIncome>> response) {
                if (response.isSuccessful())
                {
                    List<TotalCashbackIncome> tci=response.body();
                    // With no rows a toast is shown, and the results of the previous search are
                    // cleared.
                    if (tci.size()>0)
                    {
                        List<TotalCashbackIncomeModel> totalCashbackIncomeModels=new ArrayList<>();
                        // Serial numbers restart at 1 for each search, so the first row of every
                        // result is "1".
                        int si=1;
                        for (TotalCashbackIncome t:tci
                             ) {
                            // Values are passed by position, so their order has to stay in step
                            // with the TotalCashbackIncomeModel constructor.
                            totalCashbackIncomeModels.add(new TotalCashbackIncomeModel(String.valueOf(si),t.getUserid(),t.getUserName(),t.getFromuserid(),t.getFromUserName(),t.getPaybleamount(),t.getIncometype(),t.getLvl(),t.getEntrydate()));
                            ++si;
                        }
                        TotalCashbackIncomeAdapter totalCashbackIncomeAdapter=new TotalCashbackIncomeAdapter(totalCashbackIncomeModels);
                        recyclerView.setAdapter(totalCashbackIncomeAdapter);
                        totalCashbackIncomeAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreTotalCashbackIncomeActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Unlike the empty case, an error response does not clear the adapter, so the
                    // rows from the previous search stay visible.
                    Toast.makeText(StoreTotalCashbackIncomeActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TotalCashbackIncome>> call, Throwable t) {
                Toast.makeText(StoreTotalCashbackIncomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        // Home, the up arrow enabled in onCreate, finishes the activity; other items go to the
        // default handling.
        if (id== android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
