/*
 * Shows a list of withdrawal requests as RecyclerView rows, each row filled with the request's
 * amount, dates, status, user and bank or wallet details. When the adapter is built with the
 * approve flag set, each row also shows Approve and Reject buttons that post the request id to the
 * server through Retrofit. While a call runs, a loading dialog is held in a per-row field, and
 * both the response and the failure callbacks dismiss it. A success reply shows a result dialog
 * whose close button restarts StoreWithdrawlRequestPendingDetailActivity and finishes the current
 * Activity, so the list is rebuilt from scratch rather than updated in place.
 */
package com.solbetor.fxmaster.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.Model.WithdrawlRequestDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.ApproveWithdrawlRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.RejectWithdrawlRequestModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.StoreWithdrawlRequestPendingDetailActivity;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are read straight from the list passed in, by position, so the list must not change size
 * without the RecyclerView being told.
 */
public class WithdrawlRequestDetailAdapter extends RecyclerView.Adapter<WithdrawlRequestDetailAdapter.ViewHolder> {

    /**
     * Backing list supplied by the caller; getItemCount and onBindViewHolder both read it
     * directly, so it must not be null.
     */
    private List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels;
    /**
     * Set only by a constructor and never changed afterwards, so every row of one adapter either
     * shows the action buttons or hides them.
     */
    private boolean isEnabledApproveButton = false;

    /**
     * Leaves the approve flag false, which gives a read-only list with the button bar hidden on
     * every row.
     */
    public WithdrawlRequestDetailAdapter(List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels) {
        this.withdrawlRequestDetailModels = withdrawlRequestDetailModels;
    }

    /**
     * Passing true makes every bound row show Approve and Reject and attach their network
     * handlers.
     */
    public WithdrawlRequestDetailAdapter(List<WithdrawlRequestDetailModel> withdrawlRequestDetailModels, boolean isEnabledApproveButton) {
        this.withdrawlRequestDetailModels = withdrawlRequestDetailModels;
        this.isEnabledApproveButton = isEnabledApproveButton;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_withdrawl_request_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the model at position for each field and hands the values to setData in the fixed
     * order its parameters expect; the bank, wallet and mode values are passed inline in that same
     * order, with the user name last.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String sno = withdrawlRequestDetailModels.get(position).getSno();
        String withdrawlAmount = withdrawlRequestDetailModels.get(position).getTvWithdrawlAmount();
        String depositDate = withdrawlRequestDetailModels.get(position).getTvDepositDate();
        String transactionNo = withdrawlRequestDetailModels.get(position).getTvTransactionNo();
        String status = withdrawlRequestDetailModels.get(position).getTvStatus();
        String approveDate = withdrawlRequestDetailModels.get(position).getTvApproveDate();
        String id = withdrawlRequestDetailModels.get(position).getId();
        String userid = withdrawlRequestDetailModels.get(position).getUserid();
        String username = withdrawlRequestDetailModels.get(position).getUsername();

        holder.setData(sno, withdrawlAmount, depositDate, transactionNo,
                status, approveDate,id,userid,withdrawlRequestDetailModels.get(position).getBankname(),
                withdrawlRequestDetailModels.get(position).getBranchname(),
                withdrawlRequestDetailModels.get(position).getAccountholdername(),
                withdrawlRequestDetailModels.get(position).getAccountno(),
                withdrawlRequestDetailModels.get(position).getIfsccode(),
                withdrawlRequestDetailModels.get(position).getUpi(),
                withdrawlRequestDetailModels.get(position).getPhonepe(),
                withdrawlRequestDetailModels.get(position).getGpay(),
                withdrawlRequestDetailModels.get(position).getPaytm(),
                withdrawlRequestDetailModels.get(position).getPaymentpode(),
                username);

    }

    /**
     * Row count equals the list size, so an empty list shows no rows and creates no buttons.
     */
    @Override
    public int getItemCount() {
        return withdrawlRequestDetailModels.size();
    }

    /**
     * Inner, not static, so setData can read the adapter's approve flag and call
     * notifyDataSetChanged.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno,tvBankName,tvBranchName,tvAccountHolderName,tvAccountNo,tvIFSCCode,tvUPI,tvPhonePe,tvGpay,tvPayTm;
        private TextView tvWithdrawlAmount, tvDepositDate, tvTransactionNo, tvStatus, tvApproveDate,tvPaymentMode,tvUserId,tvUserName;
        private Button btnApprove, btnReject;
        private LinearLayout btnLinearLayout;
        /**
         * Created again on every bind from the row's context; its getName value is sent as the
         * acting user in both the reject and approve requests.
         */
        private User user;
        /**
         * Loading dialog shared by both buttons of this row: it is passed into
         * LoadingDialog.ShowDialog and reassigned from its result, then dismissed in each
         * callback.
         */
        private Dialog dialog;
        /**
         * Retrofit service rebuilt on every bind from the shared RetrofitInterface.retrofit
         * instance; both button handlers use it.
         */
        private RetrofitInterface api;

        /**
         * Looks up each view once per holder so recycled rows reuse them; the ids must exist in
         * user_withdrawl_request_detail_item_layout or the matching field stays null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvBranchName = itemView.findViewById(R.id.tvBranchName);
            tvAccountHolderName = itemView.findViewById(R.id.tvAccountHolderName);
            tvAccountNo = itemView.findViewById(R.id.tvAccountNo);
            tvIFSCCode = itemView.findViewById(R.id.tvIFSCCode);
            tvUPI = itemView.findViewById(R.id.tvUPI);
            tvPhonePe = itemView.findViewById(R.id.tvPhonePe);
            tvGpay = itemView.findViewById(R.id.tvGpay);
            tvPayTm = itemView.findViewById(R.id.tvPayTm);
            tvWithdrawlAmount = itemView.findViewById(R.id.tvWithdrawlAmount);
            tvDepositDate = itemView.findViewById(R.id.tvDepositDate);
            tvTransactionNo = itemView.findViewById(R.id.tvTransactionNo);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvApproveDate = itemView.findViewById(R.id.tvApproveDate);
            btnApprove = itemView.findViewById(R.id.btnApprove);
            btnReject = itemView.findViewById(R.id.btnReject);
            btnLinearLayout = itemView.findViewById(R.id.btnLinearLayout);
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentMode);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvUserName = itemView.findViewById(R.id.tvUserName);
        }

        /**
         * id and userid are final because the click listeners below capture them, so each listener
         * posts the values from the bind that created it, even after the holder is recycled for
         * another row.
         */
        public void setData(String sno, String withdrawlAmount, String depositDate, String transactionNo, String status,
                            String approveDate, final String id, final String userid, String bankName, String branchName, String accountHolderName,
                            String accountNo, String ifscCode, String upi, String phonePe, String gpay, String paytm,
                            String paymentMode, String userName) {

            // Rebuilt on each bind because the holder may be reused, and the listeners below read
            // these fields when they are clicked.
            user = new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

            // Add USERID and USERNAME
            tvUserId.setText(userid);
            tvUserName.setText(userName);

            tvBankName.setText(bankName);
            tvBranchName.setText(branchName);
            tvAccountHolderName.setText(accountHolderName);
            tvAccountNo.setText(accountNo);
            tvIFSCCode.setText(ifscCode);
            tvUPI.setText(upi);
            tvPhonePe.setText(phonePe);
            tvGpay.setText(gpay);
            tvPayTm.setText(paytm);
            tvPaymentMode.setText(paymentMode);

            // The remaining values are written in full on every bind so a recycled row never keeps
            // text from its previous request.
            this.tvsno.setText(sno);
            this.tvWithdrawlAmount.setText(withdrawlAmount);
            this.tvDepositDate.setText(depositDate);
            this.tvTransactionNo.setText(transactionNo);
            this.tvStatus.setText(status);
            this.tvApproveDate.setText(approveDate);

            // Listeners are attached only in this branch; setOnClickListener replaces any earlier
            // listener, so a rebind swaps in handlers for the new request id.
            if (isEnabledApproveButton) {
                btnLinearLayout.setVisibility(View.VISIBLE);

                // Reject posts at once with no confirmation step and no input beyond the request
                // id and acting user name.
                btnReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is identified only by the withdrawal id plus the name from
                        // User; userid is not part of a reject.
                        RejectWithdrawlRequestModel model = new RejectWithdrawlRequestModel(id, user.getName());

                        Call<List<InsertResponseModel>> call = api.RejectWithdrawlRequest(model);

                        // The loading dialog is shown before enqueue so it is already on screen
                        // when either callback runs and dismisses it.
                        dialog = LoadingDialog.ShowDialog(itemView.getContext(), false, dialog);
                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                // A 2xx reply with an empty list, or one whose first message is
                                // not "1", shows "Unknown Error Occurred".
                                if (response.isSuccessful()) {
                                    if (response.body().size() > 0) {
                                        if (response.body().get(0).getMsg().equals("1")) {
                                            // Built fresh for each successful reply; it is kept
                                            // separate from the loading dialog, which is dismissed
                                            // after this block.
                                            final Dialog finalDialog = new Dialog(itemView.getContext());
                                            finalDialog.setContentView(R.layout.server_response_dialog_layout);
                                            // Not cancelable, so back or an outside tap cannot
                                            // close it; tvClose is the only exit, and that exit
                                            // always leaves this screen.
                                            finalDialog.setCancelable(false);
                                            finalDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            TextView tvMessage = finalDialog.findViewById(R.id.tvmessage);
                                            ImageView imageView = finalDialog.findViewById(R.id.imageView);
                                            // Glide shows the no_image placeholder until the cross
                                            // drawable loads into the dialog's image view.
                                            Glide.with(itemView.getContext())
                                                    .load(R.drawable.cross)
                                                    .apply(new RequestOptions()
                                                            .placeholder(R.drawable.no_image))
                                                    .into(imageView);
                                            TextView tvClose = finalDialog.findViewById(R.id.tvClose);
                                            tvMessage.setText("Reject");
                                            tvClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finalDialog.dismiss();
                                                    // Restarting the pending-detail screen and finishing
                                                    // this one reloads the list, so the rejected request
                                                    // disappears instead of being removed from the
                                                    // adapter. The cast requires the row's context to be
                                                    // an Activity.
                                                    Intent intent = new Intent(itemView.getContext(), StoreWithdrawlRequestPendingDetailActivity.class);
                                                    itemView.getContext().startActivity(intent);
                                                    ((Activity) itemView.getContext()).finish();
                                                }
                                            });
                                            finalDialog.show();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                // Runs after every branch above, so the loading dialog closes on
                                // success and on each error toast alike.
                                dialog.dismiss();
                            }

                            // Network or conversion failures reach here instead of onResponse; the
                            // throwable's own message is shown as the toast text.
                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                });

                // Approve first opens an input dialog that asks for a payment mode and a
                // transaction number; nothing is posted until Done passes both checks.
                btnApprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new dialog is built on each click, so the spinner and text field
                        // always start empty.
                        final Dialog approveDialog = new Dialog(itemView.getContext());
                        approveDialog.setContentView(R.layout.approve_withdrawl_request_dialog);
                        // Not cancelable, so only btnCose or a successful approve closes it.
                        approveDialog.setCancelable(false);
                        approveDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);

                        final TextInputLayout etTransactionNo = approveDialog.findViewById(R.id.etTransactionNo);
                        final Spinner modeSpinner = approveDialog.findViewById(R.id.paymentModeSpinner);

                        Button btnClose = approveDialog.findViewById(R.id.btnCose);
                        Button btnDone = approveDialog.findViewById(R.id.btnDone);

                        // Entry order fixes the spinner positions; the first entry, built with
                        // "0", is the placeholder that Done refuses to submit.
                        ArrayList<SpinnerModel> models = new ArrayList<>();
                        models.add(new SpinnerModel("0","Select Mode"));
                        models.add(new SpinnerModel("BankTransfer","Bank Transfer"));
                        models.add(new SpinnerModel("PhonePe","Phone Pe"));
                        models.add(new SpinnerModel("GPay","GPay"));
                        models.add(new SpinnerModel("Paytm","Paytm"));
                        models.add(new SpinnerModel("Cheque","Cheque"));
                        models.add(new SpinnerModel("Cash","Cash"));
                        models.add(new SpinnerModel("Other","Other"));

                        // SpinnerAdapter supplies each row's view, and its tv_id view is what Done
                        // reads to get the chosen mode.
                        modeSpinner.setAdapter(new SpinnerAdapter(itemView.getContext(),models));
                        // Asks the RecyclerView to rebind every row, which runs setData again and
                        // re-attaches listeners on each visible holder.
                        notifyDataSetChanged();

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                approveDialog.dismiss();
                            }
                        });

                        // Checks run in order: mode first, then transaction number. For example,
                        // with "Select Mode" still chosen and a number typed, only "Select
                        // Mode"-style feedback ("Select Payment Mode") appears and nothing is
                        // sent.
                        btnDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the text of tv_id in the spinner's selected row view; if
                                // that text equals "0" (the placeholder row), the mode check
                                // fails.
                                if (!((TextView) modeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
                                    // Trimmed before the empty test, so a field holding only
                                    // spaces counts as empty and shows "Enter Transaction No".
                                    if (!etTransactionNo.getEditText().getText().toString().trim().equals("")) {
                                        // Sends the request id, the user id of the requester, the
                                        // acting user name, the trimmed transaction number and the
                                        // tv_id text of the chosen mode, read again from the
                                        // spinner at submit time.
                                        ApproveWithdrawlRequestModel model = new ApproveWithdrawlRequestModel(
                                                id, userid, user.getName(),
                                                etTransactionNo.getEditText().getText().toString().trim(),
                                                String.valueOf(((TextView) modeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText()));

                                        // Same reply contract as reject: a 2xx list whose first
                                        // msg is "1" means success, and anything else shows
                                        // "Unknown Error Occurred".
                                        Call<List<InsertResponseModel>> call = api.ApproveWithdrawlRequest(model);

                                        // Reuses the row's dialog field, so the Reject and Approve
                                        // calls of one row share the same loading-dialog slot.
                                        dialog = LoadingDialog.ShowDialog(itemView.getContext(), false, dialog);
                                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                                            @Override
                                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                                if (response.isSuccessful()) {
                                                    if (response.body().size() > 0) {
                                                        if (response.body().get(0).getMsg().equals("1")) {
                                                            // The input dialog closes only on success; on an
                                                            // error toast it stays open with its values so the
                                                            // user can press Done again.
                                                            approveDialog.dismiss();
                                                            final Dialog finalDialog = new Dialog(itemView.getContext());
                                                            finalDialog.setContentView(R.layout.server_response_success_dialog_layout);
                                                            finalDialog.setCancelable(false);
                                                            finalDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                            TextView tvMessage = finalDialog.findViewById(R.id.tvmessage);
                                                            ImageView imageView = finalDialog.findViewById(R.id.imageView);
                                                            Glide.with(itemView.getContext())
                                                                    .load(R.drawable.checkmark)
                                                                    .apply(new RequestOptions()
                                                                            .placeholder(R.drawable.no_image))
                                                                    .into(imageView);
                                                            TextView tvClose = finalDialog.findViewById(R.id.tvClose);
                                                            tvMessage.setText("Approved");
                                                            tvClose.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    finalDialog.dismiss();
                                                                    Intent intent = new Intent(itemView.getContext(), StoreWithdrawlRequestPendingDetailActivity.class);
                                                                    itemView.getContext().startActivity(intent);
                                                                    ((Activity) itemView.getContext()).finish();
                                                                }
                                                            });
                                                            // Like the reject result, this dialog can be closed
                                                            // only through tvClose, which restarts the
                                                            // pending-detail screen and finishes the current
                                                            // Activity.
                                                            finalDialog.show();
                                                        } else {
                                                            Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                }
                                                // Dismissed after every branch, while the approve
                                                // input dialog is left as each branch above decided.
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                                // Transport failure leaves the approve input dialog
                                                // open, so retrying needs only another press of
                                                // Done.
                                                Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // Reached when a real mode is chosen but the trimmed
                                        // transaction number is empty; no request is built.
                                        Toast.makeText(itemView.getContext(), "Enter Transaction No", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Reached while the placeholder mode is selected, whatever the
                                    // transaction field holds.
                                    Toast.makeText(itemView.getContext(), "Select Payment Mode", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Shown only after all listeners are attached, so Close and Done work from
                        // the first tap.
                        approveDialog.show();
                    }
                });

            } else {
                // GONE rather than INVISIBLE, so a read-only row takes no space for the button
                // bar; no listeners are attached in this branch.
                btnLinearLayout.setVisibility(View.GONE);
            }
        }
    }
}
