/*
 * Lists manual shopping amount entries per user and lets each row be deleted on the server.
 * setData fills the row and wires Remove to a YES/NO confirmation. YES posts the row's amountid as
 * a map and keeps a loading dialog in the holder field. When the first element of the reply has
 * msg "1", the entry is removed from this adapter's list and the row is animated out. A
 * non-success HTTP reply shows the error body text, other replies and failures show a toast, and
 * both callbacks dismiss the loading dialog.
 */
package com.solbetor.fxmaster.Adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.ManualShoppingTotalAmountDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualShoppingTotalAmountAdapter extends RecyclerView.Adapter<ManualShoppingTotalAmountAdapter.ViewHolder> {
    private List<ManualShoppingTotalAmountDetailModel> manualShoppingTotalAmountDetailModels;

    public ManualShoppingTotalAmountAdapter(List<ManualShoppingTotalAmountDetailModel> manualShoppingTotalAmountDetailModels) {
        this.manualShoppingTotalAmountDetailModels = manualShoppingTotalAmountDetailModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_shopping_total_amount_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // amountid goes last; setData uses it only for the delete request, not for display.
        holder.setData(
                manualShoppingTotalAmountDetailModels.get(position).getSno()
                ,manualShoppingTotalAmountDetailModels.get(position).getUserid()
                ,manualShoppingTotalAmountDetailModels.get(position).getUsername()
                ,manualShoppingTotalAmountDetailModels.get(position).getTotalamount()
                ,manualShoppingTotalAmountDetailModels.get(position).getEntrydate()
                ,manualShoppingTotalAmountDetailModels.get(position).getAmountid()
        );
    }

    @Override
    public int getItemCount() {
        return manualShoppingTotalAmountDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvsno,tvuserid,tvusername,tvtotalamount,tventrydate;
        private Button btnRemove;
        /**
         * Package-private and null until the first bind; setData assigns user and api, and the YES
         * handler assigns dialog.
         */
        User user;
        RetrofitInterface api;
        Dialog dialog;
        public ViewHolder(View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvusername = itemView.findViewById(R.id.tvusername);
            tvtotalamount = itemView.findViewById(R.id.tvtotalAmount);
            tventrydate = itemView.findViewById(R.id.tvEntryDate);
            btnRemove = itemView.findViewById(R.id.btnRemove);
        }

        private void setData(String sno
                    ,String userid
                    ,String username
                    ,String totalamount
                    ,String entrydate
                    ,String amountId
        ){
            // Recreated on every bind; the YES handler reads api when it is clicked.
            user = new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
            tvsno.setText(sno);
            tvusername.setText(username);
            tvuserid.setText(userid);
            tvtotalamount.setText(totalamount);
            tventrydate.setText(entrydate);
            // The listener is replaced on each bind and captures this bind's amountId, so a
            // recycled row deletes the entry it currently shows.
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Map<String,String> map = new HashMap<>();
                            // The id is sent under the key "amountid" in the request map.
                            map.put("amountid",amountId);

                            Call<List<InsertResponseModel>> responseModelCall = api.DeleteManualAmount(map);

                            // The DialogInterface parameter named dialog shadows the holder field,
                            // so ViewHolder.this is needed to keep the loading dialog where the
                            // callbacks can dismiss it.
                            ViewHolder.this.dialog = LoadingDialog.ShowDialog(itemView.getContext(),false,ViewHolder.this.dialog);

                            responseModelCall.enqueue(new Callback<List<InsertResponseModel>>() {
                                @Override
                                public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                    if (response.isSuccessful())
                                    {
                                        if (response.body().get(0).getMsg().equals("1"))
                                        {
                                            // After a successful delete, the row leaves this
                                            // adapter's own list, on whichever screen shows it.
                                            int position = getAdapterPosition();
                                            // The position is read when the reply arrives, not at
                                            // click time, so earlier removals are taken into
                                            // account. For example, a row at 3 is at 2 once row 0
                                            // has been deleted, and getAdapterPosition returns 2.
                                            manualShoppingTotalAmountDetailModels.remove(position);
                                            // notifyItemRemoved animates only this row, and every
                                            // later row's position drops by one.
                                            notifyItemRemoved(position);
                                        }
                                        else{
                                            Toast.makeText(itemView.getContext(),"Unknown error occurred!",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else {
                                        try {
                                            // errorBody().string() reads the error body once; an
                                            // IOException from it is only logged, and no toast is
                                            // shown.
                                            Toast.makeText(itemView.getContext(),response.errorBody().string(),Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs after either branch, so the loading dialog closes
                                    // whether or not the delete succeeded.
                                    ViewHolder.this.dialog.dismiss();
                                }
                                @Override
                                public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                    Toast.makeText(itemView.getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                                    ViewHolder.this.dialog.dismiss();
                                }
                            });
                            // Here dialog is the confirmation AlertDialog passed to onClick; it
                            // closes as soon as the request is queued, before any reply.
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // NO only closes the confirmation; no request is sent.
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }
}
