/*
 * Shows one image, given as the "imgurl" intent extra, in a TouchImageView that Glide loads with a
 * placeholder, and lets the user save it. A tap closes the screen with a fade. A long press opens
 * a bottom dialog whose two buttons report back to onClick. Saving needs mounted external storage
 * from getSDPath. It takes a file extension from the URL's ending, names the file after the
 * current time in milliseconds, and passes name and URL to SDFileHelper.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.custorm.TouchImageView;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.SDFileHelper;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.io.File;

public class ImgActivity extends MToolBarActivity implements View.OnClickListener {
    private String imgurl;
    private Dialog dialog;
    TouchImageView touchImgId;
    LinearLayout llRootId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initData() {
        // Null when the extra is absent; onClick tests for null before reading suffixes.
        imgurl = getIntent().getStringExtra("imgurl");
        Glide.with(activity).load(imgurl).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(touchImgId);
        touchImgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Replaces the default exit transition with fades, right after finish.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


        touchImgId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popUpwindow2();
                LogUtils.e("img longclick");
                // Returning true consumes the long press, so no click follows and the screen stays
                // open.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void popUpwindow2() {
        // A new dialog is built on each long press and kept in dialog, which onClick dismisses;
        // the save and cancel views exist only inside it.
        dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.saveimgpoplayout, null);
        TextView save = (TextView) view.findViewById(R.id.savepic);
        TextView cancel = (TextView) view.findViewById(R.id.cancelsave);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y lifts the dialog 20 pixels above the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.savepic:
                String sdPath = getSDPath();
                // Without mounted storage nothing is saved and the dialog stays open.
                if (sdPath == null) {
                    TUtils.toast("sd卡不存在");
                    return;
                }
                String end = "";
                if (imgurl != null && (!"".equals(imgurl) || (imgurl.endsWith(".jpg") || imgurl.endsWith(".JPG") || imgurl.endsWith(".png") || imgurl.endsWith(".PNG") || imgurl.endsWith(".gif") || imgurl.endsWith(".GIF") || imgurl.endsWith(".jpeg") || imgurl.endsWith(".JPEG")))) {
                    // Maps the URL's suffix to a lowercase extension, so ".../a.PNG" gives ".png";
                    // a URL with none of these endings leaves end empty.
                    if (imgurl.endsWith(".jpg") || imgurl.endsWith(".JPG")) {
                        end = ".jpg";
                    } else if (imgurl.endsWith(".png") || imgurl.endsWith(".PNG")) {
                        end = ".png";
                    } else if (imgurl.endsWith(".gif") || imgurl.endsWith(".GIF")) {
                        end = ".gif";
                    } else if (imgurl.endsWith(".jpeg") || imgurl.endsWith(".JPEG")) {
                        end = ".jpeg";
                    }
                } else {
                    TUtils.toast("图片格式不正确");
                    return;
                }
                // Name is a separator, the current milliseconds and the extension, for example
                // "/<millis>.jpg"; savePicture gets the URL, not the bitmap on screen.
                String picname = File.separator + System.currentTimeMillis() + end;
                SDFileHelper mSDFileHelper = new SDFileHelper(this);
                mSDFileHelper.savePicture(picname, imgurl);
                dialog.dismiss();
                break;
            case R.id.cancelsave:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns the external storage root's absolute path, or null when the state is anything but
     * MEDIA_MOUNTED.
     */
    public String getSDPath() {
        File sdDir = null;
        String path = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();   //获取根目录
            path = sdDir.getAbsolutePath();
        }

        return path;
    }
}
