/*
 * Displays direct-income records in a RecyclerView. onBindViewHolder reads the serial number, user
 * id, source user id, amount and date of the model at the given position, and setData writes them
 * into the five TextViews found once in the holder constructor. The constructor keeps the caller's
 * list reference, and its size is the item count, so callers must notify the adapter after
 * changing it.
 */
package com.solbetor.fxmaster.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.DirectIncomeModel;
import com.solbetor.fxmaster.R;

import java.util.List;

public class DirectIncomeAdapter extends RecyclerView.Adapter<DirectIncomeAdapter.ViewHolder> {
    private List<DirectIncomeModel> directIncomeModels;

    public DirectIncomeAdapter(List<DirectIncomeModel> directIncomeModels) {
        this.directIncomeModels = directIncomeModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The argument order matches setData. Every parameter is a String, so swapping two would
        // compile and show values in the wrong columns.
        holder.setData(
                directIncomeModels.get(position).getSno(),
                directIncomeModels.get(position).getUserid(),
                directIncomeModels.get(position).getFromuserid(),
                directIncomeModels.get(position).getAmount(),
                directIncomeModels.get(position).getDate()
        );
    }

    @Override
    public int getItemCount() {
        return directIncomeModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private fields, assigned once in the constructor and reused on every bind.
         */
        TextView tvsno,tvUserId,tvFromUserId,tvAmount,tvDate;
        public ViewHolder(View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        /**
         * All five views are set on every bind, so recycled rows never keep stale text.
         */
        private void setData(String sno,
                             String userid,
                             String fromuserid,
                             String amount,
                             String date){

            tvsno.setText(sno);
            tvUserId.setText(userid);
            tvFromUserId.setText(fromuserid);
            tvAmount.setText(amount);
            tvDate.setText(date);
        }
    }
}
