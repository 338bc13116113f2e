/*
 * Lists a store's UPI entries, each row showing serial number, UPI type and UPI, with an Edit
 * button. A tap opens an edit dialog prefilled with that row's values. Submit requires both fields
 * to be non-blank after trimming, then sends UpdateStoreUPIDetail with the trimmed values, the
 * user's name and the entry id while a loading dialog shows. On a first reply msg of "1" the
 * fields clear, StoreAddUPIActivity.LoadUPIDetail fetches the list again and a toast confirms;
 * every reply or failure then closes both dialogs.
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
import com.solbetor.fxmaster.Model.StoreUPIDetailModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertUPIModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.StoreAddUPIActivity;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreUPIDetailAdapter extends RecyclerView.Adapter<StoreUPIDetailAdapter.ViewHolder> {
    /**
     * Held by reference, and its size is the row count.
     */
    private List<StoreUPIDetailModel> storeUPIDetailModels;
    public StoreUPIDetailAdapter(List<StoreUPIDetailModel> storeUPIDetailModels) {
        this.storeUPIDetailModels=storeUPIDetailModels;
    }
    @NonNull
    @Override
    public StoreUPIDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.store_upi_detail_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreUPIDetailAdapter.ViewHolder holder, int position) {
        String upitype=storeUPIDetailModels.get(position).getUpitype();

        holder.setData(storeUPIDetailModels.get(position).getSno(),upitype,storeUPIDetailModels.get(position).getUpi(),storeUPIDetailModels.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return storeUPIDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno,tvUPIType,tvUPI;
        Button btnEdit;
        User user;
        /**
         * Holds the loading dialog of the latest submit; it is passed back to
         * LoadingDialog.ShowDialog on the next submit and dismissed by the callbacks.
         */
        Dialog dialog;
        RetrofitInterface api;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvUPIType=itemView.findViewById(R.id.tvUPIType);
            tvUPI=itemView.findViewById(R.id.tvUPI);
            btnEdit=itemView.findViewById(R.id.btnedit);
        }

        private void setData(String sno, String upitype, String upi,String id) {
           // user and api are built on each bind, so they are ready before any tap reaches the
           // listeners below.
           user=new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
           tvsno.setText(sno);
           tvUPIType.setText(upitype);
           tvUPI.setText(upi);
            // Rebound on each bind, so the captured upitype, upi and id always belong to the row
            // currently shown.
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap; setCancelable(false) blocks back presses
                    // and outside taps, so only the dismiss calls in the request callbacks close
                    // it.
                    Dialog editDialog=new Dialog(itemView.getContext());
                    editDialog.setContentView(R.layout.store_upi_edit_layout);
                    editDialog.setCancelable(false);
                    // Widens the dialog's window to the full width, with its height fitting the
                    // content.
                    editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextInputLayout etUPIType=editDialog.findViewById(R.id.etUPIType);
                    TextInputLayout etUPI=editDialog.findViewById(R.id.etUPI);
                    Button btnSubmit=editDialog.findViewById(R.id.btnSubmit);
                    // Prefilled from the values captured at bind, not read again from the list.
                    etUPI.getEditText().setText(upi);
                    etUPIType.getEditText().setText(upitype);
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The type is checked before the UPI, so with both blank only "Enter
                            // UPI Type" shows; for example a type of "  " trims to "" and no
                            // request is sent.
                            if(!etUPIType.getEditText().getText().toString().trim().equals("")){
                                if(!etUPI.getEditText().getText().toString().trim().equals("")){
                                    // The text is read and trimmed again here, so " abc@x " goes
                                    // out as "abc@x"; the fourth argument is the row's id, naming
                                    // the entry to update.
                                    InsertUPIModel insertUPIModel=new InsertUPIModel(etUPIType.getEditText().getText().toString().trim(),etUPI.getEditText().getText().toString().trim(),user.getName(),id);
                                    Call<List<InsertResponseModel>> call=api.UpdateStoreUPIDetail(insertUPIModel);
                                    dialog=LoadingDialog.ShowDialog(itemView.getContext(),false,dialog);
                                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                                        @Override
                                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                        if(response.isSuccessful()){
                                            // An empty reply list gets the "Response not found"
                                            // toast instead of a read at index 0.
                                            if(response.body().size()>0){
                                                // A msg other than "1" shows an error; both dialogs
                                                // still close below.
                                                if(response.body().get(0).getMsg().equals("1")){
                                                    // The fields are cleared before the edit dialog is
                                                    // dismissed at the end of this callback.
                                                    etUPI.getEditText().setText("");
                                                    etUPIType.getEditText().setText("");
                                                    // The same loading dialog is passed to the reload
                                                    // and is also dismissed below.
                                                    StoreAddUPIActivity.LoadUPIDetail(user,dialog,itemView.getContext());
                                                    Toast.makeText(itemView.getContext(),"UPI Edited Successfull..!",Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    Toast.makeText(itemView.getContext(),"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else{
                                                Toast.makeText(itemView.getContext(),"Response not found",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        else{
                                            Toast.makeText(itemView.getContext(),"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                                        }
                                        // Both dismiss calls follow every branch, so a rejected
                                        // edit still closes the edit dialog and the user must tap
                                        // Edit again to retry.
                                        dialog.dismiss();
                                        editDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                            Toast.makeText(itemView.getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                                            // A failed call closes both dialogs the same way,
                                            // after showing the throwable's message.
                                            dialog.dismiss();
                                            editDialog.dismiss();
                                        }
                                    });
                                }
                                else{
                                    // setError shows the message under the UPI field, and no
                                    // request is sent.
                                    etUPI.setError("Enter UPI");
                                }
                            }
                            else{
                                etUPIType.setError("Enter UPI Type");
                            }
                        }
                    });
                    editDialog.show();
                }
            });
        }
    }
}
