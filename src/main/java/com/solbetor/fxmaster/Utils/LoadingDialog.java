/*
 * Builds and shows three kinds of dialog. One is a loading dialog that the caller must dismiss
 * itself; the other two are failure and success message dialogs that share one layout and differ
 * only in icon and text color. Nothing is kept between calls: each method inflates a new Dialog on
 * the given context, which must be a context that can display a window.
 */
package com.solbetor.fxmaster.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.fxmaster.R;

public class LoadingDialog {

    public static Dialog ShowDialog(Context context, Boolean IsCancelPossible, Dialog dialog){

        // The dialog argument is overwritten here, and Java passes references by value, so the
        // caller's variable is not changed. Keep the returned Dialog, because it is the only
        // handle for calling dismiss once loading ends.
        dialog=new Dialog(context);
        dialog.setContentView(R.layout.loader_layout);
        dialog.setCancelable(IsCancelPossible);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * Returns nothing, so this dialog can be closed only through tvClose, or by cancelling when
     * IsCancelPossible is true.
     */
    public static void ShowDialogFailed(Context context, Boolean IsCancelPossible, String message){

        Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.server_response_dialog_layout);
        dialog.setCancelable(IsCancelPossible);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvmessage=dialog.findViewById(R.id.tvmessage);
        ImageView imageView=dialog.findViewById(R.id.imageView);
        // Glide shows no_image until the cross drawable has loaded into imageView.
        Glide.with(context).load(R.drawable.cross)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_image))
                .into(imageView);
        tvmessage.setTextColor(context.getResources().getColor(R.color.red));
        TextView tvClose=dialog.findViewById(R.id.tvClose);
        tvmessage.setText(message);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void ShowDialogSuccess(Context context, Boolean IsCancelPossible, String message){

        Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.server_response_dialog_layout);
        dialog.setCancelable(IsCancelPossible);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvmessage=dialog.findViewById(R.id.tvmessage);
        ImageView imageView=dialog.findViewById(R.id.imageView);
        Glide.with(context).load(R.drawable.checkmark)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_image))
                .into(imageView);
        tvmessage.setTextColor(context.getResources().getColor(R.color.green));
        TextView tvClose=dialog.findViewById(R.id.tvClose);
        tvmessage.setText(message);

        // Same close handling as the failure dialog; the success variant differs only in the
        // checkmark icon and the green text.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
