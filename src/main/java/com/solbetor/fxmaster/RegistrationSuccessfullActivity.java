/*
 * Confirms a new registration by fetching the registered user's details for the userid and storeid
 * passed in the intent. While a loading dialog shows, GetUserDetail is called asynchronously; the
 * first returned record fills the sponsor, user id, name and password labels and is written into
 * the User session with type "user". Both buttons open UserMainActivity and finish this screen,
 * and the login button writes the session identity once more from the intent's user id. A
 * checkmark image is loaded with Glide for display.
 */
package com.solbetor.fxmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.fxmaster.NetworkModel.UserDetailModel;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationSuccessfullActivity extends AppCompatActivity {
    private TextView tvsponsorname,tvsponsorid,tvuserid,tvusername,tvpassword;
    private Button btnlogin,btnBack;
    private RetrofitInterface api;
    /**
     * Assigned from the intent later in onCreate; the click listeners that read it can only fire
     * after onCreate has returned, so they see the intent value.
     */
    private String userid=null;
    /**
     * Set only when the details response arrives, so a login tap before that stores a null
     * username.
     */
    private String username;
    private ImageView imageView;
    private Dialog dialog6;
    private String storeid;
    private User user;
    private static boolean isrun=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_successfull);

        tvsponsorid=findViewById(R.id.tvsponsorid);
        tvsponsorname=findViewById(R.id.tvsponsorname);
        tvuserid=findViewById(R.id.tv_userid);
        tvusername=findViewById(R.id.tvusername);
        tvpassword=findViewById(R.id.tvcpassword);
        btnlogin=findViewById(R.id.btnclogin);
        imageView=findViewById(R.id.cimageview);
        btnBack=findViewById(R.id.btncexit);

        user=new User(this);

        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second User instance is used here; it writes type, the intent's user id and
                // the fetched username before opening the main screen.
                User user=new User(RegistrationSuccessfullActivity.this);
                user.setType("user");
                user.setName(userid);
                user.setUsername(username);
                Intent intent=new Intent(RegistrationSuccessfullActivity.this,UserMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The back button also goes forward to UserMainActivity instead of a previous
                 // screen, and writes nothing to the session itself.
                 Intent intent=new Intent(RegistrationSuccessfullActivity.this,UserMainActivity.class);
                 startActivity(intent);
                 finish();
            }
        });

        userid=getIntent().getStringExtra("userid");
        storeid=getIntent().getStringExtra("storeid");
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // The no_image placeholder is shown until the checkmark drawable loads.
        Glide.with(this).load(R.drawable.checkmark).apply(new RequestOptions()
                .placeholder(R.drawable.no_image)).into(imageView);

        Map<String,String> map=new HashMap<>();
        map.put("userid",userid);
        map.put("storeid",storeid);
        Call<List<UserDetailModel>> call1=api.GetUserDetail(map);
        // Every callback branch dismisses this dialog.
        dialog6=LoadingDialog.ShowDialog(RegistrationSuccessfullActivity.this,false,dialog6);
        call1.enqueue(new Callback<List<UserDetailModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                if(response.isSuccessful()){
                    // Only the first record is used for both the labels and the session.
                    if(response.body().size()>0){
                        tvsponsorname.setText("Sponsor Name : "+response.body().get(0).getSponsername());
                        tvsponsorid.setText("Sponsor Id : "+response.body().get(0).getSponserId());
                        tvuserid.setText("User Id : "+response.body().get(0).getUserId());
                        tvusername.setText("User Name : "+response.body().get(0).getUserName());
                        tvpassword.setText("Password : "+response.body().get(0).getPassword());
                        username=response.body().get(0).getUserName();

                        // The session name takes the returned user id and the store id takes the
                        // merchant id, the fields the other screens read back as user id and
                        // store.
                        user.setName(response.body().get(0).getUserId());
                        user.setStoreid(response.body().get(0).getMerchantId());
                        user.setUsername(response.body().get(0).getUserName());
                        user.setStorename(response.body().get(0).getStoreName());
                        user.setProfileImage(response.body().get(0).getPhotoImage());
                        user.setType("user");
                    }
                    else{
                        // An empty result shows this toast and leaves both the labels and the
                        // session unchanged.
                        Toast.makeText(RegistrationSuccessfullActivity.this, "Invalid sponsor id", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(RegistrationSuccessfullActivity.this, "Unknown Eror Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog6.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                // Network or parsing failures show the raw throwable message and also leave the
                // session unchanged.
                Toast.makeText(RegistrationSuccessfullActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog6.dismiss();
            }
        });
    }
}
