/*
 * Lets the name held by User edit its about-us text and save it. onCreate calls LoadData, which
 * fetches the current text and puts the first entry into the text view. The submit button posts
 * that view's text. On a 2xx answer it opens StoreViewAboutUsActivity and closes this screen;
 * otherwise it shows the server's error body.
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
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreAboutUsModel;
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

public class StoreEditAboutUsActivity extends AppCompatActivity {

    private RetrofitInterface api;
    private User user;
    private Button btnSubmit;
    private TextView tvAboutUs;
    /**
     * dialog belongs to the load and insertDialog to the save, kept apart so each callback
     * dismisses only its own dialog.
     */
    private Dialog dialog,insertDialog;
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_edit_about_us);
        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Edit About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user=new User(this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        btnSubmit=findViewById(R.id.btnSubmit);
        tvAboutUs=findViewById(R.id.tvAboutUs);
        // Loading starts before the listener is set; a submit made before the load answers sends
        // whatever the view holds at that moment.
        LoadData();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so edits made after loading are what get sent;
                // the User name is the first argument.
                StoreAboutUsModel model=new StoreAboutUsModel(user.getName(),tvAboutUs.getText().toString());
                Call<List<InsertResponseModel>> call=api.InsertStoreAboutUs(model);
                // The save dialog is stored in its own field before enqueue, so the callbacks can
                // dismiss it.
                insertDialog=LoadingDialog.ShowDialog(StoreEditAboutUsActivity.this,false,insertDialog);
                call.enqueue(new Callback<List<InsertResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                        if(response.isSuccessful())
                        {
                            // Any 2xx answer counts as saved, and the returned list is not
                            // inspected. Finishing this screen means back does not return to the
                            // editor.
                            Intent intent=new Intent(StoreEditAboutUsActivity.this,StoreViewAboutUsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            try {
                                // errorBody().string() reads the server's error text; an
                                // IOException while reading it is only logged, and no toast
                                // appears.
                                Toast.makeText(StoreEditAboutUsActivity.this, response.errorBody().string(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Also runs after finish() on success, so the dialog is closed while the
                        // screen is leaving.
                        insertDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                        Toast.makeText(StoreEditAboutUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        insertDialog.dismiss();
                    }
                });
            }
        });
    }
    /**
     * Fetches the saved text for the User name and fills the view; it is called once, from
     * onCreate.
     */
    private void LoadData()
    {
        Map<String,String> data=new HashMap<>();
        data.put("storeid",user.getName());

        Call<List<AboutUsNetworkModel>> call=api.GetStoreAboutUs(data);
        dialog= LoadingDialog.ShowDialog(StoreEditAboutUsActivity.this,false,dialog);
        call.enqueue(new Callback<List<AboutUsNetworkModel>>() {
            @Override
            public void onResponse(Call<List<AboutUsNetworkModel>> call, Response<List<AboutUsNetworkModel>> response) {
                if(response.isSuccessful())
                {
                    // Only the first entry is read; a store with no text yet may get none, and
                    // the field then stays empty.
                    if(response.body().size()>0)
                    {
                        tvAboutUs.setText(response.body().get(0).getAboutUs());
                    }
                }
                else{
                    try {
                        // A failed read of the error body is only logged, so no message appears.
                        Toast.makeText(StoreEditAboutUsActivity.this, response.errorBody().string(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on both branches, so a non-2xx answer also closes the load dialog.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<AboutUsNetworkModel>> call, Throwable t) {
                // Network or parsing failures show the throwable's message and leave the view as
                // it was.
                Toast.makeText(StoreEditAboutUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the editor without saving.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
      return super.onOptionsItemSelected(item);
    }
}
