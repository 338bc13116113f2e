/*
 * Lets a store pick an image from the device, upload it and see its list of banners. Tapping the
 * choose button either asks for storage permission or opens a picker. Both flows reuse request
 * code PICK_BANNER_IMAGE and end in onActivityResult, which turns the chosen Uri into a file path
 * and calls uploadFile. uploadFile sends the file as multipart, then uses the message of the first
 * reply item as the banner value in an InsertBanner call. On success it reloads the list through
 * the static LoadBanner, which also runs once at creation.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.Adapter.StoreBannerAdapter;
import com.solbetor.fxmaster.Model.StoreBannerModel;
import com.solbetor.fxmaster.NetworkModel.BannerDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.BannerModel;
import com.solbetor.fxmaster.Utils.GetPathFromURI;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreUploadBannerActivity extends AppCompatActivity {

    private MaterialToolbar topAppBar;
    /**
     * Request code shared by the permission request and both picker launches, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int PICK_BANNER_IMAGE = 100;
    Button btnChooseBanner;
    User user;
    RetrofitInterface api;
    /** The static LoadBanner finds this list again in the screen that it is handed. */
    RecyclerView recyclerview;
    /**
     * dialog covers the file upload and dialog1 the InsertBanner call that follows it; dialog2 is
     * the one handed to LoadBanner.
     */
    Dialog dialog;
    Dialog dialog1;
    Dialog dialog2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_upload_banner);

        topAppBar=findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Upload Banner");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnChooseBanner=findViewById(R.id.btnChooseBanner);

        recyclerview=findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(StoreUploadBannerActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        user=new User(StoreUploadBannerActivity.this);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // Initial load of existing banners, placed after recyclerview and api are set because
        // LoadBanner needs both.
        LoadBanner(user,dialog2,StoreUploadBannerActivity.this,api);


        btnChooseBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only READ_EXTERNAL_STORAGE is checked, but read and write are requested
                    // together under PICK_BANNER_IMAGE.
                    if (ActivityCompat.checkSelfPermission(StoreUploadBannerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(StoreUploadBannerActivity.this,
                                new String[]
                                        {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                ,PICK_BANNER_IMAGE);
                    }
                    else {
                        // Permission is already granted, so the picker opens straight away without
                        // the permission round trip.
                        pickImage();
                    }
                }
                catch (Exception e)
                {
                    // An exception from the check or the launch is only logged, so the tap shows
                    // nothing to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    //Picking Image From Gallery
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_BANNER_IMAGE);
    }
    private void uploadFile(String path)
    {
        File file=new File(path);

        RequestBody filebody=RequestBody.create(MediaType.parse("*/*"),file);
        // The part is named "file" and carries the file's own name; that name is also sent again
        // as a separate text part.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), filebody);

        RequestBody fileName= RequestBody.create(MediaType.parse("text/plain"), file.getName());

        Call<List<InsertResponseModel>> call=api.PostFile(filePart,fileName);
        dialog=LoadingDialog.ShowDialog(StoreUploadBannerActivity.this,false,dialog);
        call.enqueue(new Callback<List<InsertResponseModel>>() {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                if (response.isSuccessful())
                {
                    // The message of the first item in the upload reply becomes the banner value,
                    // paired with user.getName() as store id and null as the third argument.
                    BannerModel bannerModel=new BannerModel(user.getName(),response.body().get(0).getMsg(),null);
                    Call<List<InsertResponseModel>> call1=api.InsertBanner(bannerModel);
                    // The insert dialog is shown before the outer callback reaches
                    // dialog.dismiss() below, so a loading dialog stays up between the two
                    // requests.
                    dialog1=LoadingDialog.ShowDialog(StoreUploadBannerActivity.this,false,dialog1);
                    call1.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if (response.isSuccessful())
                            {
                                // Reloads the whole list from the server so the new banner
                                // appears, numbered in the server's order.
                                LoadBanner(user,dialog2,StoreUploadBannerActivity.this,api);
                            }
                            else
                            {
                                Toast.makeText(StoreUploadBannerActivity.this, "Unknown Error Occurrred", Toast.LENGTH_SHORT).show();
                            }
                            dialog1.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(StoreUploadBannerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }
                    });
                }
                else
                {
                    Toast.makeText(StoreUploadBannerActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Dismisses the upload dialog even when the insert call has just started, since
                // that call shows its own dialog1.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                Toast.makeText(StoreUploadBannerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    /**
     * Static so it can be called from outside this activity; it writes to the recyclerview of the
     * screen that it is handed, so that view must already be set.
     */
    public static void LoadBanner(User user, Dialog dialog2, Context context, RetrofitInterface api)
    {
        // The cast needs context to be an Activity whose layout has R.id.recyclerview; the view is
        // found once, before the request, and captured by the callback.
        RecyclerView recyclerview = ((Activity) context).findViewById(R.id.recyclerview);
        Map<String,String> map=new HashMap<>();
        map.put("storeid",user.getName());
        Call<List<BannerDetailNetworkModel>> call=api.GetBanner(map);
        // The dialog is kept in a local, so each call dismisses the one it showed rather than a
        // shared field.
        Dialog dialog=LoadingDialog.ShowDialog(context,false,dialog2);
        call.enqueue(new Callback<List<BannerDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<BannerDetailNetworkModel>> call, Response<List<BannerDetailNetworkModel>> response) {
                if (response.isSuccessful())
                {
                    List<StoreBannerModel> storeBannerModels=new ArrayList<>();
                    // Serial numbers run from 1 in server order; each row also keeps the banner id
                    // and the store name passed in.
                    int si=1;
                    for (BannerDetailNetworkModel b:response.body()
                         ) {
                        storeBannerModels.add(new StoreBannerModel(b.getId(),b.getBanner(),user.getName(),String.valueOf(si)));
                        ++si;
                    }
                    // A new adapter replaces the old list instead of appending to it, so repeated
                    // loads do not duplicate rows.
                    StoreBannerAdapter storeBannerAdapter=new StoreBannerAdapter(storeBannerModels);
                    recyclerview.setAdapter(storeBannerAdapter);
                    storeBannerAdapter.notifyDataSetChanged();
                }
                else
                {
                    Toast.makeText(context, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<BannerDetailNetworkModel>> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks (resultCode not RESULT_OK) and other request codes are ignored.
        if (requestCode == PICK_BANNER_IMAGE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Converts the content Uri to a file path, since uploadFile builds a File from a path.
            String filePath= GetPathFromURI.getPathFromUri(StoreUploadBannerActivity.this,data.getData());
            uploadFile(filePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first entry is checked, which is READ_EXTERNAL_STORAGE in the request made
            // by the button.
            case PICK_BANNER_IMAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // After a grant this opens ACTION_PICK on the media store images rather than
                    // pickImage's GET_CONTENT; both results arrive under the same code, and a
                    // denial does nothing.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_BANNER_IMAGE);
                }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        // Home, the up arrow enabled in onCreate, finishes the activity.
        if (id== android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
