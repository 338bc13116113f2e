/*
 * Shows a numbered list of team rows fetched from the server for one user id, with the name held
 * by User sent alongside as "storeid". On create it sets up the toolbar and a vertical
 * RecyclerView. It then either asks for the CALL_PHONE permission or, if that is already held,
 * loads rows for "Galaxy_" plus the User name. The submit button reloads rows for whatever id is
 * typed. LoadData stores the loading dialog in a shared field and installs a new adapter on each
 * answer, so the latest response decides the rows shown.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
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

public class StoreDirectTeamReportActivity extends AppCompatActivity {

    private RetrofitInterface api;
    /**
     * Loading dialog of the latest request; LoadData replaces it with what ShowDialog returns, and
     * the callbacks dismiss whatever is stored when they run.
     */
    private Dialog dialog;
    private User user;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE=100;
    private RecyclerView recyclerView;
    private TextInputLayout etUserId;
    private Button btnSubmit;
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_direct_team_report);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("My Network");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The getName value of this User is both the storeid of every request and the suffix of
        // the first user id.
        user=new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        btnSubmit=findViewById(R.id.btnSubmit);
        etUserId=findViewById(R.id.etUserId);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The first load is tied to CALL_PHONE: without the permission only the request runs here,
        // and loading waits for onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
        else{
            try {
                LoadData("Galaxy_"+user.getName());
            } catch (SecurityException e) {
                // A SecurityException from the load is only logged, so the screen stays open with
                // no rows.
                e.printStackTrace();
            }
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty once trimmed is rejected; the trimmed value is loaded.
                if(!etUserId.getEditText().getText().toString().trim().equals(""))
                {
                    LoadData(etUserId.getEditText().getText().toString().trim());
                }
                else{
                    Toast.makeText(StoreDirectTeamReportActivity.this, "Enter user id", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Queries the direct team of userId for the User name and shows it. The call is enqueued, so
     * this returns at once and the rows change only in the callback.
     */
    private void LoadData(String userId)
    {
        Map<String,String> data=new HashMap<>();
        data.put("userid",userId);
        data.put("storeid",user.getName());

        Call<List<DirectTeamNetworkModel>> call=api.GetDirectTeam(data);
        // The dialog is shown after the call is built and before enqueue, so the field already
        // holds it when a callback runs.
        dialog= LoadingDialog.ShowDialog(StoreDirectTeamReportActivity.this,false,dialog);
        call.enqueue(new Callback<List<DirectTeamNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DirectTeamNetworkModel>> call, Response<List<DirectTeamNetworkModel>> response) {
                if(response.isSuccessful())
                {
                    // A successful but empty list clears the previous rows and shows a toast.
                    if(response.body().size()>0){
                        List<TeamModel> teamModels=new ArrayList<>();
                        // Row numbers start at 1 and follow the server order: a list of three
                        // entries gives "1", "2" and "3".
                        int i=1;
                        for(DirectTeamNetworkModel model:response.body())
                        {
                            // The row number goes first and the eighth argument is fixed at "0";
                            // the other values come from the network model unchanged.
                            TeamModel teamModel=new TeamModel(String.valueOf(i),model.getUserId(),model.getUserName(),model.getSponserId(),model.getRegDate(),model.getMobile(),model.getAddress(),"0",model.getTotalTeam(),model.getStatus());
                            teamModels.add(teamModel);
                            i++;
                        }
                        // A fresh adapter replaces the old one, so rows from an earlier search
                        // never mix with the new ones.
                        TeamAdapter adapter=new TeamAdapter(teamModels);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        recyclerView.setAdapter(null);
                        Toast.makeText(StoreDirectTeamReportActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // Non-2xx answers show a fixed message; the error body is not read.
                    Toast.makeText(StoreDirectTeamReportActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Reached on both branches, after the rows or the toast have been set.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectTeamNetworkModel>> call, Throwable t) {
                // Network or parsing failures show the throwable's message and also close the
                // dialog.
                Toast.makeText(StoreDirectTeamReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:{
                // An empty grantResults array, as on a cancelled request, counts as a refusal;
                // after a refusal nothing loads until an id is submitted.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                    // After a grant the first load uses the same "Galaxy_" id as when permission
                    // was already held.
                    LoadData("Galaxy_"+user.getName());
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
