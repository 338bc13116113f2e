/*
 * Lets a store check a user id, record a manual shopping amount for that user, and list the saved
 * totals of type Physical. onCreate binds the toolbar, user, api and views, then loads the list.
 * The check button asks GetUserDetail about the trimmed id and, on a match, fills the name field
 * and sets checkedUserId. The submit button posts to InsertTotalAmount only while the name is
 * filled and the field still holds the checked id. After a success reply it clears the form and
 * reloads the list through LoadDetail. The check request and LoadDetail both keep their loading
 * dialog in dialog, while submit uses dialog1.
 */
package com.solbetor.fxmaster;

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
import com.solbetor.fxmaster.Adapter.ManualShoppingTotalAmountAdapter;
import com.solbetor.fxmaster.Model.ManualShoppingTotalAmountDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.ManualShoppingTotalAmountNetworkModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertManualShoppingAmountModel;
import com.solbetor.fxmaster.NetworkModel.UserDetailModel;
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
 * Records a store's manual shopping total for a user and lists the saved totals. LoadDetail reads
 * the user, dialog, api and user id field that onCreate assigns.
 */
public class StoreManualShoppingActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    /**
     * etUserName is filled only from a GetUserDetail reply; etAmount holds the amount sent on
     * submit.
     */
    private TextInputLayout etUserName, etAmount;
    /** LoadDetail reads it to filter the list. */
    private TextInputLayout etUserId;
    private Button btnCheck, btnSubmit;
    /**
     * Its getName() value is sent as storeid in every request this activity makes.
     */
    private User user;
    /**
     * Loading dialog for the check request and LoadDetail; each one reassigns it before its call
     * and dismisses it in its callbacks.
     */
    private Dialog dialog;
    /**
     * Loading dialog used only by the submit request, so LoadDetail started inside submit's
     * success branch cannot replace it before the dismiss call there.
     */
    private Dialog dialog1;
    /**
     * Static, so every instance of this activity shares one reference, and each onCreate assigns
     * it again.
     */
    private static RetrofitInterface api;
    /**
     * LoadDetail gives it a new adapter on each non-empty reply.
     */
    private RecyclerView recyclerView;
    /** The user id of the last successful check, the only one that submit accepts. */
    private String checkedUserId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manual_shopping);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping");
        // The up arrow reports android.R.id.home, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before LoadDetail below, which reads user and api.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // These views must be bound before LoadDetail below, which reads etUserId's text, and
        // before the listeners, which read all three fields.
        etUserId = findViewById(R.id.etUserId);
        etUserName = findViewById(R.id.etUserName);
        etAmount = findViewById(R.id.etAmount);
        btnCheck = findViewById(R.id.btnCheck);
        btnSubmit = findViewById(R.id.btnSubmit);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Whatever etUserId holds at this point decides the filter: when it is empty, the first
        // load lists every Physical total for the store.
        LoadDetail(this);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id that is empty once trimmed is rejected; the trimmed id is sent below.
                if(!etUserId.getEditText().getText().toString().trim().equals(""))
                {
                    // The userid kept here is the trimmed text at click time, which the reply
                    // handler later stores as checkedUserId.
                    Map<String, String> map = new HashMap<>();
                    map.put("userid", etUserId.getEditText().getText().toString().trim());
                    map.put("storeid", user.getName());
                    Call<List<UserDetailModel>> call = api.GetUserDetail(map);
                    // The dialog shows before the call is queued; both callbacks dismiss it.
                    dialog = LoadingDialog.ShowDialog(StoreManualShoppingActivity.this, false, dialog);
                    call.enqueue(new Callback<List<UserDetailModel>>() {
                        @Override
                        public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                            // An error status and an empty list give the same "Invalid User Id"
                            // message.
                            if(response.isSuccessful())
                            {
                                if(response.body().size() > 0)
                                {
                                    // Only the first match is used; the name field and the id
                                    // kept here are what the submit button checks to know the id
                                    // was verified.
                                    etUserName.getEditText().setText(response.body().get(0).getUserName());
                                    checkedUserId = map.get("userid");
                                }
                                else {
                                    // The name field and checkedUserId keep their earlier values.
                                    // If "42" was checked before and "43" now fails, the old name
                                    // stays, but submit with "43" is refused because it differs
                                    // from "42".
                                    Toast.makeText(StoreManualShoppingActivity.this, "Invalid User Id", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(StoreManualShoppingActivity.this, "Invalid User Id", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                            Toast.makeText(StoreManualShoppingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
                else {
                    Toast.makeText(StoreManualShoppingActivity.this, "Enter user id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Refusals are checked in this order: "Enter user id", then "Check user id", then "Enter
        // amount". Only the first failing test shows its message.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs all three fields non-empty; the name is filled only by a successful
                // check, so a blank name means the id was not checked. An id edited after its
                // check differs from the checked one and must be checked again.
                if(!etUserId.getEditText().getText().toString().equals("")){
                    // Example: after "42" is checked, the text "42 " trims to "42" and passes,
                    // while "43" fails and shows "Check user id".
                    if(!etUserName.getEditText().getText().toString().equals("")
                            && etUserId.getEditText().getText().toString().trim().equals(checkedUserId)) {
                        if(!etAmount.getEditText().getText().toString().equals("")){
                            // The arguments are the trimmed id, the store's getName() value, the
                            // trimmed amount text and null.
                            InsertManualShoppingAmountModel insertManualShoppingAmountModel = new InsertManualShoppingAmountModel(etUserId.getEditText().getText().toString().trim(),
                                    user.getName(),
                                    etAmount.getEditText().getText().toString().trim(),
                                    null);
                            Call<List<InsertResponseModel>> call = api.InsertTotalAmount(insertManualShoppingAmountModel);
                            // The dialog shows before the call is queued and is dismissed on every
                            // outcome.
                            dialog1 = LoadingDialog.ShowDialog(StoreManualShoppingActivity.this, false, dialog1);
                            call.enqueue(new Callback<List<InsertResponseModel>>() {
                                @Override
                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                    if(response.isSuccessful()){
                                        if(response.body().size() > 0){
                                            // Success is signalled only by the first element's msg
                                            // being "1". Any other msg, an empty list or an error
                                            // status keeps the form filled, so the same entry can
                                            // be sent again.
                                            if(response.body().get(0).getMsg().equals("1")){
                                                // Clearing the name means the next submit needs a
                                                // new check. checkedUserId is left as it was, but
                                                // the empty name blocks submit on its own.
                                                etUserId.getEditText().setText("");
                                                etUserName.getEditText().setText("");
                                                etAmount.getEditText().setText("");
                                                // This runs after the id field is cleared, so the
                                                // reload is not filtered and lists all of the
                                                // store's Physical totals.
                                                LoadDetail(StoreManualShoppingActivity.this);
                                                etUserId.getEditText().requestFocus();
                                                Toast.makeText(StoreManualShoppingActivity.this, "Total Amount has been added successfull", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(StoreManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(StoreManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(StoreManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                    }
                                    // This dismisses only dialog1; the reload started above
                                    // controls its own dialog.
                                    dialog1.dismiss();
                                }

                                @Override
                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                    Toast.makeText(StoreManualShoppingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog1.dismiss();
                                }
                            });

                        } else {
                            Toast.makeText(StoreManualShoppingActivity.this, "Enter amount", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else {
                        Toast.makeText(StoreManualShoppingActivity.this, "Check user id", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(StoreManualShoppingActivity.this, "Enter user id", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads Physical totals for the logged-in store, filtered by the user id field when it is not
     * empty. It reads the fields set in onCreate, so calling it first throws.
     */
    public void LoadDetail(Context context){
        // Keys sent: userid (only when the field is non-empty), storeid and type.
        Map<String, String> map = new HashMap<>();
        if(!etUserId.getEditText().getText().toString().equals("")) {
            map.put("userid", etUserId.getEditText().getText().toString().trim());
        }
        map.put("storeid", user.getName());
        // The type is fixed, so this list only ever asks for Physical entries.
        map.put("type", "Physical");
        Call<List<ManualShoppingTotalAmountNetworkModel>> call = api.GetTotalAmountDetail(map);
        // This reassigns the dialog shared with the check request.
        dialog = LoadingDialog.ShowDialog(context, false, dialog);
        call.enqueue(new Callback<List<ManualShoppingTotalAmountNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ManualShoppingTotalAmountNetworkModel>> call, Response<List<ManualShoppingTotalAmountNetworkModel>> response) {
                if(response.isSuccessful()){
                    if(response.body().size() > 0){
                        List<ManualShoppingTotalAmountDetailModel> manualShoppingTotalAmountDetailModels = new ArrayList<>();
                        // Row numbers start at 1 and follow the server's order. For example, a
                        // three-item reply shows "1", "2" and "3".
                        int sno = 1;
                        for (ManualShoppingTotalAmountNetworkModel manualShoppingTotalAmountNetworkModel: response.body()
                             ) {
                            // Each network item becomes a display model carrying the row number as
                            // text, followed by the user id, name, total amount, creation time and
                            // amount id.
                            manualShoppingTotalAmountDetailModels.add(new ManualShoppingTotalAmountDetailModel(String.valueOf(sno), manualShoppingTotalAmountNetworkModel.getUserId(),
                                    manualShoppingTotalAmountNetworkModel.getUserName(),
                                    manualShoppingTotalAmountNetworkModel.getTotalAmount(),
                                    manualShoppingTotalAmountNetworkModel.getCreatedOn(),
                                    manualShoppingTotalAmountNetworkModel.getPK_AmountId()
                            ));
                            sno++;
                        }
                        // A new adapter on each load replaces every earlier row instead of adding
                        // to them.
                        ManualShoppingTotalAmountAdapter manualShoppingTotalAmountAdapter = new ManualShoppingTotalAmountAdapter(manualShoppingTotalAmountDetailModels);
                        recyclerView.setAdapter(manualShoppingTotalAmountAdapter);
                        manualShoppingTotalAmountAdapter.notifyDataSetChanged();
                    } else {
                        // The current adapter is not touched here, so rows from an earlier load
                        // stay visible under the "Data Not Found" message.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Uknown error occurred!", Toast.LENGTH_SHORT).show();
                }
                // The dismiss runs after every branch of a received reply; onFailure covers a call
                // that gets no reply.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ManualShoppingTotalAmountNetworkModel>> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes this screen; other menu items go to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
