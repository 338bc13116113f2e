/*
 * Shows a numbered list of deposit request records for the signed-in user. onCreate sets up the
 * toolbar with an up arrow and reads the user id and store id from User. It then sends both to
 * GetDepositRequestDetail through Retrofit, with a loading dialog covering the asynchronous call
 * until either callback dismisses it. A successful, non-empty reply is mapped into
 * DepositRequestDetailModel rows and handed to a new DepositRequestDetailAdapter. An empty,
 * unsuccessful or failed reply only shows a toast. onOptionsItemSelected closes the screen when
 * the up arrow is tapped.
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
import com.solbetor.fxmaster.Adapter.DepositRequestDetailAdapter;
import com.solbetor.fxmaster.Model.DepositRequestDetailModel;
import com.solbetor.fxmaster.NetworkModel.DepostiRequestDetailNetworkModel;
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

public class UserDepositRequestDetailActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * Kept as a field because the Retrofit callbacks run after onCreate has returned and still
     * need this handle to dismiss the dialog.
     */
    private Dialog dialog;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_deposit_request_detail);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // These calls configure whatever getSupportActionBar returns, so setSupportActionBar must
        // run first for them to act on this toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Investment Detail");
        // The up arrow enabled here reports the android.R.id.home item that onOptionsItemSelected
        // handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);

        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached before any adapter is set, so rows can be laid out as
        // soon as the reply arrives.
        recyclerView.setLayoutManager(linearLayoutManager);

        // The request body carries two keys, "userid" and "storeid", both filled from the stored
        // User values.
        Map<String,String> map=new HashMap<>();
        map.put("userid",user.getName());
        map.put("storeid",user.getStoreid());
        Call<List<DepostiRequestDetailNetworkModel>> call=api. GetDepositRequestDetail(map);
        // The current field value is passed in and the returned dialog is stored back, so the
        // callbacks dismiss the one actually shown.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // which is why they can touch views and show toasts directly.
        call.enqueue(new Callback<List<DepostiRequestDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DepostiRequestDetailNetworkModel>> call, Response<List<DepostiRequestDetailNetworkModel>> response) {
                // isSuccessful is true only for HTTP 2xx codes; any other status ends in the
                // generic error toast rather than in onFailure.
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        List<DepositRequestDetailModel> list=new ArrayList<>();
                        // Serial numbers start at 1 and follow the reply order, so three records
                        // are labelled "1", "2" and "3" whatever their server ids are.
                        int i=1;
                        for (DepostiRequestDetailNetworkModel model:response.body())
                        {
                            // Arguments are positional: the serial comes first, then the server
                            // fields in the order the DepositRequestDetailModel constructor
                            // expects, with the record id in tenth place.
                            DepositRequestDetailModel depositRequestDetailModel=new DepositRequestDetailModel(
                                      String.valueOf(i),model.getUserId()  ,
                                     model.getMerchantId(),
                                     model.getAmount(),
                                     model.getOnlineTransactionId(),
                                     model.getStatus() ,
                                     model.getApproveDate(),
                                     model.getNarration() ,
                                     model.getMentionDate() ,
                                    model.getId() ,
                                    model.getBankName() ,
                                    model.getBranchName() ,
                                    model.getAccountHolderName() ,
                                    model.getAccountNo(),
                                    model.getIFSCCode(),
                                    model.getUPIType(),
                                    model.getUPI(),
                                    model.getDepositBankID(),
                                    model.getUpidi()
                            );
                           list.add(depositRequestDetailModel);
                           i++;
                        }
                        // A fresh adapter is built for each reply, replacing any earlier one on
                        // the RecyclerView.
                        DepositRequestDetailAdapter depositRequestDetailAdapter=new DepositRequestDetailAdapter(list);
                        recyclerView.setAdapter(depositRequestDetailAdapter);
                        depositRequestDetailAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(UserDepositRequestDetailActivity.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDepositRequestDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // Dismissing after the if/else closes the dialog on the filled-list path and on
                // both toast paths alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DepostiRequestDetailNetworkModel>> call, Throwable t) {

                // onFailure covers calls that produced no HTTP response at all, such as a network
                // error; the exception message is shown as is.
                Toast.makeText(UserDepositRequestDetailActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes this activity, and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
