/*
 * Lets a store user file a deposit request, paid either to one of the store's bank accounts or to
 * one of its UPI ids, with a receipt image attached. On creation it fetches the store's account
 * list into a spinner, and checking the UPI radio button fetches the UPI list into a second
 * spinner. Picking a row in either spinner runs a second lookup by that row's id and copies the
 * details into the form fields. The receipt comes back from an image picker as a file path, which
 * is kept in the static realPath. Submitting validates the form, uploads the receipt, and only
 * after that upload succeeds sends the deposit request carrying the name the server returned for
 * the file. Each network step shows a loading dialog that its callbacks dismiss.
 */
package com.solbetor.fxmaster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Adapter.SpinnerAdapter;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertDepositRequestModel;
import com.solbetor.fxmaster.NetworkModel.StoreAccountDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreUPINetworkModel;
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

/**
 * Retrofit's enqueue delivers every callback here on the main thread, so the callbacks can touch
 * views and show toasts directly.
 */
public class UserDepositRequestActivity extends AppCompatActivity
{

    /**
     * Each TextInputLayout is read and written through getEditText(). The store account and UPI
     * fields are filled from server lookups, while amount, transaction number and narration are
     * typed by the user.
     */
    private TextInputLayout etStoreAccountNo,etStoreAccountBranchName,etStoreAccountHolderName,etStoreIFSCCode,etStoreBankName,etDepositAmount,etTransactionNo,etNarration,etUPIType,etUPI;
    private Button btnSubmit,btnSubmitRequest,btnDepositDetail;
    private LinearLayout llBankDetail,llUPIDetail;
    private RadioButton rbBank,rbUPI;
    private Spinner storeAccountSpinner,upiSpinner;
    private MaterialToolbar topAppBar;
    private User user;
    private RetrofitInterface api;
    /**
     * dialog1 covers the initial account list, dialog2 the UPI list and dialog3 the deposit
     * insert. The per-id detail lookups and the receipt upload all share dialog. ShowDialog takes
     * the current value as its third argument, and its return is stored back in the same field.
     */
    private Dialog dialog,dialog1,dialog2,dialog3;

    private Button btnChooseReciept;
    private ImageView imageReciept;
    /**
     * The one request code serves the storage permission request and both image pick intents, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int PICK_RECEIPT_IMAGE = 100;
    private static File file;
    /**
     * An empty path means no receipt is chosen, and uploadFile rejects submission in that case.
     * Because the field is static, a path picked in an earlier visit to this screen still counts
     * until a request has been sent with it.
     */
    private static String realPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_deposit_request);


        topAppBar = findViewById(R.id.topAppBar);
        // The User built from this context supplies the storeid sent with every lookup and the
        // name sent with the deposit request.
        user=new User(UserDepositRequestActivity.this);
        // One Retrofit service proxy serves every call on this screen.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        // The toolbar must become the action bar before getSupportActionBar is used below. The up
        // arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(topAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Investment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        storeAccountSpinner=findViewById(R.id.storeAccountSpinner);
        upiSpinner=findViewById(R.id.upiSpinner);
        llBankDetail=findViewById(R.id.llBankDetail);
        llUPIDetail=findViewById(R.id.llUPIDetail);

        etStoreAccountNo=findViewById(R.id.etStoreAccountNo);
        etStoreAccountBranchName=findViewById(R.id.etStoreAccountBranchName);
        etStoreAccountHolderName=findViewById(R.id.etStoreAccountHolderName);
        etStoreIFSCCode=findViewById(R.id.etStoreIFSCCode);
        etStoreBankName=findViewById(R.id.etStoreBankName);
        etDepositAmount=findViewById(R.id.etDepositAmount);
        etTransactionNo=findViewById(R.id.etTransactionNo);
        etNarration=findViewById(R.id.etNarration);
        btnSubmit=findViewById(R.id.btnSubmit);
        rbBank=findViewById(R.id.rbBank);
        rbUPI=findViewById(R.id.rbUPI);
        etUPIType=findViewById(R.id.etUPIType);
        etUPI=findViewById(R.id.etUPI);
        btnDepositDetail=findViewById(R.id.btnDepositDetail);

        btnChooseReciept=findViewById(R.id.btnChooseReciept);
        imageReciept=findViewById(R.id.chooseReciept);

        // The same screen is opened after a successful insert, so it can be reached from here
        // without submitting anything.
        btnDepositDetail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent=new Intent(UserDepositRequestActivity.this,UserDepositRequestDetailActivity.class);
                startActivity(intent);
            }
        });

        // Bank mode is the default. rbUPI's listener is registered only further down, so any
        // change this causes to rbUPI fires no callback and no UPI fetch.
        rbBank.setChecked(true);

        // Only storeid is sent, which asks for the whole account list. LoadAccountDetail makes the
        // same call with an extra id to get one account.
        Map<String, String> fields = new HashMap<>();
        fields.put("storeid", user.getStoreid());
        Call<List<StoreAccountDetailNetworkModel>> call = api.GetStoreAccountDetail(fields);

        // The dialog is shown before enqueue so that whichever callback runs can dismiss it.
        dialog1=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog1);

        call.enqueue(new Callback<List<StoreAccountDetailNetworkModel>>()
        {
            @Override
            public void onResponse(Call<List<StoreAccountDetailNetworkModel>> call, Response<List<StoreAccountDetailNetworkModel>> response)
            {
                if (response.isSuccessful())
                {
                    // An empty list leaves the spinner with no adapter and shows no message.
                    // getSelectedView then stays null, so a submission in bank mode stops at the
                    // spinner check in uploadFile.
                    if(response.body().size() > 0)
                    {
                        ArrayList<SpinnerModel> storeAccountSpinnerList = new ArrayList<SpinnerModel>();
                        // Row 0 is a placeholder with id "0". For example, with two accounts the
                        // spinner holds the prompt at 0 and the accounts at 1 and 2, and only
                        // positions 1 and 2 lead to a lookup.
                        storeAccountSpinnerList.add(new SpinnerModel("0", "Select Bank Detail"));

                        for (StoreAccountDetailNetworkModel m : response.body())
                        {
                            storeAccountSpinnerList.add(new SpinnerModel(m.getId(), m.getBankName()));
                        }

                        SpinnerAdapter storeAccountSpinnerAdapter = new SpinnerAdapter(UserDepositRequestActivity.this, storeAccountSpinnerList);
                        storeAccountSpinner.setAdapter(storeAccountSpinnerAdapter);
                        storeAccountSpinnerAdapter.notifyDataSetChanged();

                        storeAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                            {
                                storeAccountSpinner.setSelection(position);

                                if (position!=0)
                                {
                                    // The id is read from the row view's tv_id text rather than
                                    // from the list. Because the placeholder carries "0", the next
                                    // check also screens it out.
                                    String accountId = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                                    if(!accountId.equals("0"))
                                    {
                                        LoadAccountDetail(accountId);
                                    }
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) { }
                        });
                    }
                }
                else
                {
                    // A non-2xx reply adds only a toast and leaves the spinner empty.
                    Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Reached on both the success and the error branch, so the dialog closes once a
                // reply of any kind arrives.
                dialog1.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreAccountDetailNetworkModel>> call, Throwable t)
            {
                Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
            }
        });

        // Fires both when UPI is checked and when it is unchecked by choosing bank. The unchecked
        // branch swaps the two layouts back.
        rbUPI.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(b)
                {
                    llBankDetail.setVisibility(View.GONE);
                    llUPIDetail.setVisibility(View.VISIBLE);

                    // Every switch to UPI refetches the list and sets a new adapter. This resets
                    // the spinner to the placeholder row, so an earlier UPI choice has to be made
                    // again.
                    Map<String, String> fields = new HashMap<>();
                    fields.put("storeid", user.getStoreid());
                    Call<List<StoreUPINetworkModel>> call1 = api.GetStoreUPIDetail(fields);

                    dialog2=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog2);

                    call1.enqueue(new Callback<List<StoreUPINetworkModel>>()
                    {
                        @Override
                        public void onResponse(Call<List<StoreUPINetworkModel>> call, Response<List<StoreUPINetworkModel>> response)
                        {
                            if (response.isSuccessful())
                            {
                                if(response.body().size() > 0)
                                {
                                    ArrayList<SpinnerModel> upiSpinnerList = new ArrayList<SpinnerModel>();
                                    upiSpinnerList.add(new SpinnerModel("0", "Select UPI"));

                                    for (StoreUPINetworkModel m : response.body())
                                    {
                                        // Each label shows the type followed by the UPI id in
                                        // brackets, while the row's id column carries m.getId(),
                                        // which is the value used for the lookup.
                                        upiSpinnerList.add(new SpinnerModel(m.getId(), m.getUPIType()+" ("+m.getUPI()+")"));
                                    }

                                    SpinnerAdapter upiSpinnerAdapter = new SpinnerAdapter(UserDepositRequestActivity.this, upiSpinnerList);
                                    upiSpinner.setAdapter(upiSpinnerAdapter);
                                    upiSpinnerAdapter.notifyDataSetChanged();

                                    upiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                    {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                                        {
                                            upiSpinner.setSelection(position);

                                            if (position!=0)
                                            {
                                                // As with the account spinner, the id comes from the
                                                // row's tv_id. The placeholder's "0" never leads to
                                                // a lookup.
                                                String upiId = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                                                if(!upiId.equals("0"))
                                                {
                                                    LoadUPIDetail(upiId);
                                                }
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) { }
                                    });
                                }
                                else
                                {
                                    // Unlike the account list, an empty UPI list is reported to
                                    // the user.
                                    Toast.makeText(UserDepositRequestActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                            dialog2.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<StoreUPINetworkModel>> call, Throwable t)
                        {
                            Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog2.dismiss();
                        }
                    });
                }
                else
                {
                    // The bank layout returns with any account details loaded earlier still in its
                    // fields.
                    llBankDetail.setVisibility(View.VISIBLE);
                    llUPIDetail.setVisibility(View.GONE);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the static realPath as it stands at click time. An empty path is rejected
                // inside uploadFile.
                uploadFile(realPath);
            }
        });

        btnChooseReciept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Without the read permission, both read and write storage are requested. The
                    // picker is then opened from onRequestPermissionsResult; with the permission
                    // already granted, it opens at once.
                    if (ActivityCompat.checkSelfPermission(UserDepositRequestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(UserDepositRequestActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_RECEIPT_IMAGE);
                    }
                    else
                    {
                        pickImage();
                    }
                }
                catch (Exception ex)
                {
                    // Any exception from the permission check or from launching the picker is only
                    // printed, and the click has no further effect.
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks any app that can provide content of an image MIME type. The result returns to
     * onActivityResult under PICK_RECEIPT_IMAGE.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_RECEIPT_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current receipt and path untouched,
        // and a null intent returns early for the same reason.
        if (requestCode == PICK_RECEIPT_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            Uri sendUri = data.getData();

            // The preview is drawn from the URI itself. The upload uses the file path that
            // GetPathFromURI derives from the same URI, stored in realPath and read at submission.
            imageReciept.setImageURI(sendUri);
            realPath = GetPathFromURI.getPathFromUri(this,sendUri);
            file=new File(realPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant, the read permission, is checked. After a grant, the media store
        // image picker opens instead of pickImage's chooser, and both return through the same
        // request code. A denial opens nothing.
        if (requestCode == PICK_RECEIPT_IMAGE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_RECEIPT_IMAGE);
            }
        }
    }

    /**
     * Uses the same endpoint as the UPI list, narrowed with an id. Only row 0 of the reply is
     * used, and its UPI and type are copied into the form.
     */
    private void LoadUPIDetail(String upiId)
    {
        Map<String, String> fields = new HashMap<>();
        fields.put("storeid", user.getStoreid());
        fields.put("id", upiId);
        Call<List<StoreUPINetworkModel>> call = api.GetStoreUPIDetail(fields);

        // This shares the dialog field with LoadAccountDetail and the receipt upload.
        dialog=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog);

        call.enqueue(new Callback<List<StoreUPINetworkModel>>()
        {
            @Override
            public void onResponse(Call<List<StoreUPINetworkModel>> call, Response<List<StoreUPINetworkModel>> response)
            {
                if (response.isSuccessful())
                {
                    if(response.body().size() > 0)
                    {
                        etUPI.getEditText().setText(response.body().get(0).getUPI());
                        etUPIType.getEditText().setText(response.body().get(0).getUPIType());
                    }
                    else
                    {
                        Toast.makeText(UserDepositRequestActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreUPINetworkModel>> call, Throwable t)
            {
                Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Like LoadUPIDetail but for bank accounts: row 0's account number, branch, holder name, IFSC
     * code and bank name are copied into the five store account fields.
     */
    private void LoadAccountDetail(String accountId)
    {
        Map<String, String> fields = new HashMap<>();
        fields.put("storeid", user.getStoreid());
        fields.put("id", accountId);
        Call<List<StoreAccountDetailNetworkModel>> call = api.GetStoreAccountDetail(fields);

        dialog=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog);

        call.enqueue(new Callback<List<StoreAccountDetailNetworkModel>>()
        {
            @Override
            public void onResponse(Call<List<StoreAccountDetailNetworkModel>> call, Response<List<StoreAccountDetailNetworkModel>> response)
            {
                if (response.isSuccessful())
                {
                    if(response.body().size() > 0)
                    {
                        etStoreAccountNo.getEditText().setText(response.body().get(0).getAccountNo());
                        etStoreAccountBranchName.getEditText().setText(response.body().get(0).getBranchName());
                        etStoreAccountHolderName.getEditText().setText(response.body().get(0).getAccountHolderName());
                        etStoreIFSCCode.getEditText().setText(response.body().get(0).getIFSCCode());
                        etStoreBankName.getEditText().setText(response.body().get(0).getBankName());
                    }
                    else
                    {
                        Toast.makeText(UserDepositRequestActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StoreAccountDetailNetworkModel>> call, Throwable t)
            {
                Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * The checks run in a fixed order: amount, transaction number, receipt, amount range, then the
     * chosen account or UPI id. The first failing check shows its message and returns before any
     * network call.
     */
    private void uploadFile(String realPath)
    {
        // The File is built before the checks but is read only when the multipart body is created.
        File file = new File(realPath);

        if (etDepositAmount.getEditText().getText().toString().trim().equals(""))
        {
            Toast.makeText(UserDepositRequestActivity.this, "Enter deposit amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etTransactionNo.getEditText().getText().toString().trim().equals(""))
        {
            Toast.makeText(UserDepositRequestActivity.this, "Enter transaction no", Toast.LENGTH_SHORT).show();
            return;
        }
        if(realPath.equalsIgnoreCase(""))
        {
            Toast.makeText(UserDepositRequestActivity.this, "Choose reciept", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount must lie between 5000 and 100000, both limits included. For example, 5000 and
        // 100000 pass, while 4999, 100000.5 and text that is no number, such as ".", fail.
        double amount;
        try
        {
            amount = Double.valueOf(etDepositAmount.getEditText().getText().toString().trim());
        }
        catch (NumberFormatException e)
        {
            amount = 0;
        }
        if(amount<5000 || amount>100000)
        {
            Toast.makeText(UserDepositRequestActivity.this, "Amount must be greater than or equal 5000", Toast.LENGTH_SHORT).show();
            return;
        }
        // The chosen account or UPI id is read from its spinner's row after the upload; a spinner
        // whose list never came, or came empty, has no row to read.
        if((rbBank.isChecked() ? storeAccountSpinner : upiSpinner).getSelectedView() == null)
        {
            Toast.makeText(UserDepositRequestActivity.this, rbBank.isChecked() ? "Select Bank Detail" : "Select UPI", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), file.getName());

        // PostFile only stores the receipt. The deposit request itself is sent from this call's
        // success callback.
        Call<List<InsertResponseModel>> call = api.PostFile(fileToUpload, filename);

        dialog=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog);

        // The receipt is uploaded first; its stored name is then sent with the deposit request
        call.enqueue(new Callback<List<InsertResponseModel>>()
        {
            @Override
            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response)
            {
                if (response.isSuccessful())
                {
                    // Amount and transaction number are read again when the upload reply arrives,
                    // since they may have been edited while it ran. An empty field now stops
                    // before the insert even though the receipt has already been uploaded.
                    if(!etDepositAmount.getEditText().getText().toString().trim().equals(""))
                    {
                        if(!etTransactionNo.getEditText().getText().toString().trim().equals(""))
                        {
                            InsertDepositRequestModel insertDepositRequestModel;

                            if(rbBank.isChecked())
                            {
                                // In bank mode the account id is read from the selected account
                                // spinner row's tv_id and the UPI field is null. The last argument
                                // is the msg of the upload response's first row, which links the
                                // request to the uploaded receipt.
                                insertDepositRequestModel=new InsertDepositRequestModel(etDepositAmount.getEditText().getText().toString().trim(),
                                        etTransactionNo.getEditText().getText().toString().trim(),
                                        etNarration.getEditText().getText().toString().trim(),
                                        ((TextView) storeAccountSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim(),
                                        null,user.getName(),user.getStoreid(),response.body().get(0).getMsg());
                            }
                            else if(rbUPI.isChecked())
                            {
                                // UPI mode mirrors bank mode: the account id is null and the UPI
                                // id comes from the selected upiSpinner row's tv_id.
                                insertDepositRequestModel=new InsertDepositRequestModel(etDepositAmount.getEditText().getText().toString().trim(),
                                        etTransactionNo.getEditText().getText().toString().trim(),
                                        etNarration.getEditText().getText().toString().trim(),
                                        null,
                                        ((TextView) upiSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim(),user.getName(),user.getStoreid(),response.body().get(0).getMsg());
                            }
                            else
                            {
                                Toast.makeText(UserDepositRequestActivity.this, "Please select transaction type..!", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The insert dialog is shown while the upload dialog is still up. The
                            // upload dialog is dismissed right after this enqueue, at the end of
                            // the enclosing onResponse.
                            Call<List<InsertResponseModel>> call1 = api.InsertDepositRequest(insertDepositRequestModel);
                            dialog3=LoadingDialog.ShowDialog(UserDepositRequestActivity.this,false,dialog3);
                            call1.enqueue(new Callback<List<InsertResponseModel>>()
                            {
                                @Override
                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response)
                                {
                                    // The outcome is column1 of the first row: "t" success, "f"
                                    // duplicate transaction number, "a" existing investment,
                                    // anything else unknown. A failed or empty reply shows no
                                    // message and only closes the dialog.
                                    if (response.isSuccessful() && response.body().size()>0)
                                    {
                                        if(response.body().get(0).getColumn1().equals("t"))
                                        {
                                            // The fields are cleared only on success, so after "f"
                                            // or "a" the user can correct them and submit again.
                                            // The receipt is cleared too, so that the next request
                                            // needs its own.
                                            etDepositAmount.getEditText().setText("");
                                            etNarration.getEditText().setText("");
                                            etTransactionNo.getEditText().setText("");
                                            UserDepositRequestActivity.realPath = "";
                                            imageReciept.setImageURI(null);
                                            Toast.makeText(UserDepositRequestActivity.this, "Deposit request inserted successfull..!",Toast.LENGTH_SHORT).show();
                                            // The list screen opens on top of this activity, which
                                            // stays on the back stack with the cleared form.
                                            Intent intent1=new Intent(UserDepositRequestActivity.this,UserDepositRequestDetailActivity.class);
                                            startActivity(intent1);
                                        }
                                        else if(response.body().get(0).getColumn1().equals("f"))
                                        {
                                            Toast.makeText(UserDepositRequestActivity.this, "Transaction No already exist..!",Toast.LENGTH_SHORT).show();
                                        }
                                        else if(response.body().get(0).getColumn1().equals("a"))
                                        {
                                            Toast.makeText(UserDepositRequestActivity.this, "Investment already exist..!",Toast.LENGTH_SHORT).show();
                                        }
                                        else
                                        {
                                            Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Reached on every onResponse path of the insert, shown or
                                    // silent.
                                    dialog3.dismiss();
                                }

                                @Override
                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t)
                                {
                                    Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog3.dismiss();
                                }
                            });
                        }
                        else
                        {
                            Toast.makeText(UserDepositRequestActivity.this, "Enter transaction no", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(UserDepositRequestActivity.this, "Enter deposit amount", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(UserDepositRequestActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Closes the upload dialog whether or not the insert was started from this reply.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t)
            {
                Toast.makeText(UserDepositRequestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow finishes this activity and returns to the screen beneath it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
