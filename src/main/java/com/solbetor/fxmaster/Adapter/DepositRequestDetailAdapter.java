/*
 * Lists deposit requests with their bank and UPI details and, when the approve flag is set, lets
 * the viewer approve or reject each request through the server. onBindViewHolder passes eighteen
 * model fields to setData, which fills the text views and, in approve mode only, shows the button
 * row and wires two click handlers. Each handler builds a post model, queues a Retrofit call and
 * keeps a loading dialog in the holder's dialog field. A "1" reply opens a result dialog whose
 * Close restarts the pending-request screen; other outcomes show a toast, and both callbacks close
 * the loading dialog.
 */
package com.solbetor.fxmaster.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.fxmaster.Model.DepositRequestDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.ApproveDepositRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.RejectDepositRequestModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.StoreDepositRequestPendingDetailActivity;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositRequestDetailAdapter extends RecyclerView.Adapter<DepositRequestDetailAdapter.ViewHolder> {
    private List<DepositRequestDetailModel> depositRequestDetailModels;
    /**
     * Defaults to false, so the one-argument constructor gives a read-only list with the approve
     * and reject buttons hidden.
     */
    private boolean isEnableApproveButton = false;

    public DepositRequestDetailAdapter(List<DepositRequestDetailModel> depositRequestDetailModels) {
        this.depositRequestDetailModels = depositRequestDetailModels;
    }

    /**
     * Passing true makes every bound row show approve and reject; the field is private and set
     * only in the constructors, so the mode stays fixed for this adapter.
     */
    public DepositRequestDetailAdapter(List<DepositRequestDetailModel> depositRequestDetailModels, boolean isEnableApproveButton) {
        this.depositRequestDetailModels = depositRequestDetailModels;
        this.isEnableApproveButton = isEnableApproveButton;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_deposit_request_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The argument order must match setData's parameters exactly. All eighteen are Strings, so
        // a swapped pair still compiles but puts values in the wrong views or sends the wrong id.
        holder.setData(
                depositRequestDetailModels.get(position).getSno(),
                depositRequestDetailModels.get(position).getAmount(),
                depositRequestDetailModels.get(position).getTransactionno(),
                depositRequestDetailModels.get(position).getNarration(),
                depositRequestDetailModels.get(position).getStatus(),
                depositRequestDetailModels.get(position).getApprovedate(),
                depositRequestDetailModels.get(position).getDepositdate(),
                depositRequestDetailModels.get(position).getId(),
                depositRequestDetailModels.get(position).getUserid(),
                depositRequestDetailModels.get(position).getBankname(),
                depositRequestDetailModels.get(position).getBranchname(),
                depositRequestDetailModels.get(position).getAccountholdername(),
                depositRequestDetailModels.get(position).getAccountno(),
                depositRequestDetailModels.get(position).getIfsccode(),
                depositRequestDetailModels.get(position).getUpitype(),
                depositRequestDetailModels.get(position).getUpi(),
                depositRequestDetailModels.get(position).getBankdepositid(),
                depositRequestDetailModels.get(position).getUpiid()
        );
    }

    @Override
    public int getItemCount() {
        return depositRequestDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno,tvDepositAmount,tvTransactionNo,tvNarration,tvStatus,tvApproveDate,tvDepositDate;
        private Button btnApprove,btnReject;
        private LinearLayout btnLinearLayout;
        private TextView tvBankName,tvBranchName,tvAccountHolderName,tvAccountNo,tvIFSCCode,tvUPIType,tvUPI;
        /**
         * user, api and dialog are assigned in setData and the click handlers, not in the
         * constructor, so they are null until the first bind.
         */
        private User user;
        private RetrofitInterface api;
        /**
         * Holds the loading dialog. It is passed back into LoadingDialog.ShowDialog on each click
         * and dismissed from the callbacks.
         */
        private Dialog dialog;

        public ViewHolder(View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvDepositAmount = itemView.findViewById(R.id.tvDepositAmount);
            tvTransactionNo = itemView.findViewById(R.id.tvTransactionNo);
            tvNarration = itemView.findViewById(R.id.tvNarration);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvApproveDate = itemView.findViewById(R.id.tvApproveDate);
            tvDepositDate = itemView.findViewById(R.id.tvDepositDate);
            btnApprove = itemView.findViewById(R.id.btnApprove);
            btnReject = itemView.findViewById(R.id.btnReject);
            btnLinearLayout = itemView.findViewById(R.id.btnLinearLayout);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvBranchName = itemView.findViewById(R.id.tvBranchName);
            tvAccountHolderName = itemView.findViewById(R.id.tvAccountHolderName);
            tvAccountNo = itemView.findViewById(R.id.tvAccountNo);
            tvIFSCCode = itemView.findViewById(R.id.tvIFSCCode);
            tvUPIType = itemView.findViewById(R.id.tvUPIType);
            tvUPI = itemView.findViewById(R.id.tvUPI);
        }

        public void setData(String sno,
                            String amount,
                            String transactionno,
                            String narration,
                            String status,
                            String approvedate,
                            String depositdate,
                            String id,
                            String userid,
                            String bankname,
                            String branchname,
                            String accountholdername,
                            String accountno,
                            String ifsccode,
                            String upitype,
                            String upi,
                            String bankdepositid,
                            String upiid

                            )
        {
            // Both are recreated on each bind; the click handlers read these fields at click time
            // rather than capturing them.
            user = new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

            tvBankName.setText(bankname);
            tvBranchName.setText(branchname);
            tvAccountHolderName.setText(accountholdername);
            tvAccountNo.setText(accountno);
            tvIFSCCode.setText(ifsccode);
            tvUPIType.setText(upitype);
            tvUPI.setText(upi);
            tvsno.setText(sno);
            tvDepositAmount.setText(amount);
            tvTransactionNo.setText(transactionno);
            tvNarration.setText(narration);
            tvStatus.setText(status);
            tvApproveDate.setText(approvedate);
            tvDepositDate.setText(depositdate);

            // A recycled holder can go through either branch, so visibility is set in both. In
            // approve mode the listeners are replaced on each bind, so a click acts on the id and
            // userid of the row most recently bound.
            if (isEnableApproveButton == true) {
                btnLinearLayout.setVisibility(View.VISIBLE);
                btnReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reject sends only the request id and the acting user's name; approve
                        // also sends the depositor's userid.
                        RejectDepositRequestModel rejectDepositRequestModel = new RejectDepositRequestModel(
                                id,
                                user.getName()
                        );
                        Call<List<InsertResponseModel>> rejectDepositRequestModelCall = api.RejectDepositRequest(rejectDepositRequestModel);
                        // The returned dialog is stored in the holder field, which the callbacks
                        // dismiss later; the field's previous value is passed in as the third
                        // argument.
                        dialog = LoadingDialog.ShowDialog(itemView.getContext(),false,dialog);
                        rejectDepositRequestModelCall.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {

                                // A successful response with an empty body or a msg other than "1"
                                // shows an error; the loading dialog is still closed below.
                                if (response.isSuccessful()) {
                                    if (response.body().size() > 0) {
                                        if (response.body().get(0).getMsg().equals("1")) {
                                            // This local dialog shadows the holder's field inside
                                            // onResponse, so the loading dialog is reached further
                                            // down through the qualified
                                            // DepositRequestDetailAdapter.ViewHolder.this.dialog.
                                            final Dialog dialog = new Dialog(itemView.getContext());
                                            dialog.setContentView(R.layout.server_response_dialog_layout);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            TextView tvmessage = dialog.findViewById(R.id.tvmessage);
                                            ImageView imageView = dialog.findViewById(R.id.imageView);
                                            // Glide loads a local drawable here; the placeholder
                                            // shows only until it is decoded.
                                            Glide.with(itemView.getContext()).load(R.drawable.cross).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
                                            TextView tvClose = dialog.findViewById(R.id.tvClose);
                                            tvmessage.setText("Reject");
                                            tvClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();

                                                    // Close opens the pending-request screen again and
                                                    // finishes the current one, so the list is rebuilt
                                                    // from the server rather than updated in place. The
                                                    // cast requires the row's context to be an Activity.
                                                    Intent intent = new Intent(itemView.getContext(), StoreDepositRequestPendingDetailActivity.class);
                                                    itemView.getContext().startActivity(intent);
                                                    ((Activity)itemView.getContext()).finish();

                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                // This runs after the toast or result dialog has been shown, so
                                // the result dialog stays on screen while the loading dialog
                                // closes.
                                DepositRequestDetailAdapter.ViewHolder.this.dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                // Network and conversion failures arrive here instead of
                                // onResponse. Here dialog means the holder field, because the
                                // shadowing local exists only inside onResponse.
                                Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                });

                btnApprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arguments are the request id, the depositor's userid and the acting
                        // user's name, in the order the model constructor takes them.
                        ApproveDepositRequestModel approveDepositRequestModel = new ApproveDepositRequestModel(
                                id,
                                userid,
                                user.getName()
                        );
                        Call<List<InsertResponseModel>> approveDepositRequestModelCall = api.ApproveDepositRequest(approveDepositRequestModel);
                        // Same loading-dialog handling as reject: the field keeps the dialog that
                        // the callbacks dismiss.
                        dialog = LoadingDialog.ShowDialog(itemView.getContext(),false,dialog);
                        approveDepositRequestModelCall.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {

                                if (response.isSuccessful()) {
                                    if (response.body().size() > 0) {
                                        // Only msg "1" counts as approved; any other value shows an
                                        // error and closes the loading dialog.
                                        if (response.body().get(0).getMsg().equals("1")) {
                                            final Dialog dialog = new Dialog(itemView.getContext());
                                            // Uses the success layout and a checkmark instead of
                                            // the cross; the Close behaviour matches the reject
                                            // dialog.
                                            dialog.setContentView(R.layout.server_response_success_dialog_layout);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            TextView tvmessage = dialog.findViewById(R.id.tvmessage);
                                            ImageView imageView = dialog.findViewById(R.id.imageView);
                                            Glide.with(itemView.getContext()).load(R.drawable.checkmark).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
                                            TextView tvClose = dialog.findViewById(R.id.tvClose);
                                            tvmessage.setText("Approved");
                                            tvClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();

                                                    Intent intent = new Intent(itemView.getContext(), StoreDepositRequestPendingDetailActivity.class);
                                                    itemView.getContext().startActivity(intent);
                                                    ((Activity)itemView.getContext()).finish();

                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                // Qualified for the same reason as in reject: the local result
                                // dialog shadows the holder field.
                                DepositRequestDetailAdapter.ViewHolder.this.dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                // Unqualified dialog here is the holder's loading dialog.
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }else {
                // GONE also removes the row's space for the buttons, so read-only rows are
                // shorter.
                btnLinearLayout.setVisibility(View.GONE);
            }
        }
    }
}
