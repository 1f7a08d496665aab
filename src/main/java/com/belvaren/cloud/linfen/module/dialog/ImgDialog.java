/*
 * Image viewer dialog: it inflates a layout holding a zoomable image view, loads the given image
 * source into it with Glide, and closes when its root layout is tapped. All of this setup happens
 * in the three-argument constructor.
 */
package com.belvaren.cloud.linfen.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.TouchImageView;

public class ImgDialog extends Dialog {


    private TouchImageView imageView;

    private LinearLayout ll_root_id;

    private Activity activity;
    private String imgurl;

    /**
     * This constructor sets no content view, image source or activity. Only the three-argument
     * constructor builds the viewer.
     */
    public ImgDialog(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity because of the cast below. The string is handed to Glide as
     * the image source.
     */
    public ImgDialog(Context context, int themeResId, String jpgname) {
        super(context, themeResId);
        imgurl = jpgname;
        activity = (Activity) context;

        View view = LayoutInflater.from(activity).inflate(R.layout.activity_img, null);
        imageView = (TouchImageView) view.findViewById(R.id.touch_img_id);
        // Posting to the main looper runs the load on a later pass of the main thread, after this
        // constructor, including setContentView, has finished.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                Glide.with(activity).load(imgurl).into(imageView);
            }
        });


        ll_root_id = (LinearLayout) view.findViewById(R.id.ll_root_id);
        // A tap on the root layout closes the dialog.
        ll_root_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
