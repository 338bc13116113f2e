/*
 * Shows cashback records in a RecyclerView. The holder constructor looks up five TextViews once
 * per row layout, and onBindViewHolder copies one model's serial number, amount, source user id,
 * date and remark into them. The constructor stores the caller's list reference, so callers that
 * change that list must notify the adapter themselves.
 */
package com.solbetor.fxmaster.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.CashbackModel;
import com.solbetor.fxmaster.R;

import java.util.List;

public class CashbackAdapter extends RecyclerView.Adapter<CashbackAdapter.ViewHolder> {
    private List<CashbackModel> cashbackModels;

    public CashbackAdapter(List<CashbackModel> cashbackModels) {
        this.cashbackModels = cashbackModels;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; parent is passed only so
        // the layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashback_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each get(position) call reads the same element; position stays below getItemCount, which
        // is the list size.
        holder.setData(
                cashbackModels.get(position).getSno()
                ,cashbackModels.get(position).getAmount()
                ,cashbackModels.get(position).getFromuserid()
                ,cashbackModels.get(position).getDate()
                ,cashbackModels.get(position).getRemark()
        );
    }

    @Override
    public int getItemCount() {
        return cashbackModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno,tvCashback,tvFromUserId,tvDate,tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);

            // These lookups run once per holder, not on every bind, so recycled rows reuse the
            // references.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvCashback = itemView.findViewById(R.id.tvCashback);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvRemark = itemView.findViewById(R.id.tvRemark);
        }

        /**
         * Every view is overwritten on each bind, so a recycled row never keeps text from the row
         * it showed before.
         */
        private void setData(
                String sno,
                String amount,
                String fromuserid,
                String date,
                String remark
        )
        {
            tvsno.setText(sno);
            tvCashback.setText(amount);
            tvFromUserId.setText(fromuserid);
            tvDate.setText(date);
            tvRemark.setText(remark);
        }
    }
}
