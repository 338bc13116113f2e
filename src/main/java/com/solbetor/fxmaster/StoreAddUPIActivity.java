/*
 * Lets a store add UPI entries and shows its saved entries in a list on the same screen. onCreate
 * wires the two-field form and a vertical list, then calls LoadUPIDetail once to fill the list.
 * After each add that the server confirms, the fields are cleared and LoadUPIDetail runs again so
 * the new entry shows up. LoadUPIDetail is static: it uses the static api field set in onCreate
 * and finds the list through the Activity it is handed, so it may only run after onCreate has set
 * the layout and assigned api.
 */
package com.solbetor.fxmaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.StoreUPIDetailAdapter;
import com.solbetor.fxmaster.Model.StoreUPIDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertUPIModel;
import com.solbetor.fxmaster.NetworkModel.StoreUPINetworkModel;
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

public class StoreAddUPIActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private TextInputLayout etUPIType, etUPI;
    private Button btnSubmit;
    /**
     * dialog tracks the loading dialog of the add request; dialog1 is passed to LoadUPIDetail as
     * the dialog argument for LoadingDialog.ShowDialog.
     */
    private Dialog dialog,dialog1;

    private User user;
    /**
     * Static so the static LoadUPIDetail can reach it; the client holds no view. LoadUPIDetail
     * finds the list in the screen that it is handed.
     */
    private static RetrofitInterface api;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_add_u_p_i);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Add New UPI");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etUPIType=findViewById(R.id.etUPIType);
        etUPI=findViewById(R.id.etUPI);
        btnSubmit=findViewById(R.id.btnSubmit);

        recyclerView = findViewById(R.id.recyclerview);

        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        recyclerView = findViewById(R.id.recyclerview);
        // The list needs a layout manager before any adapter can show rows; entries stack top to
        // bottom.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked before the UPI, so when both are blank only "Enter UPI Type"
                // is shown.
                if (!etUPIType.getEditText().getText().toString().trim().equals("")){
                    if (!etUPI.getEditText().getText().toString().trim().equals("")){
                        InsertUPIModel insertUPIModel=new InsertUPIModel(
                                etUPIType.getEditText().getText().toString().trim(),
                                etUPI.getEditText().getText().toString().trim(),
                                user.getName(),
                                null
                        );

                        Call<List<InsertResponseModel>> call=api.InsertStoreUPIDetail(insertUPIModel);
                        // Shown after the call is built but before enqueue, so it covers the whole
                        // request.
                        dialog= LoadingDialog.ShowDialog(StoreAddUPIActivity.this,false,dialog);
                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                if (response.isSuccessful()){
                                    if (response.body().size()>0){
                                        // Fields are cleared and the list reloaded only when the
                                        // first response item's msg is "1". Any other msg shows an
                                        // error and leaves the input in place.
                                        if (response.body().get(0).getMsg().equals("1")){
                                            etUPI.getEditText().setText("");
                                            etUPIType.getEditText().setText("");

                                            // The reload shows its own loading dialog through
                                            // dialog1, separate from the add dialog dismissed
                                            // below.
                                            LoadUPIDetail(user,dialog1,StoreAddUPIActivity.this);

                                            Toast.makeText(StoreAddUPIActivity.this, "UPI Added Successfull..!", Toast.LENGTH_SHORT).show();

                                        }else {
                                            Toast.makeText(StoreAddUPIActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(StoreAddUPIActivity.this, "Response not found", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(StoreAddUPIActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                // Every onResponse path ends here, so the add dialog closes
                                // whether or not the entry was saved.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                Toast.makeText(StoreAddUPIActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }else {
                        etUPI.setError("Enter UPI");
                    }
                }else {
                    etUPIType.setError("Enter UPI Type");
                }
            }
        });

        // The first load must come after api is assigned, because the static method reads api
        // directly.
        LoadUPIDetail(user,dialog1,StoreAddUPIActivity.this);
    }

    /**
     * context must be an Activity whose current layout has R.id.recyclerview; any other Context
     * makes the cast throw ClassCastException. The store's entries are fetched by its user name,
     * numbered, and shown through a new adapter on each call.
     */
    public static void LoadUPIDetail(User user,Dialog dialog,Context context){
        // The list is looked up before the request starts, and the callbacks below keep this
        // reference to fill it.
        RecyclerView recyclerView = ((Activity) context).findViewById(R.id.recyclerview);

        // The request body has a single key, "storeid", whose value is the same user name that the
        // add payload carries.
        Map<String, String> map=new HashMap<>();
        map.put("storeid",user.getName());
        Call<List<StoreUPINetworkModel>> call=api.GetStoreUPIDetail(map);
        // The dialog is kept in a final local so the anonymous callbacks below can close it.
        Dialog finalDialog = LoadingDialog.ShowDialog(context,false,dialog);
        call.enqueue(new Callback<List<StoreUPINetworkModel>>() {
            @Override
            public void onResponse(Call<List<StoreUPINetworkModel>> call, Response<List<StoreUPINetworkModel>> response) {
                if (response.isSuccessful()){
                    if (response.body().size()>0){
                        List<StoreUPIDetailModel> storeUPIDetailModelList=new ArrayList<>();
                        // Rows are numbered from 1 in the order the server returns them; three
                        // entries get "1", "2" and "3".
                        int listnumber=1;
                        for (StoreUPINetworkModel networkModel:response.body()){
                            storeUPIDetailModelList.add(new StoreUPIDetailModel(String.valueOf(listnumber),networkModel.getUPIType(),
                                    networkModel.getUPI(),networkModel.getId()));
                            listnumber++;
                        }
                        // Each load replaces the adapter with a new one built from the fresh list,
                        // so earlier rows are not kept.
                        StoreUPIDetailAdapter storeUPIDetailAdapter=new StoreUPIDetailAdapter(storeUPIDetailModelList);
                        recyclerView.setAdapter(storeUPIDetailAdapter);
                        storeUPIDetailAdapter.notifyDataSetChanged();

                    }else {
                        // An empty result keeps whatever adapter was set before, so rows shown
                        // earlier stay on screen.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Every onResponse path closes the list's loading dialog, just as onFailure does.
                finalDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreUPINetworkModel>> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                finalDialog.dismiss();
            }
        });

    }

    /**
     * The toolbar's Up arrow closes the screen; every other menu item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
