/*
 * Lists a user's team members, one row per TeamModel, with ids, names, sponsor, registration date,
 * mobile, address, team size and status, plus a call icon. onBindViewHolder passes ten values to
 * setData, which fills the text views and rebinds two listeners with that row's values. The call
 * icon dials the member's mobile once CALL_PHONE is granted. A tap on the row opens
 * LevelWiseTeamActivity for that member one level deeper.
 */
package com.solbetor.fxmaster.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.fxmaster.Model.TeamModel;
import com.solbetor.fxmaster.R;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
    /** Request code of the call permission asked for from a row; no screen acts on its result. */
    private static final int REQUEST_CALL_PHONE = 1;
    private List<TeamModel> teamModels;
    public TeamAdapter(List<TeamModel> teamModels) {
        this.teamModels=teamModels;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.team_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamAdapter.ViewHolder holder, int position) {
        // level is not shown on the row; only the row tap uses it, to compute the next level.
        holder.setData(teamModels.get(position).getSno(),teamModels.get(position).getUserid(),teamModels.get(position).getUsername(),
                teamModels.get(position).getSponsorid(),teamModels.get(position).getRegdate(),
                teamModels.get(position).getMobile(),teamModels.get(position).getAddress(),teamModels.get(position).getLevel(),
                teamModels.get(position).getTotalTeam(),teamModels.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return teamModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno,tvuserid,tvusername,tvsponsorid,tvregdate,tvmobile,tvaddress,tvTotalTeam,tvStatus;
        private ImageView imgCall;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvuserid=itemView.findViewById(R.id.tvuserid);
            tvusername=itemView.findViewById(R.id.tvusername);
            tvsponsorid=itemView.findViewById(R.id.tvsponsorid);
            tvregdate=itemView.findViewById(R.id.tvRegDate);
            tvmobile=itemView.findViewById(R.id.tvMobileNo);
            tvaddress=itemView.findViewById(R.id.tvAddress);
            imgCall=itemView.findViewById(R.id.imgCall);
            tvTotalTeam=itemView.findViewById(R.id.tvTotalTeam);
            tvStatus=itemView.findViewById(R.id.tvStatus);
        }

        /**
         * Runs on each bind, so both listeners capture the values of the row now shown.
         */
        private void setData(String sno, String userid, String username, String sponsorid, String regdate, String mobile, String address,String level,String totalTeam,String status) {
          tvsno.setText(sno);
            tvuserid.setText(userid);
            tvusername.setText(username);
            tvsponsorid.setText(sponsorid);
            tvregdate.setText(regdate);
            tvmobile.setText(mobile);
            tvaddress.setText(address);
            tvTotalTeam.setText(totalTeam);
            // Either branch sets the raw status string, so the row shows the value exactly as
            // received; status must not be null, since equalsIgnoreCase is called on it.
            if (status.equalsIgnoreCase("1")){
                tvStatus.setText(status);
            }else {
                tvStatus.setText(status);
            }
            imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL dials at once, with no confirm screen. It needs the CALL_PHONE
                    // permission granted at runtime; without it startActivity throws
                    // SecurityException, so a tap without it asks for it instead.
                    if (ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The row's context is cast to Activity, so the list must sit in an
                        // Activity. After this request the tap ends, and dialing needs another tap
                        // once permission is granted.
                        ActivityCompat.requestPermissions((Activity) itemView.getContext(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                        return;
                    }
                    Intent intent=new Intent(Intent.ACTION_CALL);
                    // The mobile string is put into the tel: URI unchanged.
                    intent.setData(Uri.parse("tel:"+mobile));
                    itemView.getContext().startActivity(intent);
                }
            });
            // A tap opens that member's team, one level below this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userid and the new level are both sent as string extras.
                    Intent intent=new Intent(itemView.getContext(), com.solbetor.fxmaster.LevelWiseTeamActivity.class);
                    intent.putExtra("userid",userid);
                    // level arrives as text: "2" parses to 2 and is sent as "3"; a non-numeric
                    // level throws NumberFormatException on tap.
                    intent.putExtra("level",String.valueOf(Integer.parseInt(level)+1));
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
