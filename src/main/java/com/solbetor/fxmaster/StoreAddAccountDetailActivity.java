/*
 * Collects five bank-account fields and sends them to the server, either as a new record or as an
 * update of an existing one. onCreate reads the intent extras first. An action of "edit" pre-fills
 * the form from those extras and wires the button to an update call that carries the extra id. A
 * missing action wires the button to an insert call with a null id. Both paths check the fields in
 * the same order and show a loading dialog while the Retrofit call runs; a successful edit opens
 * the account list and closes this screen, while a successful insert stays open with cleared
 * fields.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertBankAccountModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form's views and the values the caller passed in; every string field comes from an
 * intent extra, so any extra the caller left out is null.
 */
public class StoreAddAccountDetailActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    Button btnSubmit;
    private TextInputLayout etBankName, etBranchName, etAccountHolderName, etAccountNo, etIFSCCode;
    private Dialog dialog;
    private User user;
    private RetrofitInterface api;
    /**
     * Filled once in onCreate from the intent. The five account values are only used to pre-fill
     * the form in edit mode. id is sent only by the update call, while the insert call passes null
     * in its place.
     */
    private String action, bankname, branchname, accountholdername, accountno, ifsccode, id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_add_account_detail);

        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above with the layout's toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Add New Bank Account");
        // The Up arrow arrives in onOptionsItemSelected as android.R.id.home, which closes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // user.getName() becomes the last argument of both payloads; the UPI screen sends the same
        // value as "storeid".
        user = new User(this);
        // Each activity builds its own service proxy from the shared Retrofit instance.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        btnSubmit = findViewById(R.id.btnSubmit);
        etBankName = findViewById(R.id.etBankName);
        etBranchName = findViewById(R.id.etBranchName);
        etAccountHolderName = findViewById(R.id.etAccountHolderName);
        etAccountNo = findViewById(R.id.etAccountNo);
        etIFSCCode = findViewById(R.id.etIFSCCode);
        // Each extra is read once; an extra the caller did not put comes back as null.
        action = getIntent().getStringExtra("action");
        bankname = getIntent().getStringExtra("bankname");
        branchname = getIntent().getStringExtra("branchname");
        accountholdername = getIntent().getStringExtra("accountholdername");
        accountno = getIntent().getStringExtra("accountno");
        ifsccode = getIntent().getStringExtra("ifsccode");
        id = getIntent().getStringExtra("id");

        // The mode is fixed here for the life of the listener: a null action means insert, "edit"
        // means update, and any other non-null action attaches no click listener, so the button
        // then does nothing.
        if (action != null) {
            if (action.equals("edit")) {
                // The label marks edit mode; it is set back to "Submit" after a successful update.
                btnSubmit.setText("Edit");
                etBankName.getEditText().setText(bankname);
                etBranchName.getEditText().setText(branchname);
                etAccountHolderName.getEditText().setText(accountholdername);
                etAccountNo.getEditText().setText(accountno);
                etIFSCCode.getEditText().setText(ifsccode);

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run top to bottom and stop at the first field that is empty after
                        // trimming, so only that field gets an error; for example, if the bank
                        // name is "   " and the branch is empty, only "Enter Bank Name" is shown.
                        if (!etBankName.getEditText().getText().toString().trim().equals("")) {
                            if (!etBranchName.getEditText().getText().toString().trim().equals("")) {
                                if (!etAccountHolderName.getEditText().getText().toString().trim().equals("")) {
                                    if (!etAccountNo.getEditText().getText().toString().trim().equals("")) {
                                        if (!etIFSCCode.getEditText().getText().toString().trim().equals("")) {

                                            // The values are trimmed again here, so " SBIN0001 "
                                            // is sent as "SBIN0001". The order must match the
                                            // constructor: bank, branch, holder, account number,
                                            // IFSC, id, then the user name.
                                            InsertBankAccountModel insertBankAccountModel = new InsertBankAccountModel(
                                                    etBankName.getEditText().getText().toString().trim(),
                                                    etBranchName.getEditText().getText().toString().trim(),
                                                    etAccountHolderName.getEditText().getText().toString().trim(),
                                                    etAccountNo.getEditText().getText().toString().trim(),
                                                    etIFSCCode.getEditText().getText().toString().trim(),
                                                    id,
                                                    user.getName()
                                            );

                                            // The call is only built on this line; no request
                                            // leaves until enqueue below.
                                            Call<List<InsertResponseModel>> call = api.UpdateStoreBankDetail(insertBankAccountModel);
                                            // The dialog field is reassigned on each press, and
                                            // the callbacks dismiss whatever it holds when they
                                            // run.
                                            dialog = LoadingDialog.ShowDialog(StoreAddAccountDetailActivity.this, false, dialog);
                                            // enqueue runs the request off the main thread, and
                                            // Retrofit on Android hands both callbacks back on the
                                            // main thread, so the views can be touched there.
                                            call.enqueue(new Callback<List<InsertResponseModel>>() {
                                                @Override
                                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                                    if (response.isSuccessful()) {
                                                        // Success means any non-empty list; the items
                                                        // themselves are not inspected, unlike the UPI
                                                        // screen, which requires a msg of "1".
                                                        if (response.body().size() > 0) {
                                                            etBankName.getEditText().setText("");
                                                            etBranchName.getEditText().setText("");
                                                            etAccountHolderName.getEditText().setText("");
                                                            etAccountNo.getEditText().setText("");
                                                            etIFSCCode.getEditText().setText("");
                                                            // These resets only affect this instance, which is
                                                            // finished a few lines below.
                                                            btnSubmit.setText("Submit");
                                                            action = null;

                                                            Toast.makeText(StoreAddAccountDetailActivity.this, "Account Detail Edited Successfull...!", Toast.LENGTH_SHORT).show();
                                                            // Opens the account list as a new activity and
                                                            // finishes this one, so Back does not return to the
                                                            // edit form.
                                                            Intent intent = new Intent(StoreAddAccountDetailActivity.this, StoreAccountDetailActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            // An empty list leaves the typed values in place so
                                                            // the user can try again.
                                                            Toast.makeText(StoreAddAccountDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(StoreAddAccountDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                        dialog.dismiss();
                                                    }
                                                    // Reached on every onResponse path, so the loading
                                                    // dialog never stays up after a reply.
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                                    // onFailure covers errors such as no connection or a
                                                    // body that cannot be parsed; the throwable's
                                                    // message is shown as it is.
                                                    Toast.makeText(StoreAddAccountDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            });

                                        } else {
                                            etIFSCCode.setError("Enter IFSC Code");
                                        }
                                    } else {
                                        etAccountNo.setError("Enter Account No");
                                    }
                                } else {
                                    etAccountHolderName.setError("Enter Account Holder Name");
                                }
                            } else {
                                etBranchName.setError("Enter Branch Name");
                            }
                        } else {
                            etBankName.setError("Enter Bank Name");
                        }
                    }
                });
            }
        } else {
            // Insert mode: the same field checks as edit mode, but the call goes to the insert
            // endpoint.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!etBankName.getEditText().getText().toString().trim().equals("")) {
                        if (!etBranchName.getEditText().getText().toString().trim().equals("")) {
                            if (!etAccountHolderName.getEditText().getText().toString().trim().equals("")) {
                                if (!etAccountNo.getEditText().getText().toString().trim().equals("")) {
                                    if (!etIFSCCode.getEditText().getText().toString().trim().equals("")) {

                                        // A null id in the sixth position is what separates a new
                                        // record from the update payload above.
                                        InsertBankAccountModel insertBankAccountModel = new InsertBankAccountModel(
                                                etBankName.getEditText().getText().toString().trim(),
                                                etBranchName.getEditText().getText().toString().trim(),
                                                etAccountHolderName.getEditText().getText().toString().trim(),
                                                etAccountNo.getEditText().getText().toString().trim(),
                                                etIFSCCode.getEditText().getText().toString().trim(),
                                                null,
                                                user.getName()
                                        );

                                        Call<List<InsertResponseModel>> call = api.InsertStoreBankDetail(insertBankAccountModel);
                                        dialog = LoadingDialog.ShowDialog(StoreAddAccountDetailActivity.this, false, dialog);
                                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                                            @Override
                                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                                if (response.isSuccessful()) {
                                                    // Unlike edit mode, the screen stays open after a
                                                    // successful insert, so the fields are cleared to
                                                    // make room for the next account.
                                                    if (response.body().size() > 0) {
                                                        etBankName.getEditText().setText("");
                                                        etBranchName.getEditText().setText("");
                                                        etAccountHolderName.getEditText().setText("");
                                                        etAccountNo.getEditText().setText("");
                                                        etIFSCCode.getEditText().setText("");

                                                        Toast.makeText(StoreAddAccountDetailActivity.this, "Account Detail Added Successfull...!", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // The fields keep their values here, so the same
                                                        // data can be submitted again.
                                                        Toast.makeText(StoreAddAccountDetailActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(StoreAddAccountDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                                // As in edit mode, every onResponse path ends by
                                                // closing the loading dialog.
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                                Toast.makeText(StoreAddAccountDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        });

                                    } else {
                                        etIFSCCode.setError("Enter IFSC Code");
                                    }
                                } else {
                                    etAccountNo.setError("Enter Account No");
                                }
                            } else {
                                etAccountHolderName.setError("Enter Account Holder Name");
                            }
                        } else {
                            etBranchName.setError("Enter Branch Name");
                        }
                    } else {
                        etBankName.setError("Enter Bank Name");
                    }
                }
            });
        }

    }

    /**
     * The toolbar's Up arrow closes the screen without saving anything; every other menu item goes
     * to the default handling.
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
