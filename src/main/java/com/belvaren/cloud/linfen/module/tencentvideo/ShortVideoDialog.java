/*
 * The menu is built in code as a bottom sheet of three rows. The video row opens a system picker
 * and waits for its result in onActivityResult, which turns the returned content URI into a file
 * path and hands it to TCVideoPublisherActivity. The picture row starts the picture screen at once
 * and closes the menu. While the picker runs the dialog stays open, and it is dismissed only once
 * a path is handed on.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.module.tencentvideo.videopublish.TCVideoPublisherActivity;
import com.belvaren.cloud.linfen.utils.ImageUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.TUtils;

/**
 * Publish menu of the short-video tab: upload a video from the gallery to the publisher screen,
 * or publish pictures.
 */
public class ShortVideoDialog extends DialogFragment {
    /**
     * Request code that lets onActivityResult tell the picker's result apart from others.
     */
    private static final int REQUEST_VIDEO = 701;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView video = item(activity, "上传视频", "#222222", pad);
        video.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            // The picker is started from the fragment, so its result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_VIDEO);
        });
        TextView pic = item(activity, "发布图片", "#222222", pad);
        pic.setOnClickListener(v -> {
            PageCtrl.start2AddPicActivity(activity);
            dismiss();
        });
        TextView cancel = item(activity, "取消", "#777777", pad);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(video);
        root.addView(pic);
        root.addView(cancel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView item(Activity activity, String s, String color, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored, and the menu
        // stays open.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = ImageUtils.getPath(getActivity(), data.getData());
        // A URI that ImageUtils cannot resolve to a path gets a toast, and the menu stays open.
        if (TextUtils.isEmpty(path)) {
            TUtils.toast("视频格式有误");
            return;
        }
        Intent intent = new Intent(getActivity(), TCVideoPublisherActivity.class);
        // The path goes under key_video_editer_path, the extra name the receiving screen must
        // read.
        intent.putExtra("key_video_editer_path", path);
        startActivity(intent);
        dismiss();
    }
}
