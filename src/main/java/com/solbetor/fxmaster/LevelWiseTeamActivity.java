/*
 * Shows the members at one team level for the user id and level passed in the launching intent.
 * onCreate titles the toolbar with the level, builds a request map and calls GetDirectTeam
 * asynchronously while a loading dialog is shown. The callback numbers each returned record, wraps
 * it in a TeamModel and hands the list to a TeamAdapter on a vertical RecyclerView. The toolbar's
 * up arrow closes the screen.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

public class LevelWiseTeamActivity extends AppCompatActivity {
   private MaterialToolbar topAppBar;
   private TextInputLayout etUserId;
   private Button btnSubmit;
   private String userid,level;
   private User user;
   private RetrofitInterface api;
   private Dialog dialog;
   private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_wise_team);

        topAppBar=findViewById(R.id.topAppBar);
        // The level is read before the title is built because the title embeds it; a missing extra
        // shows as "Level - null".
        level=getIntent().getStringExtra("level");

        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Level - "+level);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userid=getIntent().getStringExtra("userid");

        user=new User(this);
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The storeid value depends on the session type: for type "user" it is the saved store id,
        // for any other type the session name is sent as the storeid.
        Map<String,String> map=new HashMap<>();
        map.put("userid",userid);
        if(user.getType().equals("user")){
            map.put("storeid",user.getStoreid());
        }
        else {
            map.put("storeid",user.getName());
        }

        Call<List<DirectTeamNetworkModel>> call=api.GetDirectTeam(map);
        // The dialog is shown just before enqueue, and each callback branch ends by dismissing it.
        dialog=LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<DirectTeamNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DirectTeamNetworkModel>> call, Response<List<DirectTeamNetworkModel>> response) {
                if(response.isSuccessful()){
                    // An empty list shows a toast and leaves the RecyclerView without an adapter.
                    if(response.body().size()>0){
                        List<TeamModel>list=new ArrayList<>();
                        // Rows are numbered in response order starting at 1, so three records get
                        // serials "1", "2" and "3"; every row gets the same level, taken from the
                        // intent rather than the response.
                        int i=1;
                        for(DirectTeamNetworkModel model:response.body()){
                            list.add(new TeamModel(
                                    String.valueOf(i),
                                    model.getUserId(),
                                    model.getUserName(),
                                    model.getSponserId(),
                                    model.getRegDate(),
                                    model.getMobile(),
                                    model.getAddress(),level,
                                    model.getTotalTeam(),
                                    model.getStatus()
                            ));
                            i++;
                        }
                        // Each response builds a fresh adapter, replacing any earlier one on the
                        // list.
                        TeamAdapter adapter=new TeamAdapter(list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        Toast.makeText(LevelWiseTeamActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // A non-2xx HTTP status lands here.
                    Toast.makeText(LevelWiseTeamActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectTeamNetworkModel>> call, Throwable t) {
                // Network or parsing failures show the throwable's message as is.
                Toast.makeText(LevelWiseTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, so it just closes this screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
