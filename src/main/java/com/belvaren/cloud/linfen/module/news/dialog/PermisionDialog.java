/*
 * Centered confirmation dialog built from dialog_permision, sized to 92% of the display width with
 * a 60% background dim. Each of its two buttons first dismisses the dialog and then calls the
 * matching OnClickKnowListener method. setContent writes the message only once the views exist,
 * i.e. after onCreate has run on the first show(), so callers show the dialog before setting text.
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
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class PermisionDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private View view;

    private OnClickKnowListener listener;
    private SPUtil spu;

    private TextView tv_queding,tv_cancel,tv_content;

    /**
     * The context must be an Activity because of the cast.
     */
    public PermisionDialog(@NonNull Context context, @StyleRes int themeResId) {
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
        int width = wm.getDefaultDisplay().getWidth();
        LogUtils.i("width-->" + width);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_permision, null);
         tv_queding=view.findViewById(R.id.tv_queding_id);
         tv_cancel=view.findViewById(R.id.tv_cancel_id);
         tv_content=view.findViewById(R.id.tv_content_id);
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Truncates to whole pixels; for example, a 1080 px wide display gives 993.6, stored as
        // 993.
        lp.width = ((int) (width * 0.92));
        // Darkens whatever lies behind the dialog to 60% dim.
        lp.dimAmount = 0.6f;
        dialogWindow.setAttributes(lp);

        // Dismisses before notifying, so the callback may open another dialog without this one
        // still on screen; the listener must be set before either button is tapped.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancelClick();
            }
        });

        // Confirm path: closes, then lets the caller continue with the guarded action.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onNextClick();
            }
        });



    }

    public void setOnClickKnowListener(OnClickKnowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changename_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callbacks for the cancel and confirm buttons respectively.
     */
    public interface OnClickKnowListener {
        void onCancelClick();

        void onNextClick();
    }

    /**
     * Before onCreate has run, tv_content is still null and the text is dropped, not saved for
     * later.
     */
    public void setContent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        }

    }
}
