/*
 * Shows toasts with custom layouts. ToastMessage builds and shows one at once from an Activity,
 * using the toast_style layout with a fixed image. The two toast overloads put the text and
 * duration in a Message for baseHandler. The handler then builds the toast with makeText on the
 * application instance and shows it on the handler's thread.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.LFenApp;

public class TUtils {


    /**
     * 弹出的简单大提示
     */
    public static void ToastMessage(Activity activity, String text) {
        LayoutInflater inflater = activity.getLayoutInflater();
        final View view;

            view = inflater.inflate(R.layout.toast_style, null);
            ImageView imageview = (ImageView) view.findViewById(R.id.tvImageToast);
            imageview.setImageResource(R.drawable.atm);

        TextView textview = (TextView) view.findViewById(R.id.tvTextToast);
        textview.setText(text);

        Toast toast = new Toast(activity.getApplicationContext());
        // The offsets move the toast 12 px right and 20 px down from the center.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_SHORT);//显示消息长度
        toast.setView(view);//设置布局

        toast.show();
    }
    /**
     * Created with the no-argument constructor when the class is initialized, so it runs on the
     * looper of the thread that first loads TUtils. Only what == 0 is handled; other codes are
     * ignored.
     */
    private static Handler baseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 简单提示toast
                    Bundle bundle = msg.getData();
                    String str = bundle.getString("text");
                    int duration = bundle.getInt("duration");
                    makeText(LFenApp.getInstance(), str, duration).show();
                    break;
                default:
                    break;

            }

        }
    };

    public static void toast(String text) {
        // obtainMessage takes a pooled Message already targeted at baseHandler with what == 0, the
        // only code handleMessage acts on.
        Message msg = baseHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putInt("duration", Toast.LENGTH_SHORT);
        msg.setData(bundle);
        baseHandler.sendMessage(msg);
    }

    public static void toast(String text, int duration) {
        Message msg = baseHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putInt("duration", duration);
        msg.setData(bundle);
        baseHandler.sendMessage(msg);
    }
    /**
     * Returns null for a null context. Otherwise it returns an unshown toast, centered with no
     * offset, from the color_toast layout; the caller must call show().
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = null;
        if (context == null)
            return null;
        result = new Toast(context);
        View v = LayoutInflater.from(context).inflate(R.layout.color_toast, null);
        result.setView(v);

        TextView tv = (TextView) v.findViewById(R.id.message);
        tv.setText(text);

        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }
}
