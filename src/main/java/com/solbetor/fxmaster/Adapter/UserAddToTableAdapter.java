/*
 * Shows a list of entries, each with a serial number, product name and quantity, and a delete
 * button per row. Binding copies one UserAddToTableModel into the row's views and wires the
 * button. A click posts the row's id to the UserRemoveToTable endpoint while a loading dialog is
 * shown. When the server answers with message "1", it hands the holder's User, Retrofit service,
 * dialog and context to UserManualShoppingActivity.BindRecyclerView. The model list is held by
 * reference and read on each bind.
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

import com.solbetor.fxmaster.Model.UserAddToTableModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.UserManualShoppingActivity;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAddToTableAdapter extends RecyclerView.Adapter<UserAddToTableAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; its size is the row count the RecyclerView asks for.
     */
    private List<UserAddToTableModel> userAddToTableModels;

    public UserAddToTableAdapter(List<UserAddToTableModel> userAddToTableModels) {
        this.userAddToTableModels = userAddToTableModels;
    }

    @NonNull
    @Override
    public UserAddToTableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_add_to_table_item_layout, parent, false);
        return new UserAddToTableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserAddToTableAdapter.ViewHolder holder, int position) {
        // The row's id is passed into setData so that the delete click knows which entry to
        // remove.
        holder.setData(userAddToTableModels.get(position).getSno(), userAddToTableModels.get(position).getProductname(), userAddToTableModels.get(position).getQty(), position, userAddToTableModels.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return userAddToTableModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvsno;
        private TextView tvproductname;
        private TextView tvqty;
        private Button imgDelete;
        /**
         * Assigned on each click from LoadingDialog.ShowDialog and kept as a field so that the
         * asynchronous callbacks can dismiss it.
         */
        private Dialog dialog;
        private RetrofitInterface api;
        private User user;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvproductname = itemView.findViewById(R.id.tvProductName);
            tvqty = itemView.findViewById(R.id.tvQty);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }

        private void setData(String sno, String productname, String qty, int position, String id) {
            // A new User and Retrofit service are built on every bind; both are later passed on to
            // BindRecyclerView.
            user = new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
            tvsno.setText(sno);
            tvproductname.setText(productname);
            tvqty.setText(qty);
            // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
            // deletes only the id it shows now.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    Call<List<InsertResponseModel>> call = api.UserRemoveToTable(map);
                    dialog = LoadingDialog.ShowDialog(itemView.getContext(), false, dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            // Only an HTTP success whose first message is "1" triggers the rebind;
                            // any other message just closes the dialog with no notice to the user.
                            if (response.isSuccessful()) {
                                if (response.body().get(0).getMsg().equals("1")) {
                                    UserManualShoppingActivity.BindRecyclerView(user, api, dialog, itemView.getContext());
                                }
                            } else {
                                Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            }
                            // Reached after both branches, so the dialog closes whether the server
                            // reported success or an error status.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            // Network or parsing failures close the dialog without telling the
                            // user anything.
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }
}
