/*
 * Lets the signed-in store change its password. The three fields are checked in order and the
 * first problem is reported in a toast; only when all pass are the store's login id, old password
 * and new password sent as a StoreChangePasswordModel. A reply whose first element has message
 * "1" clears the fields and confirms the change.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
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
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreChangePasswordModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreChangePasswordActivity extends AppCompatActivity {

    MaterialToolbar topAppBar;
    private TextInputLayout etOldPassword,etNewPassword,etConfirmPassword;
    private Button btnChange;
    private User user;
    /**
     * Each submit replaces this with the dialog that LoadingDialog.ShowDialog returns. The
     * callbacks then dismiss whatever dialog the field holds at that moment.
     */
    private Dialog dialog;
    private RetrofitInterface api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_change_password);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // Turns on the title and the up arrow. A press on the arrow arrives as android.R.id.home
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Provides the store's login id sent with the request.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        btnChange = findViewById(R.id.btnSubmit);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is trimmed before it is checked, so a field of only spaces counts as
                // empty. For example, new "abc " and confirm "abc" are treated as matching, and
                // "abc" is what gets sent.
                if(etOldPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(StoreChangePasswordActivity.this,"Enter old password",Toast.LENGTH_SHORT).show();
                else if(etNewPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(StoreChangePasswordActivity.this,"Enter new password",Toast.LENGTH_SHORT).show();
                else if(etConfirmPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(StoreChangePasswordActivity.this,"Enter confirm password",Toast.LENGTH_SHORT).show();
                else if(!etNewPassword.getEditText().getText().toString().trim().equals(etConfirmPassword.getEditText().getText().toString().trim()))
                    Toast.makeText(StoreChangePasswordActivity.this,"Enter confirm password not match",Toast.LENGTH_SHORT).show();
                else
                {
                    // Built only after all four checks pass. The confirm value is only compared
                    // and never goes into the request.
                    StoreChangePasswordModel changePasswordModel = new StoreChangePasswordModel(
                            user.getName(),
                            etOldPassword.getEditText().getText().toString().trim(),
                            etNewPassword.getEditText().getText().toString().trim()
                    );

                    // The call is created before the loading dialog appears. On Android, enqueue
                    // runs it in the background and delivers onResponse or onFailure on the main
                    // thread, so the toasts and text changes inside are allowed.
                    Call<List<InsertResponseModel>> call = api.ChangePassword(changePasswordModel);
                    dialog = LoadingDialog.ShowDialog(StoreChangePasswordActivity.this,false,dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            // A non-2xx HTTP status arrives here as unsuccessful rather than in
                            // onFailure.
                            if(response.isSuccessful())
                            {
                                // Only the first element's message decides the outcome. Any value
                                // other than "1" takes the not-changed branch.
                                if(response.body().get(0).getMsg().equals("1"))
                                {
                                    // The fields are cleared only on success, so after a refusal
                                    // the typed values stay for another try.
                                    etOldPassword.getEditText().setText("");
                                    etNewPassword.getEditText().setText("");
                                    etConfirmPassword.getEditText().setText("");
                                    Toast.makeText(StoreChangePasswordActivity.this,"Password has been changed",Toast.LENGTH_SHORT).show();
                                }
                                else
                                    Toast.makeText(StoreChangePasswordActivity.this,"Password has not been changed!",Toast.LENGTH_SHORT).show();
                            }
                            else
                                Toast.makeText(StoreChangePasswordActivity.this,"Unknows Error Occurred!",Toast.LENGTH_SHORT).show();
                            // Reached after every response branch, so the loading dialog closes
                            // whether or not the change succeeded.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            // Network or conversion errors show the throwable's message as the
                            // toast.
                            Toast.makeText(StoreChangePasswordActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home)
        {
            // The up arrow just finishes this screen and returns to whichever activity started it.
            finish();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
