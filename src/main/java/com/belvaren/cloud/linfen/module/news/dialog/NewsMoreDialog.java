/*
 * Shows a bottom-anchored menu of four rows, inflated from dialog_newsmore, where tapping a row
 * reports its position (0 to 3) to the OnMenuclickListener supplied by the caller. The view tree
 * is built in init, which runs from onCreate when the dialog is first shown. For that reason,
 * setShowVoice and setOnMenuClickListener must be called before show(). The window spans the full
 * display width, and its height comes from a dimension resource.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class NewsMoreDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private View view;

    private OnMenuclickListener listener;
    private SPUtil spu;
    /**
     * Defaults to true, so the first row is visible unless setShowVoice(false) is called before
     * the dialog is created.
     */
    private boolean showVoice=true;

    public void setShowVoice(boolean showVoice) {
        this.showVoice = showVoice;
    }
    public NewsMoreDialog(@NonNull Context context) {
        super(context);
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        activity = (Activity) context;

    }

    public NewsMoreDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
        spu = SPUtil.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Raw pixel size of the default display; only the width is used for the layout below.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        LogUtils.i("width-->" + width);
         view = LayoutInflater.from(activity).inflate(R.layout.dialog_newsmore, null);
        final LinearLayout newsmore_menu_root1 = view.findViewById(R.id.newsmore_menu_root1);
        final LinearLayout newsmore_menu_root2 = view.findViewById(R.id.newsmore_menu_root2);
        final LinearLayout newsmore_menu_root3 = view.findViewById(R.id.newsmore_menu_root3);
        final LinearLayout newsmore_menu_root4 = view.findViewById(R.id.newsmore_menu_root4);

        // GONE removes the row from layout entirely, so the remaining rows close the gap instead
        // of leaving a blank slot.
        if(showVoice){
            newsmore_menu_root1.setVisibility(View.VISIBLE);
        }else{
            newsmore_menu_root1.setVisibility(View.GONE);
        }

        // Indices are fixed by row position (root1 gives 0, root4 gives 3), and stay the same even
        // when root1 is hidden; the listener must already be set when a row is tapped.
        newsmore_menu_root1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(0);
            }
        });
        newsmore_menu_root2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(1);
            }
        });
        newsmore_menu_root3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(2);
            }
        });
        newsmore_menu_root4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(3);
            }
        });
        // The content must be set before the window attributes are edited. Width becomes the full
        // display width, and height is the x392 dimension converted to whole pixels by
        // getDimensionPixelOffset.
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.width = width;
        lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.x392);
        dialogWindow.setAttributes(lp);
    }

    public void setOnMenuClickListener(OnMenuclickListener listener){
        this.listener=listener;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){


        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callback for menu taps; id is the tapped row's index from 0 to 3.
     */
    public interface OnMenuclickListener {
        public void onClick(int id);
    }
}
