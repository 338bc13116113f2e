/*
 * Shows the signed-in user's profile as read from the server, and lets the user change one field
 * at a time or replace the profile photo. onCreate binds the views, builds one shared edit dialog,
 * and wires each pencil icon so that it fills that dialog with the shown value and rebinds its
 * update button. That button sends a model in which only the chosen field is set; LoadProfile then
 * fills the screen from the first record the server returns. Field edits go through UpdateDetail.
 * Photo changes go through a permission check, an image picker, uploadFile and a second call that
 * records the uploaded file, and both paths reload the profile on success. Loading dialogs are
 * kept in the dialog and dialog1 fields so each callback can close the one its call opened.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Activity;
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
import com.solbetor.fxmaster.NetworkModel.PostModel.UpdateProfilePhotoModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UpdateUserModel;
import com.solbetor.fxmaster.NetworkModel.UserDetailModel;
import com.solbetor.fxmaster.Utils.GetPathFromURI;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class UserViewProfileActivity extends AppCompatActivity {
    /**
     * Request code used by the storage permission request and by both picker launches, so
     * onRequestPermissionsResult and onActivityResult can tell this screen's photo flow apart by
     * this value.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    private MaterialToolbar topAppBar;
    /**
     * Read-only views that LoadProfile fills from the first record of the server response; the
     * edit handlers also read their current text to prefill the dialog input.
     */
    private TextView tvUserName, tvUserId, tvSponsorId, tvSponsorName, tvEmailId, tvGender, tvAddress, tvDOB, tvMobileNo, tvNomineeName, tvNomineeRelation,
            tvAccountHolderName, tvAccountNo, tvIFSCCode, tvPanNumber, tvBankName, tvBranchName, tvPhonePeNo, tvGPayNo, tvPayTmNo;
    /**
     * Input field of the shared edit dialog; every edit handler overwrites its text before showing
     * the dialog, so it never keeps a value from an earlier edit.
     */
    TextView etEnterHere;
    /**
     * One icon per editable field; the user id, user name and sponsor views have no matching icon,
     * so those values can only be shown, not edited here.
     */
    private ImageView editEmailId, editGender, editAddress, editDOB, editMobileNo, editNomineeName, editNomineeRelation, editAccountHolderName, editAccountNo, editIFSCCode,
            editPanNumber, editBankName, editBranchName, editPhonePe, editGPay, editPayTm;
    /**
     * Confirm button of the edit dialog; its click listener is replaced each time an edit icon is
     * tapped, so it always submits the field chosen last.
     */
    Button btnUpdate;
    private DatePickerDialog datePickerDialog;

    /**
     * Holds the signed-in user's identity; getName is sent as the user id for reads and updates,
     * and getStoreid is placed in every update model.
     */
    private User user;
    /**
     * dialog holds the loading dialog of profile loads and of the file upload, dialog1 that of
     * field updates and the photo-record call, and updatedialog is the single edit dialog reused
     * for every field.
     */
    private Dialog dialog, dialog1, updatedialog;
    /**
     * Retrofit service built once in onCreate; every network call on this screen goes through this
     * one instance.
     */
    private RetrofitInterface api;
    private CircleImageView profile_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_view_profile);
        topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("View Profile");
        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before any listener or LoadProfile call, since every request and update model
        // reads the user's name from it.
        user = new User(UserViewProfileActivity.this);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        tvUserId = findViewById(R.id.tvUserId);
        tvUserName = findViewById(R.id.tvUserName);
        tvSponsorId = findViewById(R.id.tvSponsorId);
        tvSponsorName = findViewById(R.id.tvSponsorName);
        tvEmailId = findViewById(R.id.tvEmailId);
        tvGender = findViewById(R.id.tvGender);
        tvAddress = findViewById(R.id.tvAddress);
        tvDOB = findViewById(R.id.tvDOB);
        tvMobileNo = findViewById(R.id.tvMobileNo);
        tvNomineeName = findViewById(R.id.tvNomineeName);
        tvNomineeRelation = findViewById(R.id.tvNomineeRelation);
        tvAccountHolderName = findViewById(R.id.tvAccountHolderName);
        tvAccountNo = findViewById(R.id.tvAccountNo);
        tvIFSCCode = findViewById(R.id.tvIFSCCode);
        tvPanNumber = findViewById(R.id.tvPanNumber);
        tvBankName = findViewById(R.id.tvBankName);
        tvBranchName = findViewById(R.id.tvBranchName);
        tvPhonePeNo = findViewById(R.id.tvPhonePeNo);
        tvGPayNo = findViewById(R.id.tvGPayNo);
        tvPayTmNo = findViewById(R.id.tvPayTmNo);
        profile_image = findViewById(R.id.profile_image);
        editEmailId = findViewById(R.id.editEmailId);
        editGender = findViewById(R.id.editGender);
        editAddress = findViewById(R.id.editAddress);
        editDOB = findViewById(R.id.editDOB);
        editMobileNo = findViewById(R.id.editMobileNo);
        editNomineeName = findViewById(R.id.editNomineeName);
        editNomineeRelation = findViewById(R.id.editNomineeRelation);
        editAccountHolderName = findViewById(R.id.editAccountHolderName);
        editAccountNo = findViewById(R.id.editAccountNo);
        editIFSCCode = findViewById(R.id.editIFSCCode);
        editPanNumber = findViewById(R.id.editPanNumber);
        editBankName = findViewById(R.id.editBankName);
        editBranchName = findViewById(R.id.editBranchName);
        editPhonePe = findViewById(R.id.editPhonePe);
        editGPay = findViewById(R.id.editGPay);
        editPayTm = findViewById(R.id.editPayTm);
        // The edit dialog is built once here and reused by all edit icons; setCancelable(false)
        // keeps the back key and outside taps from closing it, so only btnClose or a submit
        // dismisses it.
        updatedialog = new Dialog(UserViewProfileActivity.this);
        updatedialog.setContentView(R.layout.store_update_profile_dialog_layout);
        updatedialog.setCancelable(false);
        // Stretches the dialog to the full screen width while its height follows the content.
        updatedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These lookups go through updatedialog rather than the activity because the views belong
        // to the dialog's layout.
        etEnterHere = updatedialog.findViewById(R.id.etEnterHere);
        Button btnClose = updatedialog.findViewById(R.id.btnClose);
        btnUpdate = updatedialog.findViewById(R.id.btnUpdate);
        // Each edit handler follows the same steps: copy the shown value into etEnterHere, show
        // the dialog, then replace btnUpdate's listener. For example, tapping editGender and then
        // closing and tapping editEmailId leaves only the email listener on btnUpdate, so a later
        // submit sends only the email.
        editEmailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvEmailId.getText().toString());
                // Removes any click listener from the input field before the dialog is shown;
                // every edit handler does this the same way.
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // UpdateUserModel takes 23 positional arguments. In every handler the
                        // tenth is "0", the 19th and 20th are the user's name and store id, one
                        // slot carries the typed value and all others are null. Here the email
                        // goes in the third slot.
                        UpdateUserModel model = new UpdateUserModel(null, null, etEnterHere.getText().toString(), null, null, null,
                                null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(),
                                user.getStoreid(), null, null, null);
                        // The model has already copied the typed text, so dismissing the edit
                        // dialog right after starting the asynchronous update is fine; the loading
                        // dialog opened by UpdateDetail takes its place.
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        editGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvGender.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the email handler, with the typed gender in the fifth
                        // argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, etEnterHere.getText().toString(), null,
                                null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(),
                                user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvAddress.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed address goes in the seventh argument; everything else follows the
                        // shared pattern.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                etEnterHere.getText().toString(), null, null, "0", null, null, null, null, null, null, null, null, user.getName(),
                                user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        editDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvDOB.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed date of birth goes in the fourth argument, as free text taken from
                        // the input field.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, etEnterHere.getText().toString(), null,
                                null, null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(),
                                user.getStoreid(), null, null, null);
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
                    public void onClick(View v) {
                        // Typed mobile number goes in the sixth argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null,
                                etEnterHere.getText().toString(), null, null, null, "0", null, null, null, null, null, null, null, null,
                                user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        editNomineeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvNomineeName.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed nominee name goes in the 17th argument, just before the nominee
                        // relation slot.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, null, etEnterHere.getText().toString(), null,
                                user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        editNomineeRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvNomineeRelation.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed nominee relation goes in the 18th argument, the last slot before
                        // the user's name and store id.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, null,
                                null, etEnterHere.getText().toString(), user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editAccountHolderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvAccountHolderName.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed account holder name goes in the 11th argument, the first slot
                        // after the constant "0".
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", etEnterHere.getText().toString(), null, null, null, null,
                                null, null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editAccountNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvAccountNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed account number goes in the 12th argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, etEnterHere.getText().toString(), null, null, null,
                                null, null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });


        editPanNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvPanNumber.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed value for tvPanNumber goes in the 16th argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, etEnterHere.getText().toString(), null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editIFSCCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvIFSCCode.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed value for tvIFSCCode goes in the 13th argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, etEnterHere.getText().toString(), null, null, null, null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvBankName.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed bank name goes in the 14th argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, etEnterHere.getText().toString(), null, null, null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editBranchName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvBranchName.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed branch name goes in the 15th argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, etEnterHere.getText().toString(), null, null, null, user.getName(), user.getStoreid(), null, null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });


        editPhonePe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvPhonePeNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed value for tvPhonePeNo goes in the 21st argument, the first of the
                        // three slots after the store id.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(), user.getStoreid(), etEnterHere.getText().toString(), null, null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editGPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvGPayNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed value for tvGPayNo goes in the 22nd argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(), user.getStoreid(), null, etEnterHere.getText().toString(), null);
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });

        editPayTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEnterHere.setText(tvPayTmNo.getText().toString());
                etEnterHere.setOnClickListener(null);
                updatedialog.show();
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Typed value for tvPayTmNo goes in the 23rd and last argument.
                        UpdateUserModel model = new UpdateUserModel(null, null, null, null, null, null,
                                null, null, null, "0", null, null, null, null, null, null, null, null, user.getName(), user.getStoreid(), null, null, etEnterHere.getText().toString());
                        UpdateDetail(model);
                        updatedialog.dismiss();
                    }
                });
            }
        });
        // Closes the edit dialog without sending anything; btnUpdate keeps its last listener until
        // the next edit icon replaces it.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatedialog.dismiss();
            }
        });

        // First profile fetch; it writes into the views found above, so it has to run after all of
        // them are bound.
        LoadProfile();

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without read permission, read and write are requested together and
                    // onRequestPermissionsResult opens the picker. With it, the picker opens at
                    // once. Any exception is only printed, leaving the screen unchanged.
                    if (ActivityCompat.checkSelfPermission(UserViewProfileActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                UserViewProfileActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a content chooser limited to image MIME types; the chosen item comes back in
     * onActivityResult under PICK_PHOTO_FOR_AVATAR.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks do nothing beyond the superclass call; a null
        // Intent is also ignored.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity
                .RESULT_OK) {
            if (data == null) {
                return;
            }
            // Turns the returned content Uri into a file system path, since uploadFile builds a
            // File from a path string.
            String filePath = GetPathFromURI.getPathFromUri(UserViewProfileActivity.this, data.getData());

            uploadFile(filePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, which is the read permission because it was
        // listed first in the request. A grant launches ACTION_PICK on the external image
        // collection, not pickImage's chooser. Both report to onActivityResult with the same code,
        // and a denial does nothing.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
        }
    }

    /**
     * Uploads in two chained calls. PostFile sends the file as the multipart part "file" with its
     * name as a separate text part. On success, the msg of the first response item is sent with
     * the user's name through UpdateProfilePhoto, and a second success reloads the profile.
     */
    private void uploadFile(String Path) {



        File file = new File(Path);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The file name is sent a second time as its own plain-text part, besides the filename in
        // the multipart header.
        RequestBody name =
                RequestBody.create(MediaType.parse("text/plain"), file.getName());

        Call<List<InsertResponseModel>> call = api.PostFile(body, name);
        // ShowDialog receives the current dialog field and returns the dialog to keep, which
        // replaces the field, so the dismiss calls in this callback close the dialog shown here.
        dialog = LoadingDialog.ShowDialog(UserViewProfileActivity.this, false, dialog);
        call.enqueue(new Callback<List<InsertResponseModel>>() {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                if (response.isSuccessful()) {

                    // The first element's msg from the upload response becomes the photo value
                    // sent for this user; the list is read only at index 0.
                    UpdateProfilePhotoModel model = new UpdateProfilePhotoModel(user.getName(), response.body().get(0).getMsg());
                    Call<List<InsertResponseModel>> call1 = api.UpdateProfilePhoto(model);
                    // The photo-record call uses dialog1 so its loading dialog stays independent
                    // of the upload's, which the outer callback closes right after this call is
                    // queued.
                    dialog1 = LoadingDialog.ShowDialog(UserViewProfileActivity.this, false, dialog1);

                    call1.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if (response.isSuccessful()) {
                                // Reload so the new photo is fetched from the server; LoadProfile
                                // opens its own loading dialog in the dialog field.
                                LoadProfile();
                            } else
                                Toast.makeText(UserViewProfileActivity.this, "Unknown Error Occurrred", Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(UserViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }
                    });
                } else
                    Toast.makeText(UserViewProfileActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                // Runs on both branches, closing the upload's loading dialog while the
                // photo-record call may still be running under dialog1.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                Toast.makeText(UserViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends one partial user update. Success needs both an HTTP success and a first response item
     * whose msg equals "1", and is followed by a profile reload so the stored value is shown. Any
     * other msg, an error status or a network failure shows a toast and leaves the screen as it
     * was.
     */
    private void UpdateDetail(UpdateUserModel model) {
        Call<List<InsertResponseModel>> call = api.UpdateUser(model);
        // The loading dialog goes in dialog1, and every branch of the callbacks below dismisses
        // it.
        dialog1 = LoadingDialog.ShowDialog(UserViewProfileActivity.this, false, dialog1);

        call.enqueue(new Callback<List<InsertResponseModel>>() {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                if (response.isSuccessful()) {
                    // Compares the msg of the first result to the literal "1"; any other value,
                    // including "0", counts as a failed update.
                    if (response.body().get(0).getMsg().equals("1")) {
                        dialog1.dismiss();
                        // Reloading replaces every shown value with the server's copy, which also
                        // brings back the edit dialog's source text for the next edit.
                        LoadProfile();
                    } else {
                        Toast.makeText(UserViewProfileActivity.this, "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                    }
                } else {
                    Toast.makeText(UserViewProfileActivity.this, "Unknown Error Occured!", Toast.LENGTH_SHORT).show();
                    dialog1.dismiss();
                }
                dialog1.dismiss();
            }

            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                // Network or parsing failures show the throwable's own message instead of a fixed
                // text.
                Toast.makeText(UserViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
            }
        });
    }

    /**
     * Fetches the user record by sending the user's name under the key "userid", then fills every
     * text view and the photo from the first record. An empty list shows "Data Not Found" and
     * leaves the views as they were, and an error status shows a generic toast.
     */
    private void LoadProfile() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", user.getName());
        Call<List<UserDetailModel>> call = api.GetUserDetail(map);
        // Stores its loading dialog in dialog, the same field uploadFile uses, so the dismiss
        // below closes whichever dialog that field holds when the response arrives.
        dialog = LoadingDialog.ShowDialog(UserViewProfileActivity.this, false, dialog);

        call.enqueue(new Callback<List<UserDetailModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailModel>> call, Response<List<UserDetailModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        // Glide loads the returned photo name appended to a fixed base address and
                        // shows the profile drawable while it loads.
                        Glide.with(UserViewProfileActivity.this).load("https://app.example/documents/" + response.body().get(0).getPhotoImage()).apply(new RequestOptions().placeholder(R.drawable.profile)).into(profile_image);
                        // Only element 0 of the response is read; any further records are ignored.
                        tvUserId.setText(response.body().get(0).getUserId());
                        tvUserName.setText(response.body().get(0).getUserName());
                        tvSponsorId.setText(response.body().get(0).getSponserId());
                        tvSponsorName.setText(response.body().get(0).getSponsername());
                        tvEmailId.setText(response.body().get(0).getEmail());
                        tvGender.setText(response.body().get(0).getGender());
                        tvAddress.setText(response.body().get(0).getAddress());
                        tvDOB.setText(response.body().get(0).getDateofBirth());
                        tvMobileNo.setText(response.body().get(0).getMobile());
                        tvNomineeName.setText(response.body().get(0).getNomineeName());
                        tvNomineeRelation.setText(response.body().get(0).getNomineeRelation());

                        tvAccountHolderName.setText(response.body().get(0).getAccountHolderName());
                        tvAccountNo.setText(response.body().get(0).getAccountNo());
                        tvIFSCCode.setText(response.body().get(0).getIFSCCode());
                        tvPanNumber.setText(response.body().get(0).getPanNumber());
                        tvBankName.setText(response.body().get(0).getBankName());
                        tvBranchName.setText(response.body().get(0).getBranchName());
                        tvPhonePeNo.setText(response.body().get(0).getPhonepay());
                        tvGPayNo.setText(response.body().get(0).getGpayno());
                        tvPayTmNo.setText(response.body().get(0).getPaytmno());
                    } else
                        Toast.makeText(UserViewProfileActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(UserViewProfileActivity.this, "Unknown Error Found", Toast.LENGTH_SHORT).show();
                // Placed after the if/else so the loading dialog closes on success, empty data and
                // error status alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailModel>> call, Throwable t) {
                // A failed request leaves the views with whatever they showed before, blank on the
                // first load.
                Toast.makeText(UserViewProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes this screen;
        // all other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
