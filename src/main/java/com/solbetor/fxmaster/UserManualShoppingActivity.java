/*
 * Lets the signed-in user build a manual shopping list on the server and then submit it as an
 * order. The add button sends a product name and quantity to UserAddToTable. On success it clears
 * the inputs and calls BindRecyclerView, which fetches the whole table with GetAllProductTable and
 * rebuilds the list. The submit button fetches the user's address and mobile with GetUserDetail,
 * shows a dialog prefilled with them, and on Done posts InsertManualShopping with a wallet code.
 * Requests from the listeners show a loading dialog kept in the shared dialog field, and their
 * callbacks dismiss it on both success and failure.
 */
package com.solbetor.fxmaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.UserAddToTableAdapter;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.ManualShoppingCardNetworkModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UserAddToTableModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UserManualShoppingFinalSubmitModel;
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

public class UserManualShoppingActivity extends AppCompatActivity {
    private RetrofitInterface api;
    private MaterialToolbar topAppBar;
    private TextInputLayout etProductName, etQty;
    private Button btnProductAdd, btnSubmit, btnViewDetail;
    private RecyclerView productItemRecyclerView;
    /**
     * Loading dialog shared by the requests started in the listeners below. Each request passes
     * the current value to LoadingDialog.ShowDialog and stores what it returns here, and the
     * matching callback dismisses it. It is still unset when BindRecyclerView is first called from
     * onCreate.
     */
    private Dialog dialog;
    private NestedScrollView nestedscrolling;

    /**
     * Supplies the name sent as userid with each request of this screen, and the store id sent
     * with the list, add and submit requests.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual_shopping);

        // set toolbar on top of activity
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Manual Shopping");
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user = new User(this);
        // create retrofit
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // find By Id All View Here
        etProductName = findViewById(R.id.etProductName);
        etQty = findViewById(R.id.etQty);
        btnProductAdd = findViewById(R.id.btnProductAdd);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnViewDetail = findViewById(R.id.btnViewDetail);

        productItemRecyclerView = findViewById(R.id.productItemRecyclerView);

        nestedscrolling = findViewById(R.id.nestedscrolling);
        // Nested scrolling is turned on so the list can scroll together with the enclosing scroll
        // view.
        nestedscrolling.setNestedScrollingEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list needs a layout manager before BindRecyclerView installs an adapter, or no rows
        // would be laid out.
        productItemRecyclerView.setLayoutManager(layoutManager);

        // Loads the current table as soon as the screen opens, so items added earlier for this
        // user and store appear. The dialog field has not been assigned yet, so null is what is
        // handed on to LoadingDialog.ShowDialog.
        BindRecyclerView(user, api, dialog, this);

        // go to detail of every approved pending reject
        btnViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserManualShoppingActivity.this, ApprovedPendingRejectButtonActivity.class);
                startActivity(intent);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialog creation
                Dialog submitDialog = new Dialog(UserManualShoppingActivity.this);
                submitDialog.setContentView(R.layout.user_manual_shopping_final_submit_dialog);
                // Not cancelable, so back or a tap outside does not close it; only Close or a
                // successful submit dismisses it.
                submitDialog.setCancelable(false);
                submitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // dialog view
                TextInputLayout etDeliveryAddress, etMobileNo;
                Button btnClose, btnDone;
                RadioButton rbRepurchaseWallet, rbWithdrawlWallet;

                // find view by id
                etDeliveryAddress = submitDialog.findViewById(R.id.etDeliveryAddress);
                etMobileNo = submitDialog.findViewById(R.id.etMobile);
                btnClose = submitDialog.findViewById(R.id.btnClose);
                btnDone = submitDialog.findViewById(R.id.btnDone);
                rbRepurchaseWallet = submitDialog.findViewById(R.id.rbRepurchaseWallet);
                rbWithdrawlWallet = submitDialog.findViewById(R.id.rbWithdrawlWallet);

                // The dialog is shown only after the user detail arrives, so the address and
                // mobile fields are already filled in. If the request fails, returns an error
                // status or returns no rows, the dialog is never shown and a toast appears
                // instead.
                Map<String, String> map1 = new HashMap<>();
                map1.put("userid", user.getName());
                Call<List<UserDetailModel>> userDetail = api.GetUserDetail(map1);
                dialog = LoadingDialog.ShowDialog(UserManualShoppingActivity.this, false, dialog);
                userDetail.enqueue(new Callback<List<UserDetailModel>>() {
                    @Override
                    public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                        if (response.isSuccessful()) {
                            // An empty list means no user matched the name; when several rows come
                            // back only the first is used.
                            if (response.body().size() > 0) {
                                etDeliveryAddress.getEditText().setText(response.body().get(0).getAddress());
                                etMobileNo.getEditText().setText(response.body().get(0).getMobile());
                                submitDialog.show();
                            } else {
                                Toast.makeText(UserManualShoppingActivity.this, "Invalid sponsor id", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(UserManualShoppingActivity.this, "Unknown Eror Occurred", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                        Toast.makeText(UserManualShoppingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                // Done button on Dialog
                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A wallet must be chosen first. The branches below map the choice to the
                        // code "R" for repurchase or "W" for withdrawal, so ufModel is never left
                        // null once this check passes.
                        if (rbRepurchaseWallet.isChecked() || rbWithdrawlWallet.isChecked()) {
                            // Model creation Null
                            UserManualShoppingFinalSubmitModel ufModel = null;

                            // check which wallet is selected and create the model with its wallet type
                            if (rbRepurchaseWallet.isChecked()) {
                                // model for repurchase wallet
                                ufModel = new UserManualShoppingFinalSubmitModel(user.getName(), user.getStoreid(),
                                        etDeliveryAddress.getEditText().getText().toString().trim(),
                                        etMobileNo.getEditText().getText().toString().trim(), "R");
                            } else if (rbWithdrawlWallet.isChecked()) {
                                // model for withdrawal wallet
                                ufModel = new UserManualShoppingFinalSubmitModel(user.getName(), user.getStoreid(),
                                        etDeliveryAddress.getEditText().getText().toString().trim(),
                                        etMobileNo.getEditText().getText().toString().trim(), "W");
                            }
                            // Address and mobile are sent as they stand in the dialog, trimmed,
                            // and are not checked for being empty, so the user can edit the
                            // prefilled values before submitting.
                            Call<List<InsertResponseModel>> userManualShoppingFinalSubmit = api.InsertManualShopping(ufModel);
                            dialog = LoadingDialog.ShowDialog(UserManualShoppingActivity.this, false, dialog);
                            userManualShoppingFinalSubmit.enqueue(new Callback<List<InsertResponseModel>>() {
                                @Override
                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                    if (response.isSuccessful()) {
                                        if (response.body().size() > 0) {
                                            // A success is signalled only by the message "1". Any
                                            // other message is reported and the dialog stays open.
                                            if (response.body().get(0).getMsg().equals("1")) {
                                                // Reloads the table so the list matches what the
                                                // server holds after the order is placed.
                                                BindRecyclerView(user, api, dialog, UserManualShoppingActivity.this);
                                                submitDialog.dismiss();
                                            } else {
                                                Toast.makeText(UserManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(UserManualShoppingActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(UserManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                    }
                                    // Runs after every branch above, so the loading dialog closes
                                    // even when an error toast is shown.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                    Toast.makeText(UserManualShoppingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(UserManualShoppingActivity.this, "Please select wallet", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // close button on Dialog
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDialog.dismiss();
                    }
                });
            }
        });

        btnProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Product name is checked before quantity, so with both empty only "Enter product
                // name" appears. Both are compared after trimming, so input of only spaces counts
                // as empty.
                if (!etProductName.getEditText().getText().toString().trim().equals("")) {
                    // The quantity is passed on as trimmed text; it is not parsed or range-checked
                    // here, so "2" and "two" both reach the server.
                    if (!etQty.getEditText().getText().toString().trim().equals("")) {
                        // Model Creation
                        UserAddToTableModel utModel = new UserAddToTableModel(user.getName(),
                                user.getStoreid(),
                                etProductName.getEditText().getText().toString().trim(),
                                etQty.getEditText().getText().toString().trim());

                        // Retrofit Call
                        Call<List<InsertResponseModel>> userAddToTable = api.UserAddToTable(utModel);
                        // The loading dialog is stored in the field so this callback, and the
                        // BindRecyclerView call it makes, can reach it.
                        dialog = LoadingDialog.ShowDialog(UserManualShoppingActivity.this, false, dialog);
                        userAddToTable.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().size() > 0) {
                                        // On "1" the inputs are cleared and focus goes back to the
                                        // product name, ready for the next entry. Any other
                                        // message is reported and the inputs are kept.
                                        if (response.body().get(0).getMsg().equals("1")) {
                                            etQty.getEditText().setText("");
                                            etProductName.getEditText().setText("");
                                            etProductName.requestFocus();
                                            // BindRecyclerView receives the current loading dialog
                                            // and later dismisses whatever
                                            // LoadingDialog.ShowDialog returns for it. The dismiss
                                            // at the end of this callback closes the dialog held
                                            // in the field.
                                            BindRecyclerView(user, api, dialog, UserManualShoppingActivity.this);
                                        } else {
                                            Toast.makeText(UserManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(UserManualShoppingActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(UserManualShoppingActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                Toast.makeText(UserManualShoppingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(UserManualShoppingActivity.this, "Enter qty", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserManualShoppingActivity.this, "Enter product name", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // bind Recycler View: the list of the screen that the context is
    public static void BindRecyclerView(User user, RetrofitInterface ri, Dialog dialog, Context context) {
        // context must be an Activity whose layout holds productItemRecyclerView; the cast throws
        // if it is not an Activity. Being static, the method reaches the list only through
        // context, so any such screen can call it.
        RecyclerView productItemRecyclerView = ((Activity) context).findViewById(R.id.productItemRecyclerView);
        // Both userid and storeid are sent, so only the rows for this user in this store are
        // listed.
        Map<String, String> map = new HashMap<>();
        map.put("userid", user.getName());
        map.put("storeid", user.getStoreid());
        Call<List<ManualShoppingCardNetworkModel>> getAllProductTable = ri.GetAllProductTable(map);
        // The dialog that is shown is kept in a local so both callbacks below can dismiss it,
        // whatever the caller does with its own reference.
        Dialog finalDialog = LoadingDialog.ShowDialog(context, false, dialog);
        getAllProductTable.enqueue(new Callback<List<ManualShoppingCardNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ManualShoppingCardNetworkModel>> call, Response<List<ManualShoppingCardNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // The list is built before the size check so both branches can use it. An
                    // empty response installs an empty adapter, which clears any rows shown
                    // before.
                    List<com.solbetor.fxmaster.Model.UserAddToTableModel> modelList = new ArrayList<>();
                    if (response.body().size() > 0) {
                        // Rows are numbered from 1 in response order and the number is passed as
                        // text: three rows get "1", "2" and "3". Each row also keeps the product
                        // name, the quantity and the server id.
                        int i = 1;
                        for (ManualShoppingCardNetworkModel model : response.body()) {
                            modelList.add(
                                    new com.solbetor.fxmaster.Model.UserAddToTableModel(
                                            String.valueOf(i++),
                                            model.getProductName(),
                                            model.getQuantity(),
                                            model.getId()
                                    )
                            );
                        }
                        // A new adapter is created on every load instead of updating the old one,
                        // so the list always shows exactly the latest response.
                        UserAddToTableAdapter utAdapter = new UserAddToTableAdapter(modelList);
                        productItemRecyclerView.setAdapter(utAdapter);
                        utAdapter.notifyDataSetChanged();
                    } else {
                        UserAddToTableAdapter utAdapter = new UserAddToTableAdapter(modelList);
                        productItemRecyclerView.setAdapter(utAdapter);
                        utAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On an error status the adapter is left as it was, so the rows from the last
                    // good load stay visible.
                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                finalDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ManualShoppingCardNetworkModel>> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                finalDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the up arrow enabled in onCreate; other menu items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
