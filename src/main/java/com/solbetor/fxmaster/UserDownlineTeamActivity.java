/*
 * Shows the user's downline team as numbered rows using the same TeamModel and TeamAdapter as the
 * direct team screen. onCreate configures the toolbar and list, then posts the user id and store
 * id to GetDownlineTeam. A loading dialog is shown before the call and dismissed in either
 * callback. A non-empty successful reply becomes the list. An empty reply, a non-2xx status or a
 * transport failure shows a toast instead. The up arrow closes the screen.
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
import com.solbetor.fxmaster.Adapter.TeamAdapter;
import com.solbetor.fxmaster.Model.TeamModel;
import com.solbetor.fxmaster.NetworkModel.DownlineNetworkModel;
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

public class UserDownlineTeamActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * The callbacks run after onCreate returns, so the dialog must live in a field for them to
     * dismiss it.
     */
    private Dialog dialog;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_downline_team);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Downline Team");
        // The up arrow turned on here is caught in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list needs its layout manager before the adapter set in onResponse can lay out rows.
        recyclerView.setLayoutManager(linearLayoutManager);

        // The same two keys as the direct team request: "userid" and "storeid", both from User.
        Map<String,String> map=new HashMap<>();
        map.put("userid",user.getName());
        map.put("storeid",user.getStoreid());
        Call<List<DownlineNetworkModel>> call=api. GetDownlineTeam(map);
        // Shown before enqueue and stored back into the field so both callbacks close the same
        // dialog.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<DownlineNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DownlineNetworkModel>> call, Response<List<DownlineNetworkModel>> response) {
                // Only a 2xx status reaches the list-building branch; any other status ends in the
                // error toast.
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        List<TeamModel> list=new ArrayList<>();
                        // Serials begin at 1 and follow reply order, independent of the user ids
                        // shown beside them.
                        int i=1;
                        for (DownlineNetworkModel model:response.body())
                        {
                            // Six server fields follow the serial; the last three arguments are
                            // the literal "0", since this mapping reads nothing from the downline
                            // model after the address.
                            TeamModel teamModel=new TeamModel(String.valueOf(i),model.getUserId() ,
                                    model.getUserName() ,
                                    model.getSponserId() ,
                                    model.getRegDate() ,
                                    model.getMobile() ,
                                    model.getAddress() ,
                                    "0" ,
                                    "0" ,
                                    "0"
                            );
                            list.add(teamModel);
                            i++;
                        }
                        // A fresh adapter per reply means earlier rows are discarded, not merged.
                        TeamAdapter teamAdapter=new TeamAdapter(list);
                        recyclerView.setAdapter(teamAdapter);
                        teamAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(UserDownlineTeamActivity.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDownlineTeamActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // This dismiss covers the filled-list, empty and error paths of onResponse.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DownlineNetworkModel>> call, Throwable t) {
                // Reached when no HTTP response was obtained; the exception message becomes the
                // toast text.
                Toast.makeText(UserDownlineTeamActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Tapping the up arrow finishes the activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
