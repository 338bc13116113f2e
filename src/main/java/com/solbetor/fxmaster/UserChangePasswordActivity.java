/*
 * Lets the signed-in user change their password. When the button is pressed, the three fields are
 * checked in order and the first problem is reported in a toast. Only when all checks pass are the
 * user name, store id, old password and new password sent to the server as a
 * UserChangePasswordModel. While the request runs a loading dialog is kept in the dialog field,
 * and both callbacks close it. A reply whose first element has message "1" clears the fields and
 * confirms the change; any other reply says the password was not changed.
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
import com.solbetor.fxmaster.NetworkModel.PostModel.UserChangePasswordModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserChangePasswordActivity extends AppCompatActivity {

    MaterialToolbar topAppBar;
    /**
     * Material text wrappers; the typed text is always read through getEditText().
     */
    private TextInputLayout etOldPassword,etNewPassword,etConfirmPassword;
    private Button btnChange;
    private User user;
    /**
     * Replaced on each submit with the dialog LoadingDialog.ShowDialog returns; the callbacks
     * dismiss whatever this field holds when they run.
     */
    private Dialog dialog;
    private RetrofitInterface api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_password);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Provides the name and store id sent with the request.
        user = new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        btnChange = findViewById(R.id.btnSubmit);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure; values are trimmed, so a
                // field holding only spaces counts as empty.
                if(etOldPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(UserChangePasswordActivity.this,"Enter old password",Toast.LENGTH_SHORT).show();
                else if(etNewPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(UserChangePasswordActivity.this,"Enter new password",Toast.LENGTH_SHORT).show();
                else if(etConfirmPassword.getEditText().getText().toString().trim().equals(""))
                    Toast.makeText(UserChangePasswordActivity.this,"Enter confirm password",Toast.LENGTH_SHORT).show();
                else if(!etNewPassword.getEditText().getText().toString().trim().equals(etConfirmPassword.getEditText().getText().toString().trim()))
                    Toast.makeText(UserChangePasswordActivity.this,"Enter confirm password not match",Toast.LENGTH_SHORT).show();
                else
                {
                    // Constructor order is user name, store id, old password, new password, and
                    // both passwords are sent trimmed.
                    UserChangePasswordModel changePasswordModel = new UserChangePasswordModel(
                            user.getName(),
                            user.getStoreid(),
                            etOldPassword.getEditText().getText().toString().trim(),
                            etNewPassword.getEditText().getText().toString().trim()
                    );

                    // Built only after all checks pass, so the server never gets an empty or
                    // mismatched password.
                    Call<List<InsertResponseModel>> call = api.UserChangePassword(changePasswordModel);
                    // The previous field value is passed in and the field is overwritten before
                    // enqueue, so both callbacks dismiss this dialog.
                    dialog = LoadingDialog.ShowDialog(UserChangePasswordActivity.this,false,dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful())
                            {
                                // Only the first list element's msg is checked; "1" means changed,
                                // and any other string is treated as not changed.
                                if(response.body().get(0).getMsg().equals("1"))
                                {
                                    // Fields are cleared only on success, so a failed attempt
                                    // keeps the typed values for retrying.
                                    etOldPassword.getEditText().setText("");
                                    etNewPassword.getEditText().setText("");
                                    etConfirmPassword.getEditText().setText("");
                                    Toast.makeText(UserChangePasswordActivity.this,"Password has been changed",Toast.LENGTH_SHORT).show();
                                }
                                else
                                    Toast.makeText(UserChangePasswordActivity.this,"Password has not been changed!",Toast.LENGTH_SHORT).show();
                            }
                            else
                                Toast.makeText(UserChangePasswordActivity.this,"Unknows Error Occurred!",Toast.LENGTH_SHORT).show();
                            // Runs after every onResponse branch, so the dialog closes for each
                            // HTTP reply.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            // A network failure shows the throwable's own message.
                            Toast.makeText(UserChangePasswordActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate finishes this activity.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
