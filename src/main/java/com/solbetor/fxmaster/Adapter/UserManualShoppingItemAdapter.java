/*
 * Shows the items of one record, each with a serial number, product name, quantity and an editable
 * amount, and keeps a running total in a TextView owned by the enclosing screen. On each bind, the
 * item's amount is added to that total once per item id. A set tracks these ids, so rebinding
 * while scrolling does not add an amount twice. Whether an amount can be edited and submitted
 * depends on the stored user type and on the read-only flag chosen at construction. Submitting
 * posts a StoreAddToTableModel while a loading dialog is shown, and a successful reply overwrites
 * the shared total with the server's first message.
 */
package com.solbetor.fxmaster.Adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.fxmaster.Model.UserManualShoppingItemModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreAddToTableModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManualShoppingItemAdapter extends RecyclerView.Adapter<UserManualShoppingItemAdapter.ViewHolder>{
    private List<UserManualShoppingItemModel> userManualShoppingItemModels;
    /**
     * Shared with the screen and written from two paths, the bind-time summing and the submit
     * reply. It must hold a parseable number before the first bind that adds to it.
     */
    private TextView tvTotalAmount;
    /**
     * Only the three-argument constructor sets this; the two-argument one leaves it false.
     */
    private boolean isReadOnly = false;
    /** Ids of the items whose amount is already in the total, so that a rebind adds none again. */
    private final Set<String> countedItems = new HashSet<>();

    public UserManualShoppingItemAdapter(List<UserManualShoppingItemModel> userManualShoppingItemModels, TextView tvTotalAmount) {
        this.userManualShoppingItemModels = userManualShoppingItemModels;
        this.tvTotalAmount = tvTotalAmount;
    }

    public UserManualShoppingItemAdapter(List<UserManualShoppingItemModel> userManualShoppingItemModels, TextView tvTotalAmount, boolean isReadOnly) {
        this.userManualShoppingItemModels = userManualShoppingItemModels;
        this.tvTotalAmount = tvTotalAmount;
        this.isReadOnly = isReadOnly;
    }

    @NonNull
    @Override
    public UserManualShoppingItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_shopping_item_layout, parent, false);
        return new UserManualShoppingItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserManualShoppingItemAdapter.ViewHolder holder, int position) {
        String manualid = userManualShoppingItemModels.get(position).getManualid();
        String productname = userManualShoppingItemModels.get(position).getProductname();
        String qty = userManualShoppingItemModels.get(position).getQty();
        String totalamount = userManualShoppingItemModels.get(position).getTotalamount();
        // Passes the item id for the dedup set and the submit call, and manualid and userid for
        // the posted model.
        holder.setData(userManualShoppingItemModels.get(position).getSno(), productname, qty, totalamount, manualid, userManualShoppingItemModels.get(position).getId(), userManualShoppingItemModels.get(position).getUserid());
    }

    @Override
    public int getItemCount() {
        return userManualShoppingItemModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno;
        private TextView tvproductname;
        private TextView tvqty;
        private TextInputLayout ettotalamount;
        private User user;
        private Button btnSubmit;
        private Dialog dialog;
        private RetrofitInterface api;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvproductname = itemView.findViewById(R.id.tvproductname);
            tvqty = itemView.findViewById(R.id.tvqty);
            ettotalamount = itemView.findViewById(R.id.etTotalAmount);
            btnSubmit = itemView.findViewById(R.id.btnSubmit);
        }

        private void setData(String sno, String productname, String qty, String totalamount, String manualid, String id, String userid) {
            // The service and User are rebuilt on every bind; the User supplies both the type
            // check below and the name sent on submit.
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
            user = new User(itemView.getContext());
            tvsno.setText(sno);
            tvproductname.setText(productname);
            tvqty.setText(qty);
            // The field is reset from the model on each bind, so a recycled row shows the model's
            // amount rather than any unsubmitted text.
            ettotalamount.getEditText().setText(totalamount);

            // Add this item's amount to the running total shown by the screen, once per item
            if (!ettotalamount.getEditText().getText().toString().equals("") && countedItems.add(id)) {
                // Worked example: a total text of "10.0" and an amount of "5" give 10.0f + 5.0f,
                // written back as "15.0". Both strings must parse as floats, or Float.valueOf
                // throws NumberFormatException. An empty amount is skipped before its id is
                // recorded, so that item can still be counted on a later bind.
                String currentTotal = tvTotalAmount.getText().toString();
                tvTotalAmount.setText(String.valueOf(Float.valueOf(currentTotal) + Float.valueOf(ettotalamount.getEditText().getText().toString())));
            }

            // The "user" type always gets a locked field and no button, whatever isReadOnly says;
            // other types follow the flag.
            if (user.getType().equals("user")) {
                btnSubmit.setVisibility(View.GONE);
                ettotalamount.getEditText().setEnabled(false);
            } else {
                if (isReadOnly) {
                    btnSubmit.setVisibility(View.GONE);
                    ettotalamount.getEditText().setEnabled(false);
                } else {
                    // Only the editable, non-read-only mode shows the submit button.
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }

            // The listener is registered even when the button is hidden; replacing it on each bind
            // keeps the captured ids tied to the current item.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank or whitespace-only amounts are rejected with a prompt, and nothing is
                    // sent.
                    if (!ettotalamount.getEditText().getText().toString().trim().equals("")) {
                        // Field order: user id, the stored user's name, item id, amount text,
                        // manual id.
                        StoreAddToTableModel model = new StoreAddToTableModel(userid, user.getName(), id, ettotalamount.getEditText().getText().toString(), manualid);
                        Call<List<InsertResponseModel>> call = api.StoreAddToTable(model);
                        dialog = LoadingDialog.ShowDialog(itemView.getContext(), false, dialog);
                        call.enqueue(new Callback<List<InsertResponseModel>>() {
                            @Override
                            public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                if (response.isSuccessful()) {
                                    Toast.makeText(itemView.getContext(), "Product added successfull!", Toast.LENGTH_SHORT).show();
                                    // Whatever the reply's first message holds becomes the total
                                    // text, replacing the sum built during binding; countedItems
                                    // is not cleared.
                                    tvTotalAmount.setText(response.body().get(0).getMsg());
                                } else {
                                    Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                // Unlike the error-status path, a network failure shows the
                                // throwable's message, then closes the dialog.
                                Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(itemView.getContext(), "Enter amount", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
