/*
 * Consent dialog for the user agreement and privacy policy. Its body text contains two tappable
 * titles, each opening the matching page in the in-app web view, and it has decline and accept
 * buttons. The view is built in onCreate, and both buttons call the listener after dismissing, so
 * setOnClickKnowListener must be called before the dialog is shown. The width is set to 82% of the
 * screen width and the backdrop is dimmed to 0.6.
 */
package com.belvaren.cloud.linfen.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class XieyiDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private SPUtil spu;


    private View view;
    TextView xieyi_content;


    TextView tv_cancel_id;
    TextView tv_queding_id;

    public XieyiDialog(Context context) {
        super(context);
        activity = (Activity) context;
    }

    /**
     * Only this constructor fetches the shared preferences helper. Both constructors require the
     * context to be an Activity because of the cast.
     */
    public XieyiDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
        spu = SPUtil.getInstance();
    }

    /**
     * Runs when the dialog is first created, so the content is built then rather than in the
     * constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {


        //获取当前手机的width像素值
        int screenWidth = ((WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        LogUtils.i("width-->" + screenWidth);

        view = LayoutInflater.from(activity).inflate(R.layout.dialog_xieyi, null);
        tv_queding_id = view.findViewById(R.id.tv_queding_id);
        tv_cancel_id = view.findViewById(R.id.tv_cancel_id);

        xieyi_content = view.findViewById(R.id.xieyi_content);

        // The leading tabs indent each paragraph. The span offsets below are fixed character
        // positions in this exact text, so any change to the wording shifts which characters
        // become links and colored.
        final SpannableStringBuilder sp = new SpannableStringBuilder("\t\t\t\t请你务必审慎阅读、充分理解“用户协议和隐私政策”各条款，包括但不限于：为了向你提供新闻阅读、内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息。\n" +
                "\t\t\t\t你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "http://static.news.example/files/app/news/html/News/202112/15/99411.html?v=1640317580";
                PageCtrl.start2WebviewActivity(activity, url, "用户协议");
            }
        };
        // The range 91 to 95, end exclusive, opens the user agreement page under a matching title.
        sp.setSpan(clickableSpan, 91, 95, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url2 = "http://static.news.example/files/app/news/html/News/202112/11/99324.html?v=1639196794";
                PageCtrl.start2WebviewActivity(activity, url2, "隐私政策");
            }
        };

        // The range 98 to 102 opens the privacy policy page.
        sp.setSpan(clickableSpan, 98, 102, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi_content.setText(sp);


        // Two separate span objects are needed, because setting one span instance again only moves
        // it. Each color range is one character wider on both sides than its click range: 90 to 96
        // and 97 to 103.
        ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(Color.parseColor("#007AF7"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#007AF7"));
        sp.setSpan(foregroundColorSpan0, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //  设置字体颜色
        sp.setSpan(foregroundColorSpan1, 97, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //  设置字体颜色


        // Without this movement method, taps would never reach the ClickableSpans.
        xieyi_content.setMovementMethod(LinkMovementMethod.getInstance());      //  设置touch事件
        // Set again so the text shown includes the color spans added after the first setText.
        xieyi_content.setText(sp);

        xieyi_content.setHighlightColor(activity.getResources().getColor(R.color.transparent)); //  设置点击后的颜色为透明，否则会一直出现高亮



        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER); // 居中


        // For example, a 1080-pixel-wide screen gives 885.6, which the cast truncates to a width
        // of 885.
        lp.width = (int) (screenWidth * 0.82);
        lp.dimAmount = 0.6f;
        dialogWindow.setAttributes(lp);


        // Decline closes the dialog and then tells the listener, which decides what declining
        // means.
        tv_cancel_id.setOnClickListener(v -> {
            dismiss();
            listener.onCancelClick();
        });
        tv_queding_id.setOnClickListener((View v) -> {
            dismiss();
            listener.onNextClick();
        });


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.changename_cancel) {
            dismiss();
        }
    }


    private OnClickKnowListener listener;

    //接口回调
    public void setOnClickKnowListener(OnClickKnowListener listener) {
        this.listener = listener;
    }

    /**
     * onCancelClick follows the decline button and onNextClick follows the accept button, each
     * called after the dialog is dismissed.
     */
    public interface OnClickKnowListener {
        void onCancelClick();

        void onNextClick();
    }


}
