/*
 * Shows SpinnerModel entries in a spinner, using one row layout for both the closed spinner and
 * its drop-down list. getView and getDropDownView both hand off to initView, which inflates
 * spinner_item_layout only when no recycled row is passed in and then writes the item's name and
 * id into that row.
 */
package com.solbetor.fxmaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solbetor.fxmaster.Model.SpinnerModel;
import com.solbetor.fxmaster.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {
    public SpinnerAdapter(@NonNull Context context, ArrayList<SpinnerModel> spinnerModelArrayList) {
        // Resource 0 is passed because both view methods are overridden and build their rows
        // themselves, so ArrayAdapter never inflates it.
        super(context, 0,spinnerModelArrayList);
    }


    @Override
    public View getView(int position,  View currentView, ViewGroup parent) {
        return initView(position,currentView,parent);
    }

    @Override
    public View getDropDownView(int position,  View currentView, ViewGroup parent) {
        return initView(position,currentView,parent);
    }
    private View initView(int position, View currentView, ViewGroup parent){
        if(currentView==null){
            currentView= LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout,parent,false);

        }
        TextView tv_name=currentView.findViewById(R.id.tv_name);
        TextView tv_id=currentView.findViewById(R.id.tv_id);
        // The class extends ArrayAdapter without a type argument, so getItem returns Object and
        // needs this cast.
        SpinnerModel spinnerModel=(SpinnerModel) getItem(position);
        if(spinnerModel!=null){
            tv_name.setText(spinnerModel.getName());
            tv_id.setText(spinnerModel.getId());
        }
        return currentView;

    }
}
