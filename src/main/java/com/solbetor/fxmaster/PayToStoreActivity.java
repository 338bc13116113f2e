/*
 * Sends a payment of a typed amount with a remark from the session user to their store, under the
 * title "Pay To Institute". The payment type comes from the launching intent and travels unchanged
 * with every request. A tap on Pay checks that the amount is not blank, builds a PayToStoreModel
 * from the form and session, posts it through PayToStore with a loading dialog, and reads the msg
 * of the first returned element. On msg "1" the form is cleared, the cashback report screen opens
 * and this one finishes; other outcomes only show a toast.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.PayToStoreModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayToStoreActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private TextInputLayout etAmount,etRemark;
    private Button btnPay;
    private String type;
    private User user;
    private RetrofitInterface api;
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_to_store);

        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Pay To Institute");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May be null when the extra is absent; it is forwarded as given.
        type=getIntent().getStringExtra("type");

        user=new User(this);
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        btnPay=findViewById(R.id.btnPay);
        etAmount=findViewById(R.id.etAmount);
        etRemark=findViewById(R.id.etRemark);

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the amount is required, and it is trimmed first, so all-space input counts
                // as empty; the remark may be blank.
                if(!etAmount.getEditText().getText().toString().trim().equals("")) {
                    // Values go in positionally: amount, session name, session store id, type,
                    // remark, all as trimmed strings.
                    PayToStoreModel model=new PayToStoreModel(
                        etAmount.getEditText().getText().toString().trim(),
                        user.getName(),
                        user.getStoreid(),
                        type,
                        etRemark.getEditText().getText().toString().trim()
                    );
                    Call<List<InsertResponseModel>> call=api.PayToStore(model);
                    // The dialog field is passed in and reassigned, so each tap works with the
                    // latest dialog instance.
                    dialog= LoadingDialog.ShowDialog(PayToStoreActivity.this,false,dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful()){
                                if(response.body().size()>0){
                                    // Only the first element of the list is consulted; any extra
                                    // elements are ignored.
                                    if(response.body().get(0).getMsg().equals("1")){
                                        etAmount.getEditText().setText("");
                                        etRemark.getEditText().setText("");
                                        Toast.makeText(PayToStoreActivity.this, "Paid to store successfull...!", Toast.LENGTH_SHORT).show();
                                        // finish() follows startActivity so that Back from the
                                        // report does not return to the filled-in payment form.
                                        Intent intent=new Intent(PayToStoreActivity.this,UserWithdrawlCashbackReportActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if(response.body().get(0).getMsg().equals("b")){
                                        Toast.makeText(PayToStoreActivity.this, "Payable amount grater than wallet...!", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        // Any other msg value is reported generically.
                                        Toast.makeText(PayToStoreActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    Toast.makeText(PayToStoreActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                Toast.makeText(PayToStoreActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(PayToStoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
                else{
                    // The error is set on the TextInputLayout and no request is sent.
                    etAmount.setError("Enter amount");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the screen without sending anything.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
