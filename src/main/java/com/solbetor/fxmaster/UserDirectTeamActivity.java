/*
 * Shows the user's direct team as numbered TeamModel rows, but only once the CALL_PHONE permission
 * is held. onCreate sets up the toolbar and list, then calls LoadData at once if the permission is
 * already granted, or otherwise asks for it. onRequestPermissionsResult calls LoadData only when
 * the first grant result is PERMISSION_GRANTED, so a denied or cancelled request leaves the list
 * empty with no message. LoadData sends the user id and store id to GetDirectTeam and shows a
 * loading dialog until a callback dismisses it. It then fills a TeamAdapter or shows a toast.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.Adapter.TeamAdapter;
import com.solbetor.fxmaster.Model.TeamModel;
import com.solbetor.fxmaster.NetworkModel.DirectTeamNetworkModel;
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

public class UserDirectTeamActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    private RecyclerView recyclerView;
    private RetrofitInterface api;
    /**
     * Stored as a field because LoadData may run either from onCreate or later from
     * onRequestPermissionsResult, and the callbacks dismiss it after both.
     */
    private Dialog dialog;
    private User user;
    /**
     * This request code links the requestPermissions call below to the matching case in
     * onRequestPermissionsResult; results with any other code fall through the switch and are
     * ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_direct_team);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("My Team");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the permission check, so it is ready whichever path
        // eventually calls LoadData.
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list is loaded only when CALL_PHONE is already granted; otherwise loading waits for
        // the user's answer.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns immediately and the answer arrives in
            // onRequestPermissionsResult, so LoadData is not called on this path.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
        else
        {
            // A SecurityException thrown while starting LoadData is printed and swallowed, leaving
            // the activity open with an empty list.
            try {
                LoadData();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only MY_PERMISSIONS_REQUEST_CALL_PHONE is acted on; any other request code does nothing.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Only the first result is checked, matching the single permission requested
                    // in onCreate.
                    LoadData();
                }
                return;
            }
        }
    }


    /**
     * Sends the team request and binds the reply to the list or a toast; it is reached only after
     * CALL_PHONE is granted.
     */
    private void LoadData()
    {
        Map<String,String> map=new HashMap<>();
        // Both "userid" and "storeid" are sent, taken from the stored User values.
        map.put("userid",user.getName());
        map.put("storeid",user.getStoreid());
        Call<List<DirectTeamNetworkModel>> call=api. GetDirectTeam(map);
        // The returned dialog is stored back so the callbacks close the instance actually on
        // screen.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<DirectTeamNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DirectTeamNetworkModel>> call, Response<List<DirectTeamNetworkModel>> response) {
                // A non-2xx status goes straight to the generic error toast.
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        List<TeamModel> list=new ArrayList<>();
                        // Members are numbered from 1 in reply order, so the second member shows
                        // "2".
                        int i=1;
                        for (DirectTeamNetworkModel model:response.body())
                        {
                            // The serial leads and six server fields follow; the seventh argument
                            // is the literal "0", and total team and status come last from the
                            // server.
                            TeamModel teamModel=new TeamModel(String.valueOf(i),model.getUserId() ,
                                    model.getUserName() ,
                                    model.getSponserId() ,
                                    model.getRegDate() ,
                                    model.getMobile() ,
                                    model.getAddress() ,
                                    "0" ,
                                    model.getTotalTeam() ,
                                    model.getStatus()
                            );
                            list.add(teamModel);
                            i++;
                        }
                        // A new TeamAdapter replaces any list shown before.
                        TeamAdapter teamAdapter=new TeamAdapter(list);
                        recyclerView.setAdapter(teamAdapter);
                        teamAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(UserDirectTeamActivity.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDirectTeamActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                }
                // Closed after every onResponse branch, including both toast paths.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectTeamNetworkModel>> call, Throwable t) {
                // No HTTP response exists here, so only the exception message is shown.
                Toast.makeText(UserDirectTeamActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
