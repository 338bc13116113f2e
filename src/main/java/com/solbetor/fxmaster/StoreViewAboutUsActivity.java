/*
 * Loads the about-us text kept for the current store and shows it, with a button that hands off to
 * an editing screen. onCreate sets up the toolbar and Retrofit service, posts storeid from
 * User.getName() to GetStoreAboutUs while a loading dialog is shown, and fills tvAboutUs from the
 * reply. The text is fetched only in onCreate, once per instance of the screen.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.NetworkModel.AboutUsNetworkModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreViewAboutUsActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    private User user;
    private TextView tvAboutUs;
    private Button btnSubmit;
    private RetrofitInterface api;
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_view_about_us);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        user=new User(this);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        btnSubmit=findViewById(R.id.btnSubmit);
        tvAboutUs=findViewById(R.id.tvAboutUs);

        // The request carries only the store id; nothing on this screen lets the user change it.
        Map<String,String> data=new HashMap<>();
        data.put("storeid",user.getName());
        Call<List<AboutUsNetworkModel>> call=api.GetStoreAboutUs(data);
        dialog=LoadingDialog.ShowDialog(this,false,dialog);
        call.enqueue(new Callback<List<AboutUsNetworkModel>>() {
            @Override
            public void onResponse(Call<List<AboutUsNetworkModel>> call, Response<List<AboutUsNetworkModel>> response) {
                if(response.isSuccessful()){
                    // Only the first element's text is shown; a store with no text yet may get
                    // none, and nothing is shown then.
                    if(response.body().size()>0){
                        tvAboutUs.setText(response.body().get(0).getAboutUs());
                    }
                }else{
                    // On a status outside 200-299 the raw error body becomes the toast text;
                    // reading it can throw IOException, and then only a stack trace is printed and
                    // no toast appears.
                    try {
                        Toast.makeText(StoreViewAboutUsActivity.this,response.errorBody().string(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both branches, so the dialog closes even when the error body could
                // not be read.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<AboutUsNetworkModel>> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                Toast.makeText(StoreViewAboutUsActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StoreViewAboutUsActivity.this,StoreEditAboutUsActivity.class);
                startActivity(intent);
                // finish() takes this screen off the back stack, so leaving the editor does not
                // return to this copy still showing the text loaded before the edit.
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen; returning true consumes the tap.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
