/*
 * Looks up the downline team of a typed user id and lists it as numbered rows. Nothing loads on
 * open: onCreate only sets up the toolbar, a vertical RecyclerView and the submit listener. Each
 * accepted submit builds a request from the typed id and the User name and shows a loading dialog
 * held in a field. Its callback then installs a new adapter or clears the old one before closing
 * that dialog.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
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

public class StoreDownlineTeamReportActivity extends AppCompatActivity {

    /**
     * Created once in onCreate; every submit uses it to build a new call.
     */
    private RetrofitInterface api;
    /**
     * Holds the dialog from the latest submit; ShowDialog receives the previous value and its
     * result replaces it, and the callbacks dismiss whatever is stored when they run.
     */
    private Dialog dialog;
    private User user;
    private RecyclerView recyclerView;
    private TextInputLayout etUserId;
    private Button btnSubmit;
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_downline_team_report);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Downline Team");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The getName value of this User is sent as storeid with every request.
        user=new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        recyclerView=findViewById(R.id.recyclerview);
        btnSubmit=findViewById(R.id.btnSubmit);
        etUserId=findViewById(R.id.etUserId);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty once trimmed is refused; the trimmed value is sent.
                if(!etUserId.getEditText().getText().toString().trim().equals("")){
                    // userid is the trimmed field text, so "  A12 " is sent as "A12"; storeid is
                    // the User name.
                    Map<String,String> data=new HashMap<>();
                    data.put("userid",etUserId.getEditText().getText().toString().trim());
                    data.put("storeid",user.getName());
                    Call<List<DownlineNetworkModel>> call=api.GetDownlineTeam(data);
                    // The dialog is shown before enqueue, so the field already holds it when a
                    // callback runs.
                    dialog= LoadingDialog.ShowDialog(StoreDownlineTeamReportActivity.this,false,dialog);
                    call.enqueue(new Callback<List<DownlineNetworkModel>>() {
                        @Override
                        public void onResponse(Call<List<DownlineNetworkModel>> call, Response<List<DownlineNetworkModel>> response) {
                            if(response.isSuccessful())
                            {
                                // An empty list clears the rows shown before and shows a toast.
                                if(response.body().size()>0){
                                    List<TeamModel> teamModels=new ArrayList<>();
                                    // Numbering starts at 1 in server order: two entries give rows
                                    // "1" and "2".
                                    int i=1;
                                    for(DownlineNetworkModel model:response.body())
                                    {
                                        // Only seven values come from the network model, after the
                                        // row number; the last three arguments are fixed at "0".
                                        TeamModel teamModel=new TeamModel(String.valueOf(i),model.getUserId(),model.getUserName(),model.getSponserId(),model.getRegDate(),model.getMobile(),model.getAddress(),"0","0","0");
                                        teamModels.add(teamModel);
                                        i++;
                                    }
                                    // A new adapter per answer means rows from an earlier id are
                                    // dropped rather than merged.
                                    TeamAdapter adapter=new TeamAdapter(teamModels);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                                else{
                                    recyclerView.setAdapter(null);
                                    Toast.makeText(StoreDownlineTeamReportActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                // Non-2xx answers get a fixed message; the error body is not read.
                                Toast.makeText(StoreDownlineTeamReportActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                            // Runs on both branches, so the dialog closes whether rows, an empty
                            // result or an error was shown.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<DownlineNetworkModel>> call, Throwable t) {
                            // Network or parsing failures show the throwable's message, then close
                            // the same dialog.
                            Toast.makeText(StoreDownlineTeamReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
                else{
                    Toast.makeText(StoreDownlineTeamReportActivity.this, "Enter user id", Toast.LENGTH_SHORT).show();
                }
            }
        });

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
