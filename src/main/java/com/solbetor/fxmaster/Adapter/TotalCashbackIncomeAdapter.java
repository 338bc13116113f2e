/*
 * Shows cashback income records as read-only rows: serial number, receiving user's id and name,
 * source user's id and name, amount, income type, level and date. onBindViewHolder reads nine
 * getters from the model at the given position and passes them to setData. setData sets each
 * string as text, with no formatting and no listeners.
 */
package com.solbetor.fxmaster.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.TotalCashbackIncomeModel;
import com.solbetor.fxmaster.R;

import java.util.List;

public class TotalCashbackIncomeAdapter extends RecyclerView.Adapter<TotalCashbackIncomeAdapter.ViewHolder>{
    /**
     * Held by reference, and its size is the row count, so changes appear only after the adapter
     * is notified.
     */
    private List<TotalCashbackIncomeModel> totalCashbackIncomeModels;
    public TotalCashbackIncomeAdapter(List<TotalCashbackIncomeModel> totalCashbackIncomeModels) {
        this.totalCashbackIncomeModels=totalCashbackIncomeModels;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.total_cashback_income_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TotalCashbackIncomeAdapter.ViewHolder holder, int position) {
        // The argument order must match setData's parameters, with userName third and fromUserId
        // fourth. All of them are Strings, so a swap still compiles and just puts text in the
        // wrong view.
        holder.setData(totalCashbackIncomeModels.get(position).getSno(),totalCashbackIncomeModels.get(position).getUserId(),
                totalCashbackIncomeModels.get(position).getUserName(),totalCashbackIncomeModels.get(position).getFromUserId(),
                totalCashbackIncomeModels.get(position).getFromUserName(),totalCashbackIncomeModels.get(position).getAmount(),
                totalCashbackIncomeModels.get(position).getIncomeType(),
                totalCashbackIncomeModels.get(position).getLevel(),
                totalCashbackIncomeModels.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return totalCashbackIncomeModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are declared in a different order from setData's parameters; only the setText
         * pairing in setData decides which value lands where.
         */
        private TextView tvsno, tvUserId, tvFromUserId, tvAmount, tvIncomeType, tvLevel, tvDate,tvusername,tvfromusername;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvIncomeType = itemView.findViewById(R.id.tvIncomeType);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvDate = itemView.findViewById(R.id.tvDate);
            // The layout ids use camel case, such as tvUserName, while these fields are lower
            // case.
            tvusername = itemView.findViewById(R.id.tvUserName);
            tvfromusername = itemView.findViewById(R.id.tvFromUserName);

        }

        /**
         * amount and date are shown as received, with no parsing, so any formatting comes from the
         * model's strings.
         */
        private void setData(String sno, String userId, String userName,String fromUserId, String fromUserName ,String amount, String incomeType, String level, String date) {
            tvsno.setText(sno);
            tvUserId.setText(userId);
            tvFromUserId.setText(fromUserId);
            tvAmount.setText(amount);
            tvIncomeType.setText(incomeType);
            tvLevel.setText(level);
            tvDate.setText(date);
            tvusername.setText(userName);
            tvfromusername.setText(fromUserName);

        }
    }
}
