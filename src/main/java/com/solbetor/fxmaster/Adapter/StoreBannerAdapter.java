/*
 * Shows a store's banners, each row with a serial number, an image loaded by Glide and a Remove
 * button. onBindViewHolder passes sno, image and id to setData, which fills the row and sets
 * Remove's listener. A tap sends DeleteBanner with only the banner id and shows a loading dialog.
 * On a first reply msg of "1" it calls StoreUploadBannerActivity.LoadBanner to fetch the list
 * again; any other outcome shows a toast. The adapter itself never removes an entry from its list.
 */
package com.solbetor.fxmaster.Adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.fxmaster.Model.StoreBannerModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.BannerModel;
import com.solbetor.fxmaster.R;
import com.solbetor.fxmaster.StoreUploadBannerActivity;
import com.solbetor.fxmaster.Utils.LoadingDialog;
import com.solbetor.fxmaster.Utils.RetrofitInterface;
import com.solbetor.fxmaster.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreBannerAdapter extends RecyclerView.Adapter<StoreBannerAdapter.ViewHolder> {
    /**
     * Held by reference, so rows change only when this list is changed and the adapter is
     * notified.
     */
    private List<StoreBannerModel> storeBannerModels;
    public StoreBannerAdapter(List<StoreBannerModel> storeBannerModels) {
        this.storeBannerModels=storeBannerModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreBannerAdapter.ViewHolder holder, int position) {
        String id=storeBannerModels.get(position).getId();
        storeBannerModels.get(position).getStoreid();

                holder.setData(storeBannerModels.get(position).getSno(),storeBannerModels.get(position).getImage(),id);

    }

    @Override
    public int getItemCount() {
        return storeBannerModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvsno;
        private ImageView bannerImage;
        private Button btnRemove;

        /**
         * user and api are rebuilt on each bind in setData, before the Remove listener that uses
         * them can run.
         */
        private RetrofitInterface api;
        private  User user;
        /**
         * dialog keeps the loading dialog so both callbacks can dismiss it; dialog1 is never
         * assigned in this class, so LoadBanner receives null for it.
         */
        private Dialog dialog,dialog1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvsno=itemView.findViewById(R.id.tvsno);
            bannerImage=itemView.findViewById(R.id.bannerImage);
            btnRemove=itemView.findViewById(R.id.btnRemove);

        }

        private void setData(String sno,String image,String id){
            user = new User(itemView.getContext());
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

            tvsno.setText(sno);
            // image is a file name appended to the documents base URL, and no_image shows while it
            // loads.
            Glide.with(itemView.getContext()).load("https://files.store.example/documents/"+image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(bannerImage);
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id is set; the two other BannerModel fields go as null, so the
                    // request names just which banner to delete.
                    BannerModel bannerModel=new BannerModel(null,null,id);
                    Call<List<InsertResponseModel>> call=api.DeleteBanner(bannerModel);
                    // The returned dialog is stored before enqueue so the callbacks, which run
                    // later, dismiss that same dialog.
                    dialog= LoadingDialog.ShowDialog(itemView.getContext(),false,dialog);
                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful()){
                                if(response.body().get(0).getMsg().equals("1")){
                                    // msg "1" marks a deleted banner; the list is then fetched
                                    // again through the activity's static LoadBanner with this
                                    // row's user, context and api.
                                    StoreUploadBannerActivity.LoadBanner(user,dialog1,itemView.getContext(),api);
                                }
                                else{
                                    Toast.makeText(itemView.getContext(),"Banner don`t deleted",Toast.LENGTH_SHORT).show();
                                }

                            }
                            else{
                                Toast.makeText(itemView.getContext(),"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                            }
                            // Reached after each branch of a received reply, so the loading dialog
                            // closes whether or not the delete worked.
                            dialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            // A call that fails before any reply shows the throwable's message and
                            // closes the loading dialog the same way.
                            Toast.makeText(itemView.getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                        }
                    });
                }
            });

        }
    }
}
