/*
 * Lists a store's bank accounts in a RecyclerView, one row per StoreBankAccountDetailModel.
 * onBindViewHolder reads seven fields from the model at the given position and passes them to the
 * ViewHolder's setData, which fills six text views and sets the Edit button's listener. That
 * listener opens StoreAddAccountDetailActivity with the account's fields, its id and the action
 * "edit" as string extras.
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

import com.solbetor.fxmaster.Model.StoreBankAccountDetailModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.StoreAddAccountDetailActivity;

import java.util.List;

public class StoreBankAccountDetailAdalter extends RecyclerView.Adapter<StoreBankAccountDetailAdalter.ViewHolder> {
    /**
     * Kept by reference, not copied, and its size is the row count, so a caller that changes it
     * must notify the adapter before the rows match.
     */
    private List<StoreBankAccountDetailModel> storeBankAccountDetailModels;

    public StoreBankAccountDetailAdalter(List<StoreBankAccountDetailModel> storeBankAccountDetailModels) {
        this.storeBankAccountDetailModels = storeBankAccountDetailModels;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_bank_account_detail_item_layout, parent, false);
        return new StoreBankAccountDetailAdalter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreBankAccountDetailAdalter.ViewHolder holder, int position) {
        // The id is not shown on the row; it is only carried into the Edit listener.
        holder.setData(storeBankAccountDetailModels.get(position).getSno(),storeBankAccountDetailModels.get(position).getBankname(),storeBankAccountDetailModels.get(position).getBranchname(),
                storeBankAccountDetailModels.get(position).getAccountholdername(),storeBankAccountDetailModels.get(position).getAccountno(),
                storeBankAccountDetailModels.get(position).getIfsccode(),storeBankAccountDetailModels.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return storeBankAccountDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno,tvBankName,tvBranchName,tvAccountHolderName,tvAccountNo,tvIFSCCode;
        private Button btnEdit;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvBankName=itemView.findViewById(R.id.tvBankName);
            tvBranchName=itemView.findViewById(R.id.tvBranchName);
            tvAccountHolderName=itemView.findViewById(R.id.tvAccountHolderName);
            tvAccountNo=itemView.findViewById(R.id.tvAccountNo);
            tvIFSCCode=itemView.findViewById(R.id.tvIFSCCode);
            btnEdit=itemView.findViewById(R.id.btnEdit);

        }

        /**
         * Runs on every bind, so a recycled holder gets a fresh listener whose captured values
         * belong to the row now shown, never to an earlier one.
         */
        private void setData(String sno, String bankname, String branchname, String accountholdername, String accountno, String ifsccode,String id) {
           tvsno.setText(sno);
           tvBankName.setText(bankname);
           tvBranchName.setText(branchname);
           tvAccountHolderName.setText(accountholdername);
           tvAccountNo.setText(accountno);
           tvIFSCCode.setText(ifsccode);
           btnEdit.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The row's own context starts the activity; sno is the one shown field that is
                   // not sent as an extra.
                   Intent intent=new Intent(itemView.getContext(),StoreAddAccountDetailActivity.class);
                    intent.putExtra("bankname",bankname);
                    intent.putExtra("branchname",branchname);
                    intent.putExtra("accountholdername",accountholdername);
                    intent.putExtra("accountno",accountno);
                    intent.putExtra("ifsccode",ifsccode);
                    intent.putExtra("id",id);
                    // The "edit" action goes beside the account fields, and these key strings must
                    // match the ones the receiving activity reads.
                    intent.putExtra("action","edit");
                    itemView.getContext().startActivity(intent);
               }
           });
        }
    }
}
