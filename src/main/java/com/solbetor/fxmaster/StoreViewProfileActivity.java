/*
 * Shows a store's profile and lets the signed-in user edit one field at a time or replace the
 * profile photo through the Retrofit API. onCreate binds the views, builds one shared edit dialog
 * and then calls LoadProfile, which fetches the store record keyed by user.getName() and fills the
 * TextViews. Each edit icon copies its field's current text into that dialog and rewires its
 * single update button to send a StoreModel with only that field set. UpdateDetail posts the model
 * and reloads the profile when the first reply message is "1". Tapping the photo runs a storage
 * permission check, an image picker, a file upload and a second call that records the uploaded
 * file, ending again in LoadProfile; the loading-dialog fields are shared across these
 * asynchronous calls and dismissed from their callbacks.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UpdateProfilePhotoModel;
import com.solbetor.fxmaster.NetworkModel.StoreNetworkModel;
import com.solbetor.fxmaster.Utils.GetPathFromURI;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreViewProfileActivity extends AppCompatActivity {
    /**
     * Update button and input field inside updatedialog. They are fields because each edit icon's
     * listener rewrites the text and the button's click handler at the moment it opens the dialog.
     */
    Button btnUpdate;
    TextView etEnterHere;
    /**
     * dialog holds the loading indicator returned by LoadingDialog.ShowDialog for LoadProfile,
     * UpdateDetail and the first upload step. dialog1 is used only for the nested photo-update
     * call, so the outer callback's dialog.dismiss() does not reach it. updatedialog is the one
     * edit dialog reused by every editable field.
     */
    private Dialog dialog, updatedialog,dialog1;
    /**
     * Serves as both the permission request code and the activity result code.
     * onRequestPermissionsResult and onActivityResult therefore both match on 100, whichever
     * picker was launched.
     */
    private final static int PICK_PHOTO_FOR_AVATAR = 100;
    private RetrofitInterface api;
    private User user;
    private DatePickerDialog datePickerDialog;
    private MaterialToolbar topAppBar;
    /**
     * Display views filled by LoadProfile. Each has a matching edit icon below except tvStoreId,
     * which is shown but cannot be edited from this screen.
     */
    private TextView tvStoreId, tvStoreName, tvStoreAddress, tvCategoryOfStore, tvRegistrationNo, tvGSTIN, tvManagerName, tvManagerAddress, tvMobileNo, tvEmail, tvAadharNo, tvPanNo;
    /**
     * profile_image starts the photo-change flow; each of the other icons opens updatedialog for
     * the TextView of the same suffix.
     */
    private ImageView profile_image, editStoreName, editStoreAddress, editCategoryOfStore, editRegistrationNo, editGSTIN, editManagerName, editManagerAddress, editMobileNo, editEmail, editAadharNo, editPanNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_view_profile);

        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        // Enable the Up button
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("View Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // getName() on this object is used throughout as the value sent under "storeid", as the
        // last two StoreModel arguments and as the first UpdateProfilePhotoModel argument.
        user = new User(this);
        // One API proxy shared by every request made from this screen.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        tvStoreId = findViewById(R.id.tvStoreId);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvStoreAddress = findViewById(R.id.tvStoreAddress);
        tvCategoryOfStore = findViewById(R.id.tvCategoryOfStore);
        tvRegistrationNo = findViewById(R.id.tvRegistrationNo);
        tvGSTIN = findViewById(R.id.tvGSTIN);
        tvManagerName = findViewById(R.id.tvManagerName);
        tvManagerAddress = findViewById(R.id.tvManagerAddress);
        tvMobileNo = findViewById(R.id.tvMobileNo);
        tvPanNo = findViewById(R.id.tvPanNo);
        tvAadharNo = findViewById(R.id.tvAadharNo);
        tvEmail = findViewById(R.id.tvEmail);


        profile_image = findViewById(R.id.profile_image);

        editStoreName = findViewById(R.id.editStoreName);
        editStoreAddress = findViewById(R.id.editStoreAddress);
        editCategoryOfStore = findViewById(R.id.editCategoryOfStore);
        editRegistrationNo = findViewById(R.id.editRegistrationNo);
        editGSTIN = findViewById(R.id.editGSTIN);
        editManagerName = findViewById(R.id.editManagerName);
        editManagerAddress = findViewById(R.id.editManagerAddress);
        editMobileNo = findViewById(R.id.editMobileNo);
        editEmail = findViewById(R.id.editEmail);
        editAadharNo = findViewById(R.id.editAadharNo);
        editPanNo = findViewById(R.id.editPanNo);

        //region Update Dailog section Started
        updatedialog = new Dialog(StoreViewProfileActivity.this);
        updatedialog.setContentView(R.layout.store_update_profile_dialog_layout);
        // Not cancelable, so a back press or an outside tap cannot close it; the close and update
        // buttons are the only ways out.
        updatedialog.setCancelable(false);
        // Width spans the screen and height wraps the content; this is set after setContentView so
        // it applies to the dialog's own window.
        updatedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etEnterHere = updatedialog.findViewById(R.id.etEnterHere);
        Button btnClose = updatedialog.findViewById(R.id.btnClose);
        btnUpdate = updatedialog.findViewById(R.id.btnUpdate);
        //endregion Update Dailog section END

        editStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prefills the shared input with the value currently shown, so the user edits it
                // rather than retyping it.
                etEnterHere.setText(tvStoreName.getText().toString());
                // Clears any click listener left on the shared input, so a tap on it runs no
                // handler.
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                // Replacing the button's listener on every open is what lets one dialog serve
                // eleven fields: only the handler set by the most recently tapped icon runs.
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // StoreModel takes its values by position. The new text goes in this
                        // field's slot (the first here) and every other data slot is null, with
                        // user.getName() in the last two. Editing the name to "Shop A" sends "Shop
                        // A", thirteen nulls, then the id twice.
                        StoreModel model = new StoreModel(etEnterHere.getText().toString(),
                                null, null, null, null,
                                null, null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        // Dismissed right after the request is queued, without waiting for its
                        // result; UpdateDetail's own loading dialog and toasts report the outcome.
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editStoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvStoreAddress.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the name edit, with the new text in the second slot.
                        StoreModel model = new StoreModel(null,
                                etEnterHere.getText().toString(), null, null, null,
                                null, null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editCategoryOfStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvCategoryOfStore.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new category text goes in the third slot.
                        StoreModel model = new StoreModel(null,
                                null, etEnterHere.getText().toString(), null, null,
                                null, null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editRegistrationNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvRegistrationNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new registration text goes in the fourth slot.
                        StoreModel model = new StoreModel(null,
                                null, null, etEnterHere.getText().toString(), null,
                                null, null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editGSTIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvGSTIN.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new GSTIN text goes in the fifth slot.
                        StoreModel model = new StoreModel(null,
                                null, null, null, etEnterHere.getText().toString(),
                                null, null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editManagerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvManagerName.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new manager name goes in the sixth slot, the first of the second
                        // line of arguments.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                etEnterHere.getText().toString(), null, null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editManagerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvManagerAddress.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new manager address goes in the seventh slot.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                null, etEnterHere.getText().toString(), null, null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etEnterHere.setText(tvMobileNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new mobile number goes in the eighth slot.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                null, null, etEnterHere.getText().toString(), null, null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvEmail.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new email goes in the ninth slot.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                null, null, null, etEnterHere.getText().toString(), null, null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editPanNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvPanNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The PAN text goes in the eleventh slot, one past the Aadhar slot used by
                        // the next handler; the order in which the handlers are wired does not
                        // affect the slots.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                null, null, null, null, null, etEnterHere.getText().toString(),
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editAadharNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvAadharNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Aadhar text goes in the tenth slot.
                        StoreModel model = new StoreModel(null,
                                null, null, null, null,
                                null, null, null, null, etEnterHere.getText().toString(), null,
                                null, null, null,user.getName(),user.getName());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        // Closes without sending. btnUpdate keeps its last listener until another edit icon
        // replaces it.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatedialog.dismiss();
            }
        });

        // Runs after all listeners are attached. The first fetch fills the views, and each
        // successful edit or photo change calls it again.
        LoadProfile();



        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Requests access only when read permission is missing. Read and write go in
                    // one request under code 100, and once granted the picker opens from
                    // onRequestPermissionsResult rather than here.
                    if (ActivityCompat.checkSelfPermission(StoreViewProfileActivity.this
                            , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(StoreViewProfileActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    }
                    else
                    {
                        pickImage();
                    }
                }
                catch (Exception e){e.printStackTrace();}

            }
        });
    }
    /**
     * Opens any app that returns content with an image MIME type; its result arrives in
     * onActivityResult under PICK_PHOTO_FOR_AVATAR.
     */
    public void pickImage(){
        Intent photoPicker = new Intent(Intent.ACTION_GET_CONTENT);
        photoPicker.setType("image/*");
        startActivityForResult(photoPicker, PICK_PHOTO_FOR_AVATAR);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than RESULT_OK, such as a cancelled pick, fall
        // through with nothing done.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // uploadFile builds a File from a file-system path, so GetPathFromURI first converts
            // the returned content Uri into one.
            uploadFile(GetPathFromURI.getPathFromUri(this, data.getData()));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first grant result, the read permission, is checked; a denial or an empty
        // result array leaves the screen unchanged. On grant this launches the gallery picker over
        // external images rather than pickImage's content chooser; both report back under code
        // 100.
        if(requestCode== PICK_PHOTO_FOR_AVATAR && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
        {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_FOR_AVATAR);
        }

    }

    /**
     * First step of the photo change. The file goes up as multipart part "file" together with its
     * name as a plain-text part; a successful reply then triggers a second request.
     */
    private void uploadFile(String path) {
        File imgfile = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), imgfile);
        MultipartBody.Part partImage = MultipartBody.Part.createFormData("file", imgfile.getName(), fileBody);
        // The same file name is sent twice: once as the multipart file name and once as this
        // separate text part.
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), imgfile.getName());

        // The loading dialog is stored in the shared field so that either callback below can
        // dismiss it.
        Call<List<InsertResponseModel>> call = api.PostFile(partImage, fileName);
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        call.enqueue(new Callback<List<InsertResponseModel>>() {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                if(response.isSuccessful()){

                    // Takes the message of the first reply element and pairs it with the store id
                    // in UpdateProfilePhotoModel for the second request.
                    UpdateProfilePhotoModel updatePhotoModel = new UpdateProfilePhotoModel(user.getName(), response.body().get(0).getMsg());
                    Call<List<InsertResponseModel>> updatePhotoCall = api.UpdateStoreProfilePhoto(updatePhotoModel);
                    // Uses dialog1 rather than dialog because the outer callback dismisses dialog
                    // as soon as this inner call has been queued.
                    dialog1 = LoadingDialog.ShowDialog(StoreViewProfileActivity.this, false, dialog1);
                    updatePhotoCall.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful())
                            {
                                // Reloads the profile so the new photo and the fields are shown
                                // from the server's copy.
                                LoadProfile();
                            }
                            else
                            {
                                Toast.makeText(StoreViewProfileActivity.this, "Unknown Error Occurrred", Toast.LENGTH_SHORT).show();
                            }
                            dialog1.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(StoreViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }
                    });
                }else{
                    Toast.makeText(StoreViewProfileActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Runs after either outcome of the upload, before the inner call has answered.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                Toast.makeText(StoreViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }

    /**
     * Posts a StoreModel built by one of the edit handlers. Success requires an HTTP success and a
     * first reply message equal to "1"; every other outcome shows a toast. Every path dismisses
     * the loading dialog.
     */
    private void UpdateDetail(StoreModel model){
        Call<List<InsertResponseModel>> call = api.UpdateStore(model);
        dialog = LoadingDialog.ShowDialog(StoreViewProfileActivity.this, false, dialog);
        call.enqueue(new Callback<List<InsertResponseModel>>() {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                if(response.isSuccessful())
                {

                    if(response.body().get(0).getMsg().equals("1"))
                    {

                        // Dismissing before LoadProfile matters because LoadProfile overwrites the
                        // shared dialog field; in the reverse order this call would act on
                        // whatever LoadProfile had just stored.
                        dialog.dismiss();
                        LoadProfile();
                    }else{
                        Toast.makeText(StoreViewProfileActivity.this, "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
                else{
                    Toast.makeText(StoreViewProfileActivity.this, "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                Toast.makeText(StoreViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the store record by sending user.getName() under the "storeid" key, then copies the
     * first element of the reply into the views.
     */
    private void LoadProfile(){
        Map<String, String> map = new HashMap<>();
        map.put("storeid", user.getName());

        Call<List<StoreNetworkModel>> call = api.GetStoreDetail(map);
        dialog = LoadingDialog.ShowDialog(StoreViewProfileActivity.this, false, dialog);
        call.enqueue(new Callback<List<StoreNetworkModel>>() {
            @Override
            public void onResponse(Call<List<StoreNetworkModel>> call, Response<List<StoreNetworkModel>> response) {
                if(response.isSuccessful()){
                    // Glide shows the profile drawable while loading, then the store photo at a
                    // fixed base address joined with getStorePhoto1.
                    Glide.with(StoreViewProfileActivity.this).load("https://files.example/documents/"+ response.body().get(0).getStorePhoto1()).apply(new RequestOptions().placeholder(R.drawable.profile)).into(profile_image);
                    // The id shown comes from the local User, not from the reply.
                    tvStoreId.setText(user.getName());
                    tvStoreName.setText(response.body().get(0).getStoreName());
                    tvStoreAddress.setText(response.body().get(0).getStoreAddress());
                    tvCategoryOfStore.setText(response.body().get(0).getCategoryOfStore());
                    tvRegistrationNo.setText(response.body().get(0).getRegistrationNo());
                    tvGSTIN.setText(response.body().get(0).getGSTIN());
                    tvManagerName.setText(response.body().get(0).getManagerName());
                    tvManagerAddress.setText(response.body().get(0).getManagerAddress());
                    tvMobileNo.setText(response.body().get(0).getMobileNo());
                    tvEmail.setText(response.body().get(0).getEmail());
                    tvAadharNo.setText(response.body().get(0).getAadharNo());
                    tvPanNo.setText(response.body().get(0).getPanNo());
                }
                else{
                    Toast.makeText(StoreViewProfileActivity.this, "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed for both an HTTP success and an HTTP error; onFailure handles
                // transport failures on its own.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreNetworkModel>> call, Throwable t) {
                Toast.makeText(StoreViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }

    /**
     * The toolbar's Up arrow enabled in onCreate arrives as android.R.id.home and closes this
     * screen; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
