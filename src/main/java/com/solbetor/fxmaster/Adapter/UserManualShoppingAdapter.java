/*
 * Lists records with a serial number, user id, total amount, delivery address and contact number,
 * and gives each one a button that opens UserManualShoppingDetailItemViewActivity for that record.
 * The adapter holds one type string, fixed at construction, and forwards it with every launch. The
 * record's manual id and user id come from the bound model. No network work happens here; the
 * detail screen gets what it needs through intent extras.
 */
package com.solbetor.fxmaster.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.UserManualShoppingModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.UserManualShoppingDetailItemViewActivity;

import java.util.List;

public class UserManualShoppingAdapter extends RecyclerView.Adapter<UserManualShoppingAdapter.ViewHolder>{
    private List<UserManualShoppingModel> userManualShoppingModels;
    /**
     * The same for every row and passed unchanged as the "type" extra, so all launches from one
     * adapter carry the same value.
     */
    private String type;

    public UserManualShoppingAdapter(List<UserManualShoppingModel> userManualShoppingModels, String type) {
        this.userManualShoppingModels = userManualShoppingModels;
        this.type = type;
    }

    @NonNull
    @Override
    public UserManualShoppingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_manual_shopping_item_layout, parent, false);
        return new UserManualShoppingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserManualShoppingAdapter.ViewHolder holder, int position) {
        // Only manualid and userid reach the click handler; the other fields are for display only.
        holder.setData(userManualShoppingModels.get(position).getSno(), userManualShoppingModels.get(position).getUserid(), userManualShoppingModels.get(position).getTotalamount(), userManualShoppingModels.get(position).getDeliveryaddress(), userManualShoppingModels.get(position).getContactnumber(), userManualShoppingModels.get(position).getManualid());
    }

    @Override
    public int getItemCount() {
        return userManualShoppingModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno;
        private TextView tvuserid;
        private TextView tvTotalAmount;
        private TextView tvDeliveryAddress;
        private TextView tvContactNumber;
        private Button btnViewItems;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            tvDeliveryAddress = itemView.findViewById(R.id.tvDeliveryAddress);
            tvContactNumber = itemView.findViewById(R.id.tvContactNumber);
            btnViewItems = itemView.findViewById(R.id.btnViewItems);
        }

        private void setData(String sno, String userid, String totalamount, String deliveryaddress, String contactnumber, String manualid) {
            tvsno.setText(sno);
            tvuserid.setText(userid);
            tvTotalAmount.setText(totalamount);
            tvDeliveryAddress.setText(deliveryaddress);
            tvContactNumber.setText(contactnumber);
            // Rebinding replaces the listener, so the captured manualid and userid match the
            // record the row shows now.
            btnViewItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from the item view's context; "id", "userid" and "type" are the extra
                    // names the receiving activity has to look up.
                    Intent intent = new Intent(itemView.getContext(), UserManualShoppingDetailItemViewActivity.class);
                    intent.putExtra("id", manualid);
                    intent.putExtra("userid", userid);
                    intent.putExtra("type", type);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
